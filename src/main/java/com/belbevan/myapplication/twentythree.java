/*
 * Plays one bundled audio track with play, pause and stop controls, a seek bar and remaining and
 * elapsed time labels, next to a layout of text views whose size, language and meaning visibility
 * come from the "pref" SharedPreferences. onCreate restores the display settings, builds the
 * player through initializeplayer, applies the repeat mode saved in the "media" preferences, and
 * starts playback when the launching intent carries autoPlay 1. play posts the updateSeekBarTime
 * runnable on durationHandler every 100 ms and registers a call listener; pause and stop remove
 * both, and stop also releases and nulls the player. frwrd, prev and playnext each call stop
 * before starting the activity that crntsong selects, and rep cycles the repeat mode from 0 to 1
 * to 2 and back to 0.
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

public class twentythree extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Static, so every instance of this class shares them; they mirror the "arth" and "hin"
     * preference booleans and are read again from preferences before each toggle.
     */
    static boolean arth, lang;
    /**
     * The initial 30 is replaced in onCreate by the stored "textsize" (default 45) and applied in
     * pixel units to each TextView child of rl.
     */
    float tsize = 30;
    // position of this track in the playlist
    int crntsong = 5;
    private MediaPlayer mediaPlayer;
    /**
     * Both are in milliseconds: finalTime is the track duration and also the seek bar maximum, and
     * timeElapsed is the last position read from the player.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Created with the activity on the main thread, so the runnables it posts run on that thread
     * and can update views.
     */
    private Handler durationHandler = new Handler();
    private SeekBar seekbar;
    public TextView duration, duration2;
    /**
     * Replaced on each play; pause and stop unregister it only while isrunning is true.
     */
    PhoneStateListener callStateListener;
    /**
     * Set by play() and cleared by stop(). It decides whether the updater and call listener need
     * removing.
     */
    boolean isrunning = false;
    /**
     * Receives rl and this activity for the language, meaning, option, navigation and popup
     * actions below.
     */
    hidenshow hs;
    Intent nextIntent;
    RelativeLayout rl;
    View rootView;
    ScrollView scrl;
    /**
     * Text of the tapped line and of its meaning, filled by add.
     */
    String favdoha, favarth;
    int counter;
    InterstitialAd interstitialAd = null;

    /**
     * Runs in order: toolbar and drawer, banner ad, saved display settings, the two toggle
     * buttons, the player, the repeat mode and the optional autoplay. The player has to exist
     * before the repeat switch calls setLooping on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanumanarti);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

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
                // The ad container becomes visible only after an ad loads; load failures and
                // closes are only logged.
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Add failed to load, interr is- " + errorCode);
            }

            @Override
            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });

        hs = new hidenshow();
        rl = findViewById(R.id.rel1);


        // "pref" holds the display settings: a float "textsize" and the booleans "arth" and "hin",
        // both of which default to true.
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        tsize = pref.getFloat("textsize", 45.0f);
        arth = pref.getBoolean("arth", true);
        lang = pref.getBoolean("hin", true);
        System.out.println("size value in sharedpref is - " + tsize);
        System.out.println("arth value in sharedpref is - " + arth);
        System.out.println("lang value in sharedpref is - " + lang);


        // for loop to access all the childs in rl layout
        for (int i = 0; i < rl.getChildCount(); ++i) {
            // Only TextView children are resized; any other child view is skipped.
            View textview = rl.getChildAt(i);
            if (textview instanceof TextView) {
                ((TextView) textview).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }
        // The language is applied first and the meaning visibility second, so the saved arth
        // choice is the last call made on rl.
        if (lang) //if true
        {
            hs.showHindi(rl);

        } else {
            hs.showEnglish(rl);
        }

        if (!arth) //hides arti\\
        {

            hs.hideArth(rl, this);

        } else {

            hs.showArth(rl, this);
        }


        ////////////// hide and show meaning on button click////////////////



        final Button btn2 = findViewById(R.id.set2);
        // Toggles the meanings: it animates the button, flips the stored "arth" flag and shows or
        // hides the meanings to match.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Animation animation = AnimationUtils.loadAnimation(twentythree.this, R.anim.zoom_in);
                animation.setFillAfter(false);
                v.startAnimation(animation);
                SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Reads with a default of true, as onCreate does, so if "arth" was never written the
                // first click stores false and hides the meanings.
                arth = pref.getBoolean("arth", true);
                // The value is flipped and then stored with commit, which writes synchronously, so
                // the next read in either button handler sees it.
                arth = !arth;
                SharedPreferences.Editor ed = pref.edit();
                ed.putBoolean("arth", arth);
                ed.commit();
                if (arth == true) //if true
                {
                    hs.showArth(rl, twentythree.this);
                } else {
                    hs.hideArth(rl, twentythree.this);
                }
            }
        });


        ////////////// hide and show on transliteration button click////////////////


        final Button btn1 = findViewById(R.id.set1);
        // Toggles the language: when "hin" is stored true it calls showEnglish and stores false,
        // and when it is stored false it calls showHindi and stores true.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
                lang = pref.getBoolean("hin", true);


                if (lang == true) //if true
                {
                    hs.showEnglish(rl);
                } else {
                    hs.showHindi(rl);
                }
                lang = !lang;
                SharedPreferences.Editor ed = pref.edit();
                ed.putBoolean("hin", lang);
                ed.commit();
                // The stored meaning setting is applied again after the language switch, so
                // meanings stay shown or hidden as saved.
                arth = pref.getBoolean("arth", true);
                if (arth == false) //if false
                {
                    hs.hideArth(rl, twentythree.this);
                } else {
                    hs.showArth(rl, twentythree.this);
                }
            }
        });

        // In a newly created activity the field is still null here, so initializeplayer runs and
        // creates the player.
        if (mediaPlayer == null) {
            System.out.println("Inside mediaplayer==null");
            initializeplayer(1);
        } else {
            System.out.println("Inside mediaplayer != null");
        }

        //////////checks values of shared pref is repeat or not while opening
        SharedPreferences medpref = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor medEdit = medpref.edit();
        // The value is -1 when nothing is stored. The switch then matches no case, so both buttons
        // keep their layout visibility and looping stays as initializeplayer set it.
        int repeatMode = medpref.getInt("rep", -1);

        final Button repbtnslash = findViewById(R.id.slash);
        final Button repbtnone = findViewById(R.id.one);

        // Mode 0 shows the slash button, mode 1 shows the one button and loops the track, and mode
        // 2 hides both buttons. Only mode 1 loops.
        switch (repeatMode) {
            case 0:
                //repeate is off then
                repbtnone.setVisibility(View.GONE);
                repbtnslash.setVisibility(View.VISIBLE);
                mediaPlayer.setLooping(false);
                break;
            case 1:
                //repeate is one
                repbtnone.setVisibility(View.VISIBLE);
                repbtnslash.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
                break;
            case 2:
//repeate is ALL
                repbtnone.setVisibility(View.GONE);
                repbtnslash.setVisibility(View.GONE);
                mediaPlayer.setLooping(false);
        }

        //if  autoplay is true
        Intent intent = getIntent();
        // Only an intent that has extras and autoPlay 1 starts playback. playnext sets this extra,
        // and play(null) skips the button animation.
        if(intent.getExtras()!= null) {
            if(intent.getIntExtra("autoPlay",-1) == 1) {
                play(null);
            }
        }

    }

    /**
     * Polls the player: remaining time (finalTime minus position) goes to duration and elapsed
     * time goes to duration2. Example: 125,400 ms remaining gives toMinutes 2 and toSeconds 125
     * minus 120 = 5, shown as "2 min, 5 sec".
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                seekbar.setProgress((int) timeElapsed);
                double d1 = (finalTime - timeElapsed);
                duration.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes((long) d1),
                        TimeUnit.MILLISECONDS.toSeconds((long) d1) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) d1))
                ));
                duration2.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))
                ));
            }
            // The re-post sits outside the null check, so the loop keeps repeating after the
            // player becomes null, until removeCallbacks takes it off the handler.
            durationHandler.postDelayed(this, 100);
        }
    };


    /**
     * Looks up the time labels and the seek bar, sizes the bar to the track, and binds the seek
     * and completion listeners to the current player. It runs from onCreate and again from each
     * onResume, so the listeners are rebound every time.
     */
    public void initializeplayer(int next) {

        System.out.println("Initilize player called");

        scrl = findViewById(R.id.scrl);

        // An existing player is kept, so resuming does not restart the track or lose its looping.
        // A new player is created only when there is none.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.arti_hanuman);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }
        // getDuration is in milliseconds, and the seek bar maximum is set to it, so one unit of
        // progress equals one millisecond of audio.
        finalTime = mediaPlayer.getDuration();
        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);
        seekbar = findViewById(R.id.seekBar);
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last progress from any source, including the poller's setProgress calls,
            // so onStopTrackingTouch seeks to the latest value.
            int seeked_progess;

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // inner copy of progress
                seeked_progess = progress;
                // The poller's setProgress also triggers this callback, with fromUser false, so
                // only drags by the user seek the player.
                if (fromUser) {
                    // Run directly on this thread rather than posted. It seeks and then schedules
                    // updateSeekBarTime after 100 ms, so the labels follow a drag even while
                    // playback is paused.
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null) { // checking null value again while progress changes
                                mediaPlayer.seekTo(seeked_progess);
                            }
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    };
                    run.run();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to the final value when the user lifts the finger.
                mediaPlayer.seekTo(seeked_progess);
            }
        });


        // Hands the end of the track to playnext, which decides from the stored repeat mode. A
        // looping player does not report completion, so mode 1 never reaches this callback.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playnext();
            }
        });
    }


    /**
     * Acts only in mode 2. In mode 0 the player stays at the end of the track, and mode 1 loops
     * inside the player.
     */
    public void playnext() {
        SharedPreferences medpref = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor medEdit = medpref.edit();
        int repeatMode = medpref.getInt("rep", -1);
        System.out.println("Ön completion called" + repeatMode);

        if (repeatMode == 0)     //repeate is off then
        {
        } else if (repeatMode == 1) //repeate is one
        {

        } else if (repeatMode == 2)    //repeate is ALL
        {
            System.out.println("Inside REPEAT==2");
            // The player is released before the next activity starts, so the two tracks never play
            // together.
            stop();
            mediaPlayer = null;
            // Maps the playlist position to the next screen. Here crntsong is 5, so twentyfour is
            // chosen.
            switch (crntsong) {
                case 1:
                    nextIntent = new Intent(twentythree.this, twentyth.class);
                    break;
                case 2:
                    nextIntent = new Intent(twentythree.this, twentyone.class);
                    break;
                case 3:
                    nextIntent = new Intent(twentythree.this, twentytwo.class);
                    break;
                case 4:
                    nextIntent = new Intent(twentythree.this, twentythree.class);
                    break;
                case 5:
                    nextIntent = new Intent(twentythree.this, twentyfour.class);
                    break;
                case 6:
                    nextIntent = new Intent(twentythree.this, twentyfive.class);
                    break;
                case 7:
                    nextIntent = new Intent(twentythree.this, playback.class);
                    break;
            }
            // autoPlay 1 makes the next activity's onCreate call play(null), so playback continues
            // through the list.
            nextIntent.putExtra("autoPlay",1);
            startActivity(nextIntent);
        }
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
        // After stop has nulled the player (for example after navigating away and back), this call
        // creates a new one. Otherwise it keeps the existing player.
        initializeplayer(1);
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed while playing, as on rotation, lets its player, poller and call
        // listener go.
        stop();
        super.onDestroy();
    }

