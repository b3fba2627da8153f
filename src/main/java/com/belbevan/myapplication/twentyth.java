/*
 * Shows one page of text lines inside rl and plays a bundled audio track for it, with a seek bar,
 * elapsed and remaining time, a repeat mode and buttons for the neighbouring screens. Text size,
 * language and meaning visibility come from the "pref" store, and the repeat mode from the "media"
 * store; onCreate reads them and the set1, set2 and rep buttons rewrite them. initializeplayer
 * creates the MediaPlayer, play starts it, pause pauses it and stop releases it. While it plays,
 * updateSeekBarTime reposts itself every 100 ms on durationHandler, and a PhoneStateListener
 * registered in play pauses playback when the phone rings. stop is called on back, on navigation,
 * on the fav option, in frwrd, prev and onDestroy, and when the track ends in repeat mode 2;
 * crntsong picks the next screen.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own drawer and popup listener, so onNavigationItemSelected and onMenuItemClick
 * receive the clicks from the drawer and from the menu built in add.
 */
public class twentyth extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {
    RelativeLayout rl;
    /**
     * Font size in pixels for each TextView directly inside rl; onCreate replaces the 30 here with
     * the saved value, or with 45 when none is saved.
     */
    float tsize = 30;
    hidenshow hs;
    /**
     * Static, so the last values loaded or toggled are shared by every instance of this class;
     * lang mirrors the "hin" key and arth mirrors the "arth" key.
     */
    static boolean lang, arth;
    ScrollView scrl;
    Intent nextIntent;
    PhoneStateListener callStateListener;
    private MediaPlayer mediaPlayer;
    public TextView duration, duration2;
    /**
     * Both are in milliseconds: finalTime is the track length and the seek bar maximum, and
     * timeElapsed is the last position read.
     */
    private double timeElapsed = 0, finalTime = 0;
    private Handler durationHandler = new Handler();
    private SeekBar seekbar;
    /**
     * play sets this and only stop clears it; pause leaves it true, so a later stop still removes
     * the poller and the call listener.
     */
    boolean isrunning = false;
    View rootView;
    /**
     * The tapped line's text and the text of the child two places after it, both captured in add
     * and kept until onMenuItemClick passes them to hs.menuclick.
     */
    String favdoha, favarth;

    InterstitialAd interstitialAd = null;

