/*
 * Plays one bundled track, R.raw.bb, with a seek bar, elapsed and remaining labels, a repeat mode
 * and Forward and Back links to the neighbouring track screens, beside a text list whose size,
 * language and meaning rows follow the "pref" settings through hidenshow. initializeplayer creates
 * the player and attaches its seek and completion listeners. play starts it with a 100 ms poller
 * and a phone-call listener, pause halts both, and stop releases the player and nulls it, so
 * initializeplayer must run again, as onResume does, before the next play. The "media" key "rep"
 * sets looping and, at mode 2, makes playnext open the next screen with autoPlay. Tapping a text
 * row picks it and its meaning row for a popup menu handled through hidenshow.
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
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class twentyone extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {
    Intent i;
    /**
     * Text size in pixels; the starting 30 is replaced in onCreate by the saved "textsize", or by
     * 45 when none is saved.
     */
    float tsize = 30f;
    hidenshow hs;
    LinearLayout rl;
    /**
     * Static, so these flags are shared by every instance of this screen and hold the last value
     * read from or written to "pref".
     */
    static boolean arth, lang;
    /**
     * These hold the two texts picked by the last add call until a popup item is chosen in
     * onMenuItemClick.
     */
    String favarth;
    String favdoha;
    Bundle bundle;
    PhoneStateListener callStateListener;
    ScrollView scrl;
    View v;
    private SeekBar seekbar;
    public TextView duration;
    public TextView duration2;
    /**
     * Both are in milliseconds: finalTime is the track length from getDuration, and timeElapsed is
     * the last position read.
     */
    private double timeElapsed = 0, finalTime = 0;
    private Handler durationHandler = new Handler();
    /**
     * Set by play and cleared only by stop; pause leaves it true, so a later stop still removes
     * the poller and the call listener.
     */
    boolean isrunning = false;
    InterstitialAd interstitialAd = null;
    /**
     * Position of this screen's track in the sequence of seven used by frwrd, prev and playnext;
     * with 3, Forward and auto-advance open twentytwo and Back opens twentyth.
     */
    int crntsong=3;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twentyone);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        System.out.println("OnCreate of twentyone");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                System.out.println("Add failed to load, interr is- " + i);
            }

            @Override
            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });

        hs = new hidenshow();
        rl = findViewById(R.id.rel1);


        // In "pref", the size, the meaning flag "arth" and the language flag "hin" default to 45,
        // true and true when unset.
        SharedPreferences shp = getSharedPreferences("pref", Context.MODE_PRIVATE);
        tsize = shp.getFloat("textsize", 45);
        arth = shp.getBoolean("arth", true);
        lang = shp.getBoolean("hin", true);
        System.out.println("size value in sharedpref is - " + tsize);
        System.out.println("arth value in sharedpref is - " + arth);
        System.out.println("lang value in sharedpref is - " + lang);
        // Sizes use COMPLEX_UNIT_PX, so a saved 45 means 45 screen pixels whatever the density;
        // only TextView children of rel1 are resized.
        for (int i = 0; i < rl.getChildCount(); i++) {
            View v = rl.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }

        // A stored "hin" of true shows Hindi and false shows English; after that, the meaning rows
        // are shown or hidden by "arth".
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

        Button b = findViewById(R.id.set2);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Animation buttonAnim = AnimationUtils.loadAnimation(twentyone.this, R.anim.zoom_in);
                buttonAnim.setFillAfter(false);
                v.startAnimation(buttonAnim);

                // The flag is read again from "pref" rather than from the static field, then
                // flipped and committed synchronously before the views follow it; a stored true
                // becomes false and hideArth runs.
                SharedPreferences shp = getSharedPreferences("pref", Context.MODE_PRIVATE);
                arth = shp.getBoolean("arth", true);
                arth = !arth;
                SharedPreferences.Editor edit = shp.edit();
                edit.putBoolean("arth", arth);
                edit.commit();

                if (arth) {
                    hs.showArth(rl, twentyone.this);
                } else {
                    hs.hideArth(rl, twentyone.this);
                }
            }
        });

        Button b2 = findViewById(R.id.set1);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The views switch to the opposite of the stored language before the flag is
                // flipped and saved, so a stored true shows English and saves false; the saved
                // meaning setting is then applied again to the updated views.
                SharedPreferences shp = getSharedPreferences("pref", Context.MODE_PRIVATE);
                lang = shp.getBoolean("hin", true);
                if (lang) {
                    hs.showEnglish(rl);
                } else {
                    hs.showHindi(rl);
                }
                lang = !lang;
                SharedPreferences.Editor edit = shp.edit();
                edit.putBoolean("hin", lang);
                edit.commit();
                arth = shp.getBoolean("arth", true);
                if (!arth) {
                    hs.hideArth(rl, twentyone.this);
                } else {
                    hs.showArth(rl, twentyone.this);
                }
            }
        });

        // A new instance starts with no player, so initializeplayer creates one here and the
        // repeat switch below can set its looping.
        if (mediaPlayer == null) {
            System.out.println("Inside mediaplayer==null");
            initializeplayer();
        } else {
            System.out.println("Inside mediaplayer != null");
        }

        // Repeat mode 0 shows the slash button, 1 shows the one button and loops, and 2 hides
        // both; -1, meaning no saved mode, leaves the buttons as the layout declares them and
        // keeps the non-looping player from initializeplayer.
        SharedPreferences sh = getSharedPreferences("media", Context.MODE_PRIVATE);
        sh.edit();
        int repeatMode = sh.getInt("rep", -1);
        Button repeat = findViewById(R.id.slash);
        Button repeatone = findViewById(R.id.one);
        switch (repeatMode) {
            case -1:
                break;
            case 0:
                repeatone.setVisibility(View.GONE);
                repeat.setVisibility(View.VISIBLE);
                mediaPlayer.setLooping(false);
                break;
            case 1:
                repeatone.setVisibility(View.VISIBLE);
                repeat.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
                break;
            case 2:
                repeatone.setVisibility(View.GONE);
                repeat.setVisibility(View.GONE);
                mediaPlayer.setLooping(false);
                break;
        }

        // A screen opened by playnext with "autoPlay" 1 starts playing at once; play(null) skips
        // the button animation.
        Intent in = getIntent();
        if (in.getExtras() != null) {
            if (in.getIntExtra("autoPlay", -1) == 1) {
                play(null);
            }
        }
    }

    /**
     * Called from onCreate, onResume and playnext; each call finds the views again, sizes the seek
     * bar to the track length and attaches fresh seek and completion listeners to the current
     * player.
     */
    public void initializeplayer() {
        System.out.println("Initilize player called");
        scrl = findViewById(R.id.scrl);
        // A new player is created from R.raw.bb only when there is none: on creation or after
        // stop. onResume keeps the existing player, its position and its looping.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.bb);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }
        // The seek bar counts in milliseconds: a three-minute track gives finalTime 180000 and a
        // seek bar maximum of 180000.
        finalTime = mediaPlayer.getDuration();
        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);
        seekbar = findViewById(R.id.seekBar);
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int seeked_progess;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                seeked_progess = progress;
                if (fromUser) {
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null) {
                                mediaPlayer.seekTo(seeked_progess);
                            }
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    }.run();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release, the player seeks again to the last recorded progress in milliseconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                mediaPlayer.seekTo(seeked_progess);
            }
        });

        // A looping player does not report completion, so this fires only in modes other than 1,
        // and playnext decides whether to move on.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playnext();
            }
        });
    }

    /**
     * Runs on the main thread every 100 ms, copying the player position to the seek bar and both
     * labels. It reposts itself even when there is no player, so it keeps running until
     * removeCallbacks in pause, stop or the ringing handler.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                seekbar.setProgress((int) timeElapsed);
                double timeRemaining = finalTime - timeElapsed;
                // The minutes are the whole minutes of the remaining milliseconds and the seconds
                // are what is left; 125000 ms gives toMinutes 2 and 125 - 120 = 5, shown as "2
                // min, 5 sec". The elapsed label below uses the same formula.
                duration.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining), TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
                duration2.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed), TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))));
            }
            durationHandler.postDelayed(this, 100);
        }
    };

    public void onPause() {
        System.out.println("OnPause called");
        super.onPause();
    }

    /**
     * On each resume a live player is kept, but one released by stop, for example after a drawer
     * navigation, is built again, so play has a player to start.
     */
    public void onResume() {
        System.out.println("Onresume called");
        super.onResume();
        initializeplayer();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed while playing, as on rotation, lets its player, poller and call
        // listener go.
        stop();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent m) {
        System.out.println("Onkeydown called key is- " + keyCode);
        switch (keyCode) {
            // Playback stops on a Back press that leaves the screen, not on one that only closes
            // the drawer in onBackPressed.
            case KeyEvent.KEYCODE_BACK:
                if (!((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START))
                    stop();
                break;
        }
        return super.onKeyDown(keyCode, m);
    }

    

    /**
     * Needs a player from initializeplayer; start resumes from the current position, so a paused
     * track continues where it stopped and a newly built one starts at 0.
     */
    public void play(View v) {
        Animation buttonAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        buttonAnim.setFillAfter(false);
        if (v != null) {
            v.startAnimation(buttonAnim);
        }

        mediaPlayer.start();
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning = true;

        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            mgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // While a call rings, a playing track is paused and the poller stops; isrunning stays
        // true, so pause or stop still unregisters this listener.
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mediaPlayer.isPlaying()) {
                        try {

                            mediaPlayer.pause();
                        } catch (Exception e) {
                            System.out.println("Exception");
                        }
                    }
                    if (isrunning) {
                        durationHandler.removeCallbacks(updateSeekBarTime);
                    }
                }
            }
        };
        mgr.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Only a playing player is paused, and its position is kept for the next play; the poller and
     * call listener are removed only once play has run.
     */
    public void pause(View v) {

        Animation buttonAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        buttonAnim.setFillAfter(false);
        if (v != null) {
            v.startAnimation(buttonAnim);
        }

        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception ex) {
                System.out.println("Exception");
            }
        }

        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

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

    /**
     * The favourites item stops playback first, and then hidenshow handles any item id with the
     * text layout.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_fav) {
            stop();
        }
        hs.onopt(id, rl, this);

        return super.onOptionsItemSelected(item);
    }


    /**
     * Any drawer item stops playback before hs.newact handles its id, and then the drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        stop();
        hs.newact(id, this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Takes the tapped TextView, finds its text among rel1's children and reads the meaning text
     * from the child two places after it. It then opens a popup from R.menu.popup_menu whose
     * choice onMenuItemClick passes on with both strings.
     */
    public void add(View v) {

        TextView b = (TextView) v;
        Animation anm = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
        anm.setFillAfter(false);
        b.startAnimation(anm);

        TextView d;
        d = findViewById(v.getId());

        favdoha = d.getText().toString();

        LinearLayout linearLayout = findViewById(R.id.rel1);
        int position2 = 0;
        // If the tapped text is child 4, the four non-matches add 4, the match adds 1 and breaks,
        // and the step after the loop adds 1, giving 6, so favarth is read from child 6.
        for (int k = 0 ; k < linearLayout.getChildCount();k++){
            String t = ((TextView)linearLayout.getChildAt(k)).getText().toString();
            if(t.equals(favdoha)){
                position2++;
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                break;
            }
            position2++;
            System.out.println("###############################");
        }
        position2++;
        favarth = ((TextView) linearLayout.getChildAt(position2)).getText().toString();


        System.out.println("doha to be added is-" + favdoha);
        // Only the text after the first "*" is kept, and both strings are then trimmed, so "x* abc
        // " becomes "abc".
        if (favdoha.contains("*")) {
            favdoha = favdoha.substring(favdoha.indexOf("*") + 1);

        }

        System.out.println("doha to be added is-" + favdoha);
        favdoha = favdoha.trim();
        favarth = favarth.trim();
        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        // favdoha and favarth are the values set by the last add call.
        hs.menuclick(id, this, favdoha, favarth);
        return true;
    }

    /**
     * With modes -1, 0 and 1, the player is left at its end and nothing else happens. With mode 2,
     * this player is stopped and a fresh one built at 0, then the screen after crntsong opens with
     * "autoPlay" 1 so that its onCreate starts playing; crntsong 7 leads to playback.
     */
    public void playnext(){
        SharedPreferences sh = getSharedPreferences("media", Context.MODE_PRIVATE);
        sh.edit();
        int repeatMode = sh.getInt("rep", -1);
        System.out.println("Ön completion called" + repeatMode);
        switch (repeatMode) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                break;
            case 2:
                System.out.println("Inside REPEAT==2");
                stop();
                mediaPlayer = null;
                initializeplayer();
                switch (crntsong) {
                    case 1:
                        i = new Intent(this, twentyth.class);
                        break;
                    case 2:
                        i = new Intent(this, twentyone.class);
                        break;
                    case 3:
                        i = new Intent(this, twentytwo.class);
                        break;
                    case 4:
                        i = new Intent(this, twentythree.class);
                        break;
                    case 5:
                        i = new Intent(this, twentyfour.class);
                        break;
                    case 6:
                        i = new Intent(this, twentyfive.class);
                        break;
                    case 7:
                        i = new Intent(this, playback.class);
                        break;
                }

                i.putExtra("autoPlay",1);
                startActivity(i);
                break;
        }
    }
    /**
     * Pauses, rewinds and releases the player, then drops the reference so initializeplayer must
     * build a new one; the poller and call listener are removed only once play has run. Any
     * exception inside is printed and swallowed.
     */
    public void stop() {
        try {
        System.out.println("Stop called");
        if(mediaPlayer != null){
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaPlayer.release();

            if (isFinishing())
            {
                mediaPlayer.stop();
            }
        }

        mediaPlayer = null;
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            seekbar.setProgress(0);

            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        }catch (Exception e){
            System.out.println("Exception");
        }
        // These resets sit after the try, so the flag, both labels and the seek bar are cleared
        // even when releasing the player throws.
        isrunning = false;
        duration.setText("");
        duration2.setText("");
        seekbar.setProgress(0);
    }

    /**
     * At crntsong 7 only a toast appears. Otherwise playback stops and the next screen in the
     * sequence opens without "autoPlay", so it waits for a play press; crntsong 3 opens twentytwo.
     */
    public void frwrd(View v){
        System.gc();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f );
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        v.startAnimation(scaleAnimation);
        if (crntsong == 7) {
            Toast.makeText(getApplicationContext(), "This is last song", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 1:
                    i = new Intent(this, twentyth.class);
                    break;
                case 2:
                    i = new Intent(this, twentyone.class);
                    break;
                case 3:
                    i = new Intent(this, twentytwo.class);
                    break;
                case 4:
                    i = new Intent(this, twentythree.class);
                    break;
                case 5:
                    i = new Intent(this, twentyfour.class);
                    break;
                case 6:
                    i = new Intent(this, twentyfive.class);
                    break;
            }

            startActivity(i);

        }
    }

    /**
     * At crntsong 1 only a toast appears. Otherwise playback stops and the previous screen opens
     * without "autoPlay"; crntsong 2 opens playback and 3 opens twentyth.
     */
    public void prev(View v){
        System.gc();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f );
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        v.startAnimation(scaleAnimation);
        if (crntsong == 1) {

            Toast.makeText(getApplicationContext(), "This is first song", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 2:
                    i = new Intent(this, playback.class);
                    break;
                case 3:
                    i = new Intent(this, twentyth.class);
                    break;
                case 4:
                    i = new Intent(this, twentyone.class);
                    break;
                case 5:
                    i = new Intent(this, twentytwo.class);
                    break;
                case 6:
                    i = new Intent(this, twentythree.class);
                    break;
                case 7:
                    i = new Intent(this, twentyfour.class);
                    break;
            }

            startActivity(i);

        }
    }
    /**
     * Each press moves the saved mode from 0 to 1, 1 to 2 and 2 to 0, updating the buttons and the
     * current player's looping at once. From 1 it saves 2, hides both buttons and turns looping
     * off, so playnext advances when the track ends. While "rep" is unset, -1 matches no case and
     * a press changes nothing.
     */
    public void  rep(View v){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f );
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        v.startAnimation(scaleAnimation);
        SharedPreferences sh = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sh.edit();
        int repeatMode = sh.getInt("rep", -1);
        Button repeat = findViewById(R.id.slash);
        Button repeatone = findViewById(R.id.one);
        switch (repeatMode) {
            case 0:

                repeatone.setVisibility(View.VISIBLE);
                repeat.setVisibility(View.GONE);
                e.putInt("rep", 1);
                e.commit();

                mediaPlayer.setLooping(true);

                break;

            case 1:
                repeatone.setVisibility(View.GONE);
                repeat.setVisibility(View.GONE);
                e.putInt("rep", 2);
                e.commit();

                mediaPlayer.setLooping(false);

                break;
            case 2:

                repeatone.setVisibility(View.GONE);
                repeat.setVisibility(View.VISIBLE);
                e.putInt("rep", 0);
                e.commit();

                mediaPlayer.setLooping(false);

                break;
        }
    }
}