// back button to stop

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("Onkeydown called key is- " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The player is released before the default handling finishes the activity. A
                // back that only closes the drawer keeps it.
                if (!((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START))
                    stop();
        }
        // Returns the default handling, so back still finishes the activity after stop.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies to play: it starts or resumes the player, starts the 100 ms poller and registers a
     * call listener that pauses playback when the phone rings.
     */
    @SuppressWarnings("deprecation")

    /////////////////////////////   BUTTONS  ////////////////////////////////


    public void play(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        animation.setFillAfter(false);
        if (view != null)         //view is null when autorun via main activity
            view.startAnimation(animation);

        // Exceptions from start are logged and the method carries on to the poller and the
        // listener.
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            System.out.println("Exception");
        }

        // The bar is set at once, so it shows the position before the first poll at 100 ms.
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning = true;

        TelephonyManager tManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            tManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only a ringing state pauses playback; nothing resumes it when the call ends.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }

                    // isrunning stays true, so a later pause or stop still removes the poller and
                    // the listener.
                    if (isrunning) {
                        durationHandler.removeCallbacks(updateSeekBarTime);
                    }

                }
            }
        };
        tManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Keeps the player and its position, so play resumes from the same place. isrunning is left
     * true, so a later stop still unregisters the listener.
     */
    public void pause(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        animation.setFillAfter(false);
        if (view != null)
            view.startAnimation(animation);

        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                System.out.println("Exception");
            }
        }
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);

            TelephonyManager tManager = (TelephonyManager) this
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager != null) {
                tManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }

    }

    /**
     * Pauses, rewinds and releases the player, nulls it, removes the poller and the call listener,
     * and clears the labels and the bar. Exceptions in the first block are only logged.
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
            // A released player must not be used again. Nulling it lets initializeplayer create a
            // new one on the next onResume.
            mediaPlayer = null;
            if (isrunning) {
                durationHandler.removeCallbacks(updateSeekBarTime);
            }
            seekbar.setProgress(0);
        } catch (Exception e) {
            System.out.println("Exception");
        }

        // This removal sits outside the try block, so the poller and the listener are still
        // removed when the block above threw partway through.
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            TelephonyManager TelephonyManager = (TelephonyManager) this
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyManager != null) {
                TelephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        isrunning = false;
        duration.setText("");
        duration2.setText("");
        seekbar.setProgress(0);
    }

    /**
     * Moves to the next screen unless crntsong is 7. From crntsong 5 it opens twentyfour without
     * the autoPlay extra, so that screen starts stopped.
     */
    public void frwrd(View view) {
        System.gc();

        // Shrinks the button to 90% around its centre for 200 ms; with fillAfter false it returns
        // to full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f,
                1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        view.startAnimation(scaleAnimation);

        if (crntsong == 7) {
            Toast.makeText(getApplicationContext(), "This is last song", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("Inside frwrd crntsong=" + crntsong);

            stop();

            mediaPlayer = null;
            switch (crntsong) {
                case 1:
                    nextIntent = new Intent(twentythree.this, twentyth.class);
                    break;
                case 2:
                    nextIntent = new Intent(twentythree.this, twentyone.class);
                    break;
                case 3:
                    nextIntent = new Intent(twentythree.this, twentytwo.class);
                    break;
                case 4:
                    nextIntent = new Intent(twentythree.this, twentythree.class);
                    break;
                case 5:
                    nextIntent = new Intent(twentythree.this, twentyfour.class);
                    break;
                case 6:
                    nextIntent = new Intent(twentythree.this, twentyfive.class);
                    break;
            }

            startActivity(nextIntent);
        }
    }

    /**
     * Moves to the previous screen unless crntsong is 1. From crntsong 5 it stops playback and
     * opens twentytwo.
     */
    public void prev(View view) {
        System.gc();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f,
                1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        view.startAnimation(scaleAnimation);

        if (crntsong == 1) {
            Toast.makeText(getApplicationContext(), "This is first song", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("Inside frwrd crntsong=" + crntsong);

            stop();

            mediaPlayer = null;
            switch (crntsong) {
                case 2:
                    nextIntent = new Intent(twentythree.this, playback.class);
                    break;
                case 3:
                    nextIntent = new Intent(twentythree.this, twentyth.class);
                    break;
                case 4:
                    nextIntent = new Intent(twentythree.this, twentyone.class);
                    break;
                case 5:
                    nextIntent = new Intent(twentythree.this, twentytwo.class);
                    break;
                case 6:
                    nextIntent = new Intent(twentythree.this, twentythree.class);
                    break;
                case 7:
                    nextIntent = new Intent(twentythree.this, twentyfour.class);
                    break;
            }
            startActivity(nextIntent);
        }
    }


////////////////////////// Other methods ////////////////////////////


    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only a second back reaches the default handling.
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

        // The fav action stops playback before hs.onopt handles the id. Every other id goes to
        // hs.onopt with playback left as it is.
        if (id == R.id.action_fav) {
            stop();
        }

        hs.onopt(id, rl, twentythree.this);

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Playback stops before hs.newact handles the chosen item, so audio does not continue
        // behind the next screen.
        stop();
        hs.newact(id, this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Finds the tapped line by matching its text among rl's children and takes the meaning from a
     * later child. Every child up to the match has to be a TextView, or the cast throws. The first
     * child with equal text wins.
     */
    public void add(View v) {
        TextView tt1 = (TextView) v;
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        myAnim.setFillAfter(false);
        tt1.startAnimation(myAnim);
        favdoha = ((TextView) findViewById(v.getId())).getText().toString();

        int carval = 0;
        RelativeLayout rl = findViewById(R.id.rel1);
        // Example: a tapped child at index 3 leaves the loop with carval 4, and the increment
        // after the loop makes it 5, so the meaning is read two children after the tapped one.
        for (int i1 = 0; i1 < rl.getChildCount(); i1++) {
            String a = ((TextView) rl.getChildAt(i1)).getText().toString();
            if (a.equals(favdoha)) {
                carval = carval + 1;
                break;
            } else {
                carval = carval + 1;
            }
        }
        carval = carval + 1;
        favarth = ((TextView) rl.getChildAt(carval)).getText().toString();
        System.out.println("doha to be added is-" + favdoha);
        // Only the text after the first '*' is kept; for example "12* abc" becomes " abc", which
        // the trim below turns into "abc".
        if (favdoha.contains("*")) {
            int dohastaaar = favdoha.indexOf("*");
            favdoha = favdoha.substring(dohastaaar + 1);
        }
        System.out.println("doha to be added is-" + favdoha);
        favdoha = favdoha.trim();
        favarth = favarth.trim();
        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);
        // The popup reports its click to onMenuItemClick, because this activity is set as its
        // listener.
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getItemId();
        // favdoha and favarth are fields because the popup reports its click later. add() fills
        // them before showing the popup.
        hs.menuclick(id, this, favdoha, favarth);
        return true;
    }

    /**
     * Cycles the stored mode from 0 to 1 to 2 and back to 0, committing each step and updating the
     * buttons and looping. Example: a stored 1 hides both buttons, stores 2 and turns looping off,
     * so completion then advances through playnext. A stored -1 matches no case and nothing
     * changes.
     */
    public void rep(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        view.startAnimation(scaleAnimation);

        SharedPreferences medpref = getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor medEdit = medpref.edit();
        int repeatMode = medpref.getInt("rep", -1);
        final Button repbtnslash = findViewById(R.id.slash);
        final Button repbtnone = findViewById(R.id.one);

        switch (repeatMode) {
            case 0:
                //repeate is off then
                repbtnone.setVisibility(View.VISIBLE);
                repbtnslash.setVisibility(View.GONE);
                medEdit.putInt("rep", 1);
                medEdit.commit();
                mediaPlayer.setLooping(true);
                break;
            case 1:
                //repeate is one
                repbtnone.setVisibility(View.GONE);
                repbtnslash.setVisibility(View.GONE);
                medEdit.putInt("rep", 2);
                medEdit.commit();
                mediaPlayer.setLooping(false);
                break;
            case 2:
                //repeate is ALL
                repbtnone.setVisibility(View.GONE);
                repbtnslash.setVisibility(View.VISIBLE);
                medEdit.putInt("rep", 0);
                medEdit.commit();
                mediaPlayer.setLooping(false);
        }
    }
}