    /**
     * Position of this screen in the order used by playnext, frwrd and prev. With the value 2,
     * those tables put playback at 1, this class at 2, and twentyone through twentyfive at 3 to 7.
     */
    int crntsong = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twentyth);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The ad container keeps its layout visibility until onAdLoaded makes ad_layout visible; a
        // failed load or a close changes nothing.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        rl = findViewById(R.id.rel1);
        hs = new hidenshow();

        SharedPreferences settings;
        settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The text size is stored in pixels and applied with COMPLEX_UNIT_PX below; both arth and
        // hin default to true when unset.
        tsize = settings.getFloat("textsize", 45);
        arth = settings.getBoolean("arth", true);
        lang = settings.getBoolean("hin", true);
        int noofchild = rl.getChildCount();
        // Only direct TextView children of rl are resized; other children and nested views keep
        // their size.
        for (int i = 0; i < (noofchild); i++) {
            View v = rl.getChildAt(i);
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        }
        // Language is applied before meaning visibility, so the arth setting is the last one
        // applied to rl.
        if (lang) {
            hs.showHindi(rl);
        } else {
            hs.showEnglish(rl);
        }
        if (!arth) {
            hs.hideArth(rl, this);
        } else {
            hs.showArth(rl, this);
        }

        Button b22 = findViewById(R.id.set2);
        b22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences settings;
                settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Defaults to true like onCreate, so the first tap hides the meanings shown until
                // then.
                arth = settings.getBoolean("arth", true);
                arth = !arth;
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("arth", arth);
                edit.commit();
                if (arth) {
                    hs.showArth(rl, twentyth.this);
                } else {
                    hs.hideArth(rl, twentyth.this);
                }
            }
        });
        Button b = findViewById(R.id.set1);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Animation anim1 = AnimationUtils.loadAnimation(
                        twentyth.this, R.anim.zoom_in);
                anim1.setFillAfter(false);
                v.startAnimation(anim1);
                SharedPreferences settings;
                settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Reads the stored language, shows the other one and commits the flipped value, so
                // each tap alternates. With nothing stored, the first tap shows English and saves
                // false.
                lang = settings.getBoolean("hin", true);
                if (lang)
                    hs.showEnglish(rl);
                else hs.showHindi(rl);
                lang = !lang;
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("hin", lang);
                edit.commit();
                // The saved meaning setting is applied again after the language switch, so it is
                // the last change made to rl.
                arth = settings.getBoolean("arth", true);
                if (!arth) {
                    hs.hideArth(rl, twentyth.this);
                } else {
                    hs.showArth(rl, twentyth.this);
                }
            }
        });
        // A new instance always starts with a null player, so one is created here before the
        // repeat-mode code below calls setLooping on it.
        if (mediaPlayer == null)
            initializeplayer();

        SharedPreferences mediasettings;
        mediasettings = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor mediaEdit = mediasettings.edit();
        // Restores the repeat mode: 0 shows slash with looping off, 1 shows one with looping on,
        // and 2 hides both with looping off. Any other value, such as the -1 default, changes
        // nothing.
        int repeatMode = mediasettings.getInt("rep", -1);
        Button b1 = findViewById(R.id.slash);
        Button b2 = findViewById(R.id.one);
        switch (repeatMode) {
            case 0: {
                b2.setVisibility(View.GONE);
                b1.setVisibility(View.VISIBLE);
                mediaPlayer.setLooping(false);
            }
            break;
            case 1: {
                b2.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
            }
            break;
            case 2: {
                b2.setVisibility(View.GONE);
                b1.setVisibility(View.GONE);
                mediaPlayer.setLooping(false);
            }
            break;
        }

        // An autoPlay extra of 1, which only playnext adds, starts playback at once; play(null)
        // skips the button animation.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            int autoPlay = intent.getIntExtra("autoPlay", -1);
            if (autoPlay == 1)
                play(null);
        }
    }

    public void initializeplayer() {
        scrl = findViewById(R.id.scrl);
        // An existing player is kept, with its position and looping; a new one is made only when
        // there is none.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(twentyth.this, R.raw.hanuman_chalisa);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }

        // These steps run on every call, so the seek bar, the time views and the listeners are
        // bound again to the current layout each time onResume calls this method.
        finalTime = mediaPlayer.getDuration();
        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);
        seekbar = findViewById(R.id.seekBar);
        // Progress is measured in milliseconds: a 180000 ms track gives a maximum of 180000, and
        // the poller sets progress to the current position.
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int seeked_progess;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The latest progress is kept for onStopTrackingTouch, which seeks to it once more
                // when the finger lifts.
                seeked_progess = progress;
                if (fromUser) {
                    // This Runnable is run at once on the calling thread, not posted: a user move
                    // seeks straight away and queues one more poll 100 ms later.
                    new Runnable() {
                        public void run() {
                            if (mediaPlayer != null)
                                mediaPlayer.seekTo(seeked_progess);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    }.run();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seeked_progess);
            }
        });

        // When the track ends, playnext uses the repeat mode to decide whether to move to the next
        // screen.
        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                playnext();
            }
        });

    }

    @Override
    public void onPause() {
        System.out.println("OnPause called");
        super.onPause();
    }

    @Override
    public void onResume() {
        System.out.println("Onresume called");
        super.onResume();
        // The player, and isrunning with it, is kept until stop.
        initializeplayer();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed while playing, as on rotation, lets its player, poller and call
        // listener go.
        stop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("Onkeydown called key is- " + keyCode);
        // Playback is stopped before the default back handling runs, unless back only closes the
        // open drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            stop();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts or resumes the player from its current position, which is nonzero after pause, and
     * registers a fresh call listener for this run.
     */
    public void play(View vv) {
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        anim1.setFillAfter(false);
        if (vv != null)
            vv.startAnimation(anim1);
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            System.out.println("Exception");
        }

        // Reading the position right after start shows a resumed position on the seek bar without
        // waiting for the first poll.
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning = true;

        TelephonyManager telephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // On ringing, the player is paused and the poller removed, but isrunning stays true. Other
        // call states are ignored, so playback does not resume after the call.
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        if (isrunning) {
                            durationHandler.removeCallbacks(updateSeekBarTime);
                        }
                    }
                }
            }
        };

        telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Pauses only while the player is playing. If play has run, it also removes the poller and
     * unregisters the call listener, so a ring during the pause does nothing. The position is kept
     * for the next play.
     */
    public void pause(View vv) {
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        anim1.setFillAfter(false);
        if (vv != null)
            vv.startAnimation(anim1);

        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                System.out.println("Exception");
            }
        }
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            TelephonyManager telephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null)
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Poller run on the UI thread through durationHandler. Every 100 ms it copies the position
     * into the seek bar, writes the remaining time to duration and the elapsed time to duration2.
     * It reposts itself even while mediaPlayer is null and stops only when removeCallbacks is
     * called.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                try {
                    // If getCurrentPosition throws, the previous timeElapsed is shown again.
                    timeElapsed = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    System.out.println("Exception");
                }
                seekbar.setProgress((int) timeElapsed);
                double tim_rem = finalTime - timeElapsed;

                // Splits the time into minutes and leftover seconds: 125400 ms remaining gives 2
                // min and 125 - 120 = 5 sec, shown as "2 min, 5 sec".
                long min = TimeUnit.MILLISECONDS.toMinutes((long) tim_rem);
                long sec = TimeUnit.MILLISECONDS.toSeconds((long) tim_rem) - TimeUnit.MINUTES.toSeconds
                        (TimeUnit.MILLISECONDS.toMinutes((long) tim_rem));
                duration.setText(String.format("%d min, %d sec", min, sec));

                min = TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed);
                sec = TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed));
                duration2.setText(String.format("%d min, %d sec", min, sec));
            }
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The fav option stops playback first; every id, fav included, is then passed to hs.onopt.
        if (id == R.id.action_fav) {
            stop();
        }
        hs.onopt(id, rl, this);
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Playback is stopped before hs.newact handles the chosen item, and the drawer is closed
        // after that.
        stop();
        hs.newact(id, this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Long-press style handler for a verse TextView. It records the verse text (favdoha) and its
     * meaning (favarth) for onMenuItemClick, then shows the popup menu.
     */
    public void add(View th) {
        TextView tv = (TextView) th;
        Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        anim1.setFillAfter(false);
        tv.startAnimation(anim1);

        // The text is read by looking up the tapped view's id again and is then matched by
        // content, so if lines repeat, the first child of rl with equal text is taken.
        favdoha = ((TextView) findViewById(th.getId())).getText().toString();
        RelativeLayout rl = findViewById(R.id.rel1);
        int noofchild = rl.getChildCount();
        int i = 0;
        // Each child visited is cast to TextView, so rl must hold only TextViews up to the match.
        while (i < (noofchild)) {
            tv = (TextView) rl.getChildAt(i);
            if (tv.getText().toString().equals(favdoha)) {
                i++;
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                break;
            } else {
                System.out.println("###############################");
            }
            i++;
        }
        // i is advanced once at the match and once here, so the meaning is taken from two children
        // after the line: a match at index 4 reads child 6.
        i++;
        tv = (TextView) rl.getChildAt(i);
        favarth = tv.getText().toString();
        System.out.println("doha to be added is-" + favdoha);
        // Drops the text up to and including the first * and trims the rest: "3* abc " becomes
        // "abc".
        if (favdoha.contains("*"))
            favdoha = favdoha.substring(favdoha.indexOf("*") + 1);
        System.out.println("doha to be added is-" + favdoha);
        favdoha = favdoha.trim();
        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);
        PopupMenu menu = new PopupMenu(this, th);
        menu.setOnMenuItemClickListener(this);
        menu.inflate(R.menu.popup_menu);
        menu.show();
    }

    /**
     * Passes the chosen item, together with the pair saved by the latest add, to hs.menuclick; the
     * popup click is always reported as handled.
     */
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        hs.menuclick(id, this, favdoha, favarth);
        return true;
    }

    /**
     * Called when the track completes. Modes 0, 1 and any unknown value do nothing. Mode 2 stops
     * playback and opens the screen after this one in crntsong order; with crntsong 2 that is
     * twentyone, and at 7 it wraps round to playback.
     */
    public void playnext() {
        SharedPreferences mediasettings;
        mediasettings = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor mediaEdit = mediasettings.edit();
        int repeatMode = mediasettings.getInt("rep", -1);
        System.out.println("Ön completion called" + repeatMode);
        switch (repeatMode) {
            case 0: {
            }
            break;
            case 1: {
            }
            break;
            case 2: {
                System.out.println("Inside REPEAT==2");
                stop();
                mediaPlayer = null;
                switch (crntsong) {
                    case 1: {
                        nextIntent = new Intent(this, twentyth.class);
                    }
                    break;
                    case 2: {
                        nextIntent = new Intent(this, twentyone.class);
                    }
                    break;
                    case 3: {
                        nextIntent = new Intent(this, twentytwo.class);
                    }
                    break;
                    case 4: {
                        nextIntent = new Intent(this, twentythree.class);
                    }
                    break;
                    case 5: {
                        nextIntent = new Intent(this, twentyfour.class);
                    }
                    break;
                    case 6: {
                        nextIntent = new Intent(this, twentyfive.class);
                    }
                    break;
                    case 7: {
                        nextIntent = new Intent(this, playback.class);
                    }
                    break;
                }
                // Only this path adds autoPlay, so the next screen starts playing by itself in its
                // onCreate, while frwrd and prev open screens that wait for play.
                nextIntent.putExtra("autoPlay", 1);
                startActivity(nextIntent);
            }
        }
    }

    /**
     * Pauses, rewinds and releases the player, then sets it to null so the next onResume builds a
     * new one through initializeplayer. The poller and the call listener are removed only while
     * isrunning is set. Any exception inside is caught; after that, isrunning is cleared and both
     * time views and the seek bar are reset anyway.
     */
    public void stop() {
        try {
            System.out.println("Stop called");
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                mediaPlayer.release();
                if (this.isFinishing()) {
                    mediaPlayer.stop();
                }
            }
            mediaPlayer = null;
            if (isrunning) {
                durationHandler.removeCallbacks(updateSeekBarTime);
                seekbar.setProgress(0);
                TelephonyManager telephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null)
                    telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            System.out.println("Exception");
        }
        isrunning = false;
        duration.setText("");
        duration2.setText("");
        seekbar.setProgress(0);
    }

    /**
     * Stops playback and opens the screen after this one in crntsong order, without autoPlay; with
     * crntsong 2 that is twentyone. At 7 it only shows a toast.
     */
    public void frwrd(View vv) {
        System.gc();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, // Start and end values for the X and Y axes.
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of X and Y scaling
        scaleAnimation.setDuration(200); // animation duration in milliseconds
        scaleAnimation.setFillAfter(false); // If fillAfter is true, the transformation that this animation performed will persist when it is finished.
        vv.startAnimation(scaleAnimation); // Start button zoom out animation

        if (crntsong == 7)
            Toast.makeText(getApplicationContext(), "This is last song", Toast.LENGTH_SHORT).show();
        else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 1: {
                    nextIntent = new Intent(this, twentyth.class);
                }
                break;
                case 2: {
                    nextIntent = new Intent(this, twentyone.class);
                }
                break;
                case 3: {
                    nextIntent = new Intent(this, twentytwo.class);
                }
                break;
                case 4: {
                    nextIntent = new Intent(this, twentythree.class);
                }
                break;
                case 5: {
                    nextIntent = new Intent(this, twentyfour.class);
                }
                break;
                case 6: {
                    nextIntent = new Intent(this, twentyfive.class);
                }
                break;
            }
            startActivity(nextIntent);
        }
    }

    /**
     * Stops playback and opens the screen before this one, without autoPlay; with crntsong 2 that
     * is playback. At 1 it only shows a toast.
     */
    public void prev(View vv) {
        System.gc();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, // Start and end values for the X and Y axes.
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of X and Y scaling
        scaleAnimation.setDuration(200); // animation duration in milliseconds
        scaleAnimation.setFillAfter(false); // If fillAfter is true, the transformation that this animation performed will persist when it is finished.
        vv.startAnimation(scaleAnimation); // Start button zoom out animation
        if (crntsong == 1)
            Toast.makeText(getApplicationContext(), "This is first song", Toast.LENGTH_SHORT).show();
        else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 2: {
                    nextIntent = new Intent(this, playback.class);
                }
                break;
                case 3: {
                    nextIntent = new Intent(this, twentyth.class);
                }
                break;
                case 4: {
                    nextIntent = new Intent(this, twentyone.class);
                }
                break;
                case 5: {
                    nextIntent = new Intent(this, twentytwo.class);
                }
                break;
                case 6: {
                    nextIntent = new Intent(this, twentythree.class);
                }
                break;

                case 7: {
                    nextIntent = new Intent(this, twentyfour.class);
                }
                break;
            }
            startActivity(nextIntent);
        }
    }

    /**
     * Cycles the saved repeat mode from 0 to 1 to 2 and back to 0. Each step updates the two
     * indicator buttons, commits the new value and sets the player's looping the same way onCreate
     * does. With nothing saved (-1), no case matches and a tap changes nothing.
     */
    public void rep(View vv) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, // Start and end values for the X and Y axes.
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of X and Y scaling
        scaleAnimation.setDuration(200); // animation duration in milliseconds
        scaleAnimation.setFillAfter(false); // If fillAfter is true, the transformation that this animation performed will persist when it is finished.
        vv.startAnimation(scaleAnimation); // Start button zoom out animation
        SharedPreferences mediasettings;
        mediasettings = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor mediaEdit = mediasettings.edit();
        int repeatMode = mediasettings.getInt("rep", -1);
        Button b1 = findViewById(R.id.slash);
        Button b2 = findViewById(R.id.one);
        switch (repeatMode) {
            case 0: {
                b2.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
                mediaEdit.putInt("rep", 1);
                mediaEdit.commit();

                mediaPlayer.setLooping(true);
            }
            break;
            case 1: {
                b2.setVisibility(View.GONE);
                b1.setVisibility(View.GONE);
                mediaEdit.putInt("rep", 2);
                mediaEdit.commit();

                mediaPlayer.setLooping(false);
            }
            break;
            case 2: {
                b2.setVisibility(View.GONE);
                b1.setVisibility(View.VISIBLE);
                mediaEdit.putInt("rep", 0);
                mediaEdit.commit();

                mediaPlayer.setLooping(false);
            }
            break;
        }
    }
}
