/*
 * Runs one screen of a sequence: it lays out the text children of rel1 at a saved size and display
 * mode, plays a bundled audio track and moves to neighbouring screens. onCreate and onResume both
 * call initializeplayer, which must run before play, pause or stop, because those use the seek bar
 * and time labels it looks up. The player, the 100 ms poller updateSeekBarTime, the call listener
 * and the isrunning flag are shared by play, pause, stop and the seek bar listener. The "pref"
 * file holds the text size and two display toggles, and the "media" file holds the repeat mode
 * read by onCreate, rep and playnext.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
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

public class twentytwo extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Set by the crntsong switches in frwrd, prev and playnext just before startActivity.
     */
    Intent nextIntent;
    /**
     * Verse and meaning texts captured by add() and handed to hs.menuclick when a popup item is
     * picked; they stay set between popups.
     */
    String favdoha;
    String favarth;
    private MediaPlayer mediaPlayer;
    /**
     * Player position and track length in milliseconds; finalTime becomes the seek bar maximum in
     * initializeplayer.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * posts to the main thread's looper, where the views live.
     */
    private Handler durationHandler = new Handler();
    private SeekBar seekbar;
    public TextView duration, duration2;
    hidenshow hs;
    int counter;
    /**
     * Set by play() and cleared by stop(); pause() and stop() only remove the poller and the call
     * listener when it is true.
     */
    boolean isrunning = false;
    /**
     * Static, so every instance of this activity shares the last display modes read or toggled.
     */
    static boolean lang;
    static boolean arth;
    View rootView;
    RelativeLayout rl;
    ScrollView scrl;
    /**
     * Text size in pixels, replaced in onCreate by the saved "textsize".
     */
    float tsize = 30f;
    /**
     * Replaced by each play(); pause() and stop() unregister whichever one is current.
     */
    PhoneStateListener callStateListener;
    InterstitialAd interstitialAd=null;
    /**
     * Position of this screen in the sequence 1 to 7 used by frwrd, prev and playnext; with 4,
     * forward opens twentythree and back opens twentyone.
     */
    int crntsong=4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below, including rel1, set1, set2, slash, one,
        // seekBar, both duration labels and scrl.
        setContentView(R.layout.activity_hanumanashtak);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's home button; syncState draws the icon for the current
        // drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(

                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // ad_layout becomes visible only once an ad loads; a failure only logs the error code.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                System.out.println("Add failed to load, interr is- " + errorCode);

            }

            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });



        hs = new hidenshow();
        rl = findViewById(R.id.rel1);
        //read prefs
        SharedPreferences sharedpref = twentytwo.this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // With no saved size the default 45 is used, so the 30f field value is always replaced
        // here.
        tsize = sharedpref.getFloat("textsize", 45);
        // A missing "arth" counts as true here, as in the set1 and set2 buttons.
        arth = sharedpref.getBoolean("arth", true);
        lang = sharedpref.getBoolean("hin", true);
        System.out.println("size value in sharedpref is - " + tsize);
        System.out.println("arth value in sharedpref is - " + arth);
        System.out.println("lang value in sharedpref is - " + lang);
        // Each TextView child of rel1 gets the size in raw pixels; children of other types are
        // skipped.
        for (int i = 0; i < rl.getChildCount(); i++) {
            View currentChild = rl.getChildAt(i);
            if (currentChild instanceof TextView) {
                ((TextView) currentChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }
        // The display mode is applied before the meaning toggle, the same order set1 uses after a
        // switch.
        if (lang != false)
            hs.showHindi(rl);
        else
            hs.showEnglish(rl);
        if (arth == false)
            hs.hideArth(rl, twentytwo.this);
        else
            hs.showArth(rl, twentytwo.this);

        Button set2 = findViewById(R.id.set2);
        set2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the stored value rather than the static field, flips it and writes it back
                // with commit(), which returns once the write is done.
                SharedPreferences sharedpref = twentytwo.this.getSharedPreferences("pref", Context.MODE_PRIVATE);
                arth = sharedpref.getBoolean("arth", true);
                arth = !arth;
                SharedPreferences.Editor editor = sharedpref.edit();
                editor.putBoolean("arth", arth);
                editor.commit();

                if (arth)
                    hs.showArth(rl, twentytwo.this);
                else
                    hs.hideArth(rl, twentytwo.this);
            }
        });
        Button set1 = findViewById(R.id.set1);
        set1.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                // The stored "hin" decides which mode to show next (true shows English), then its
                // negation is saved, so each tap alternates the two modes.
                Animation a = AnimationUtils.loadAnimation(twentytwo.this, R.anim.zoom_in);
                a.setFillAfter(false);
                v.startAnimation(a);
                SharedPreferences sharedpref = twentytwo.this.getSharedPreferences("pref", Context.MODE_PRIVATE);
                lang = sharedpref.getBoolean("hin", true);
                if (lang == true) {

                    hs.showEnglish(rl);


                } else

                    hs.showHindi(rl);

                lang = !lang;


                SharedPreferences.Editor editor = sharedpref.edit();
                editor.putBoolean("hin", lang);
                editor.commit();
                // The meaning toggle is applied again after the mode switch, keeping its saved
                // state across the change.
                arth = sharedpref.getBoolean("arth", true);
                if (arth == false)
                    hs.hideArth(rl, twentytwo.this);
                else
                    hs.showArth(rl, twentytwo.this);

            }
        });
        // On a new activity the field is still null here, so initializeplayer runs; onResume then
        // calls it again and reuses that player.
        if (mediaPlayer == null) {
            System.out.println("Inside mediaplayer==null");
            initializeplayer();
        } else
            System.out.println("Inside mediaplayer != null");


        SharedPreferences sharedpref1 = getSharedPreferences("media", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedpref1.edit();
        // Repeat mode: 0 is no repeat, 1 repeats the current track and 2 plays all, as the toasts
        // in rep() name them; -1 means none is saved and leaves the buttons as the layout sets
        // them.
        int repeat = sharedpref1.getInt("rep", -1);
        Button slash = findViewById(R.id.slash);
        final Button one = findViewById(R.id.one);
        switch (repeat) {
            case -1:
                break;
            case 0:
                one.setVisibility(Button.GONE);
                slash.setVisibility(Button.VISIBLE);


                // mediaPlayer exists here because initializeplayer ran just above.
                mediaPlayer.setLooping(false);
                break;

            case 1:
                one.setVisibility(Button.VISIBLE);
                slash.setVisibility(Button.GONE);
                mediaPlayer.setLooping(true);

                break;
            case 2:
                one.setVisibility(Button.GONE);
                slash.setVisibility(Button.GONE);
                mediaPlayer.setLooping(false);

                break;
            default:
                break;
        }
        // A screen started by playnext carries autoPlay 1 and starts playing at once; play(null)
        // skips the button animation.
        Intent intent=getIntent();
        Bundle extras=intent.getExtras();
        if(extras!=null) {
            int autoplay = intent.getIntExtra("autoPlay",-1);
            if(autoplay==1) {
                play(null);
            }
        }
    }//oncreate Ends

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a later back leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Playback stops before the favourites action is passed on, as it does for every drawer
        // item.
        if (id == R.id.action_fav) {

            stop();
        }
        // Every item id, action_fav included, is passed to hs together with the text layout and
        // this activity.
        hs.onopt(id, rl, this);


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Any drawer item stops and releases the player before hs.newact gets the id.
        stop();
        hs.newact(id, this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Called with the tapped verse view; it captures that view's text and the text two children
     * further on in rel1, then opens a popup whose choice goes to onMenuItemClick.
     */
    public void add(View v) {
        TextView t = (TextView) v;
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        a.setFillAfter(false);
        t.startAnimation(a);
        favdoha = ((TextView) (findViewById(v.getId()))).getText().toString();
        RelativeLayout layout = findViewById(R.id.rel1);
        int i;
        // index of the meaning text, counted past the matched verse
        int arthIndex = 0;
        // Each child visited is cast to TextView. Example: a verse at child 3 counts arthIndex 1,
        // 2, 3 for children 0 to 2, reaches 4 at the match and 5 after the loop, so the meaning
        // comes from child i + 2.
        for (i = 0; i < layout.getChildCount(); i++) {
            TextView child1 = (TextView) layout.getChildAt(i);
            if (child1.getText().toString().equals(favdoha)) {
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                arthIndex++;
                break;
            } else {
                arthIndex++;
                System.out.println("###############################");
            }
        }
        arthIndex++;
        TextView arth1 = (TextView) layout.getChildAt(arthIndex);
        favarth = arth1.getText().toString();
        System.out.println("doha to be added is-" + favdoha);
        // Drops everything up to and including the first '*', so "12* text" becomes " text" before
        // the trim below.
        if (favdoha.contains("*"))
            favdoha = favdoha.substring((favdoha.indexOf("*") + 1));
        System.out.println("doha to be added is-" + favdoha);
        favdoha = favdoha.trim();
        favarth = favarth.trim();
        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);

        // The popup is anchored to the tapped verse, and onMenuItemClick gets the pick along with
        // the texts saved above.
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);

        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Uses the verse and meaning from the most recent add() call.
        hs.menuclick(id, this, favdoha, favarth);
        return true;
    }

    //Media Player etc==================================================
    public void initializeplayer() {
        // Binds the seek bar and time labels to the current player on every call; on a repeat call
        // the listeners below are simply replaced.
        System.out.println("Initilize player called");
        scrl = findViewById(R.id.scrl);
        // An existing player is kept, so onResume() keeps a paused player at its position and
        // with its looping, and does not restart the track from zero.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.hastak);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }
        // Progress values are positions in ms: a 180000 ms track gives a seek bar maximum of
        // 180000.
        finalTime = mediaPlayer.getDuration();
        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);

        seekbar = findViewById(R.id.seekBar);
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int seeked_progess;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Every change is stored so that onStopTrackingTouch can seek to the last
                // position; only user drags seek at once and reschedule the poller, since the
                // poller's own setProgress calls arrive with fromUser false.
                seeked_progess = progress;
                if (fromUser) {
                    Runnable UpdateUI = new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null)
                                mediaPlayer.seekTo(seeked_progess);
                            durationHandler.postDelayed(updateSeekBarTime, 100);

                        }
                    };
                    UpdateUI.run();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks again to the position where the drag ended.
                mediaPlayer.seekTo(seeked_progess);
            }
        });
        // The end of the track goes to playnext, which acts only in repeat mode 2; a looping
        // player does not report completion.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                playnext();
            }
        });
    }

    //=========================================================================================================================
    private Runnable updateSeekBarTime = new Runnable() {
        // Each run moves the seek bar to the player position, writes the remaining and elapsed
        // time and schedules itself 100 ms later; it keeps running, even with no player, until
        // removeCallbacks.
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                seekbar.setProgress((int) timeElapsed);
                double timeRemaining = finalTime - timeElapsed;
                // Minutes are whole minutes and seconds are the remainder: 125000 ms left gives
                // toMinutes 2 and 125 - 120 = 5 seconds, shown as "2 min, 5 sec".
                duration.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
                duration2.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onPause() {
        System.out.println("OnPause called");
        // Playback keeps going while the screen is paused; stop() is reached from back, the
        // drawer, the fav action, frwrd, prev, playnext and onDestroy.
        super.onPause();

    }

    @Override
    public void onResume() {
        System.out.println("Onresume called");
        super.onResume();

        // On first start this runs after onCreate's call, and finding the player already made, it
        // only rebinds the seek bar, labels and listeners.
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
        // Back stops playback here before super dispatches it to onBackPressed(), unless back only
        // closes the drawer.
        System.out.println("Onkeydown called key is- " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START))
            stop();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the play button, or with null from onCreate; it starts the player, syncs the seek
     * bar, starts the poller and installs a call listener.
     */
    public void play(View v) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        a.setFillAfter(false);
        if (v != null)
            v.startAnimation(a);

        // A start failure is only logged; the seek bar and poller are set up either way.
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            System.out.println("Exception");
        }
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning = true;

        //registering our listener
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // On ringing the player is paused and the poller removed, while isrunning stays true and
        // the listener stays registered, so play has to be tapped again.
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //phone ringing, stopping it
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    if (isrunning)
                        durationHandler.removeCallbacks(updateSeekBarTime);
                }
            }
        };
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Pausing keeps the position, so a later play() resumes from it.
     */
    public void pause(View v) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        a.setFillAfter(false);
        if (v != null)
            v.startAnimation(a);

        // Only a playing player is paused, so a second tap leaves the player as it is.
        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                System.out.println("Exception");
            }
        }
        // isrunning is left true after pausing, so a later stop() still resets the seek bar.
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // The call listener goes together with the poller, so a call during a pause does
                // not touch the player.
                telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }

    }

    /**
     * Runs when a track ends. Modes 0 and 1 do nothing here; mode 2 resets this player and starts
     * the next screen with autoPlay 1, the extra this class's onCreate reads to start playing.
     */
    public void playnext() {
        SharedPreferences sharedpref1 = getSharedPreferences("media", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedpref1.edit();
        int repeat = sharedpref1.getInt("rep", -1);

        System.out.println("Ön completion called" + repeat);

        switch (repeat) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                System.out.println("Inside REPEAT==2");
                stop();
                // stop() clears the player, so initializeplayer() below creates a new one instead
                // of reusing the released one.
                mediaPlayer=null;
                initializeplayer();
                // With crntsong 4 the next screen is twentythree; values outside 1 to 7 leave
                // nextIntent unchanged.
                switch (crntsong) {

                    case 1:
                        nextIntent = new Intent(this, twentyth.class);
                        break;
                    case 2:
                        nextIntent = new Intent(this, twentyone.class);
                        break;
                    case 3:
                        nextIntent = new Intent(twentytwo.this, twentytwo.class);
                        break;
                    case 4:
                        nextIntent = new Intent(this, twentythree.class);
                        break;
                    case 5:
                        nextIntent = new Intent(twentytwo.this, twentyfour.class);
                        break;
                    case 6:
                        nextIntent = new Intent(twentytwo.this, twentyfive.class);
                        break;
                    case 7:
                        nextIntent = new Intent(twentytwo.this, playback.class);
                        break;


                }
                nextIntent.putExtra("autoPlay",1);
                startActivity(nextIntent);
        }
    }

    /**
     * Rewinds and releases the player and drops the reference, so the next use needs
     * initializeplayer to make a new one; the poller and the call listener are removed only when
     * isrunning is set.
     */
    public void stop() {
        try {
            System.out.println("Stop called");
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                mediaPlayer.release();
                if (isFinishing())
                    mediaPlayer.stop();
            }
            mediaPlayer = null;
            if (isrunning) {
                durationHandler.removeCallbacks(updateSeekBarTime);
                seekbar.setProgress(0);
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }

        } catch (Exception e) {
            System.out.println("Exception");
        }
        // These resets run even if the player steps above threw, and they need duration, duration2
        // and seekbar already bound by initializeplayer.
        isrunning = false;
        duration.setText("");
        duration2.setText("");
        seekbar.setProgress(0);
    }

    /**
     * At crntsong 7 only a toast is shown; otherwise playback stops and the next screen starts
     * without autoPlay, so it waits for play.
     */
    public void frwrd(View v) {
        // Only a request; the runtime may ignore it.
        System.gc();
        final ScaleAnimation Anim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Anim.setDuration(200);
        Anim.setFillAfter(false);
        v.startAnimation(Anim);
        if(crntsong==7){
            Toast.makeText(getApplicationContext(),"This is last song",Toast.LENGTH_SHORT).show();
        }

        else {
            System.out.println("Inside frwrd crntsong=" + crntsong);

            stop();
            mediaPlayer=null;
            // Cases 1 to 6 each set a target; with crntsong 4 that is twentythree.
            switch (crntsong) {

                case 1:
                    nextIntent = new Intent(this, twentyth.class);
                    break;
                case 2:
                    nextIntent = new Intent(this, twentyone.class);
                    break;
                case 3:
                    nextIntent = new Intent(twentytwo.this, twentytwo.class);
                    break;
                case 4:
                    nextIntent = new Intent(this, twentythree.class);
                    break;
                case 5:
                    nextIntent = new Intent(twentytwo.this, twentyfour.class);
                    break;
                case 6:
                    nextIntent = new Intent(twentytwo.this, twentyfive.class);
                    break;

            }
            startActivity(nextIntent);
        }
    }
    /**
     * Mirrors frwrd: at crntsong 1 only a toast is shown, otherwise it stops and opens the
     * previous screen, for example twentyone for crntsong 4, also without autoPlay.
     */
    public void prev(View v) {
        System.gc();
        final ScaleAnimation Anim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Anim.setDuration(200);
        Anim.setFillAfter(false);
        v.startAnimation(Anim);
        if(crntsong==1){
            Toast.makeText(getApplicationContext(),"This is first song",Toast.LENGTH_SHORT).show();
        }

        else {
            System.out.println("Inside frwrd crntsong=" + crntsong);

            stop();
            mediaPlayer=null;
            switch (crntsong) {

                case 2:
                    nextIntent = new Intent(this, playback.class);
                    break;
                case 3:
                    nextIntent = new Intent(this, twentyth.class);
                    break;
                case 4:
                    nextIntent = new Intent(this, twentyone.class);
                    break;
                case 5:
                    nextIntent = new Intent(twentytwo.this, twentytwo.class);
                    break;
                case 6:
                    nextIntent = new Intent(this, twentythree.class);
                    break;
                case 7:
                    nextIntent = new Intent(twentytwo.this, twentyfour.class);
                    break;


            }
            startActivity(nextIntent);
        }
    }
    /**
     * Cycles the saved repeat mode from 0 to 1 to 2 and back to 0, updating the two indicator
     * buttons and the player's looping and showing a toast; with nothing saved the key reads -1
     * and the tap changes nothing.
     */
    public void rep(View v) {

        final ScaleAnimation Anim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Anim.setDuration(200);
        Anim.setFillAfter(false);
        v.startAnimation(Anim);
        SharedPreferences sharedpref1 = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpref1.edit();
        int repeat = sharedpref1.getInt("rep", -1);
        Button slash = findViewById(R.id.slash);
        Button one = findViewById(R.id.one);
        switch (repeat) {
            case -1:
                break;
            case 0:
                one.setVisibility(Button.VISIBLE);
                slash.setVisibility(Button.GONE);
                editor.putInt("rep", 1);
                editor.commit();
                // Only mode 1 loops the player, matching what onCreate and initializeplayer set
                // from the same key.
                mediaPlayer.setLooping(true);
                Toast.makeText(getApplicationContext(), "Repeat mode set to REPEAT CURRENT SONG", Toast.LENGTH_LONG).show();
                break;
            case 1:
                one.setVisibility(Button.GONE);
                slash.setVisibility(Button.GONE);
                editor.putInt("rep", 2);
                editor.commit();
                // With looping off, the end of the track reaches playnext, which moves on in this
                // mode.
                mediaPlayer.setLooping(false);
                Toast.makeText(getApplicationContext(), "Repeat mode set to PLAY ALL", Toast.LENGTH_LONG).show();
                break;
            case 2:
                one.setVisibility(Button.GONE);
                slash.setVisibility(Button.VISIBLE);
                editor.putInt("rep", 0);
                editor.commit();
                mediaPlayer.setLooping(false);
                Toast.makeText(getApplicationContext(), "Repeat mode set to NO REPEAT", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }

    }

}
