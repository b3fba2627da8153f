/*
 * An Android screen that shows verse text, with optional meaning text, and plays one bundled audio
 * track with a seek bar, elapsed and remaining timers, a repeat mode, and previous and next
 * buttons that open sibling screens. Text size, language and meaning visibility come from the
 * "pref" store, and the repeat mode comes from the "media" store. onCreate builds the drawer, the
 * banner ad and the text, and initializeplayer creates the player once and wires the seek bar.
 * play starts the player, a 100 ms poller and a call-state listener, and pause and stop undo them.
 * When the track ends in repeat mode 2, the next screen opens with an autoPlay extra, which that
 * screen's onCreate reads to start playback.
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
import android.view.Gravity;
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.TimeUnit;

/**
 * Both drawer item selections and popup menu clicks are routed back to this activity, to
 * onNavigationItemSelected and onMenuItemClick.
 */
public class twentyfive extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener{

    /**
     * Set by frwrd, prev and playnext just before startActivity.
     */
    Intent nextIntent;
    /**
     * Registered by play, and unregistered by pause, stop and the next play, so only the latest
     * listener is kept.
     */
    PhoneStateListener callStateListener;
    TextView first;
    Bundle bundle;
    RelativeLayout rl;
    hidenshow hs;
    /**
     * The 30f start value is replaced in onCreate by the stored "textsize" or 45f, and it is
     * applied in pixels.
     */
    float tsize = 30f;
    View v;
    /**
     * Static, so every instance of this class shares it. It mirrors the "arth" preference after
     * each read or toggle.
     */
    static boolean arth;
    ScrollView scrl;
    int n;
    /**
     * Filled by add and read by onMenuItemClick for the popup that add opened.
     */
    String favdoha,favarth;
    private MediaPlayer mediaPlayer;
    public TextView duration, duration2;
    private SeekBar seekbar;
    static boolean lang;
    /**
     * Both are in milliseconds from the player. finalTime is set by initializeplayer, and
     * timeElapsed by play and the poller.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Created with the activity on the UI thread, so posted runnables run there and may update
     * views.
     */
    private Handler durationHandler = new Handler();
    /**
     * Set true by play and false only by stop. pause and a ringing call leave it true, so a later
     * stop still removes the poller and the listener.
     */
    boolean isrunning=false;
    /**
     * The track length in whole seconds. The cast applies before the division, so 200500 ms gives
     * 200.
     */
    public int f=0;
    InterstitialAd interstitialAd=null;
    /**
     * This screen's place in the chain of seven screens that frwrd, prev and playnext map to their
     * neighbours. Here it is 7, the last one.
     */
    int crntsong=7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramarti);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the toolbar icon with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView= findViewById(R.id.adView);
        AdRequest mAdRequest= new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The ad container is shown only once an ad has loaded.
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                System.out.println("Add failed to load, interr is- "+i);
            }
            @Override
            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });


        // check from shared preference
        hs = new hidenshow();
        // The container whose child views hold the verse and meaning texts. Every hs call below
        // receives it.
        rl = findViewById(R.id.rel1);



        // Keys read here are textsize, arth and hin, with defaults 45f, true and true. With
        // nothing stored, the Hindi text shows with its meanings.
        SharedPreferences sp=getSharedPreferences("pref",MODE_PRIVATE);
        tsize=sp.getFloat("textsize",45f);
        arth=sp.getBoolean("arth",true);
        lang=sp.getBoolean("hin",true);
        System.out.println("size value in sharedpref is - "+tsize);
        System.out.println("arth value in sharedpref is - "+arth);
        System.out.println("lang value in sharedpref is - "+lang);

        // Only direct TextView children of rl are resized. The unit is pixels, so a stored 45 is
        // 45 screen pixels on any display density.
        for (int i = 0; i < rl.getChildCount(); i++) {
            View nextChild = rl.getChildAt(i);
            if (nextChild instanceof TextView){
                ((TextView) nextChild).setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
            }
        }

        if (lang) {
            hs.showHindi(rl);
        } else
            hs.showEnglish(rl);

        if(!arth) {
            hs.hideArth(rl, this);
        } else {
            hs.showArth(rl,this);
        }

        // Toggles meaning visibility. The new value is committed before the views change, so a new
        // screen reads it.
        Button botrightbtn2=findViewById(R.id.set2);
        botrightbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoomin_amin = AnimationUtils.loadAnimation(twentyfive.this, R.anim.zoom_in);
                zoomin_amin.setFillAfter(false);
                v.startAnimation(zoomin_amin);

                SharedPreferences prefs;
                prefs=getSharedPreferences("pref",MODE_PRIVATE);
                // This reads "arth" with a default of true, as onCreate does. With nothing stored,
                // the first click stores false and hides the arth text.
                arth=prefs.getBoolean("arth",true);


                if(arth) {
                    arth = false;
                } else {
                    arth = true;
                }

                SharedPreferences.Editor ed_p = prefs.edit();
                ed_p.putBoolean("arth",arth);
                // commit writes synchronously. Its success result is not checked.
                ed_p.commit();
                if(arth) {
                    hs.showArth(rl,twentyfive.this);
                } else {
                    hs.hideArth(rl,twentyfive.this);
                }

            }
        });

        // Toggles language. Starting from a stored true, the English text is shown and false is
        // committed.
        Button botrightbtn1=findViewById(R.id.set1);
        botrightbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences prefs;
                prefs=getSharedPreferences("pref",MODE_PRIVATE);
                lang=prefs.getBoolean("hin",true);

                if(lang) {
                    hs.showEnglish(rl);
                } else {
                    hs.showHindi(rl);
                }
                lang=!lang;

                SharedPreferences.Editor ed_p = prefs.edit();
                ed_p.putBoolean("hin",lang);
                ed_p.commit();

                // The stored meaning choice is applied again after the language change, in the
                // same order onCreate uses: language first, then meaning visibility.
                arth=prefs.getBoolean("arth",true);
                if(!arth)
                    hs.hideArth(rl,twentyfive.this);
                else
                    hs.showArth(rl,twentyfive.this);

            }
        });

        // On a new instance the field is still null here, so this branch runs.
        if (mediaPlayer == null) {
            System.out.println("Inside mediaplayer==null");
            initializeplayer();
        } else {
            System.out.println("Inside mediaplayer != null");
        }

        SharedPreferences sp1 = getSharedPreferences("media", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        // The default -1 matches no case below, so with no saved mode the button views and looping
        // are left as they are.
        int repeat = sp1.getInt("rep", -1);

        Button slash = findViewById(R.id.slash);
        Button one = findViewById(R.id.one);
        // The one and slash views show the mode: slash alone for 0, one alone for 1, neither for
        // 2.
        switch (repeat) {

            //0 means no repeat, 1 means loop one song, 2 means play the next song.

            case 0:
                one.setVisibility(View.GONE);
                slash.setVisibility(View.VISIBLE);
                mediaPlayer.setLooping(false);

                break;

            case 1:
                one.setVisibility(View.VISIBLE);
                slash.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
              break;

            case 2:
                one.setVisibility(View.GONE);
                slash.setVisibility(View.GONE);
                mediaPlayer.setLooping(false);

                break;
        }


        Intent i = getIntent();
        // getExtras is null when the screen is opened with no extras at all.
        if(i.getExtras()!=null) {
            int autoPlay=i.getIntExtra("autoPlay",-1);
            // playnext sends autoPlay=1. Passing null makes play skip its button animation.
            // The initializeplayer call in onResume keeps this started player.
            if(autoPlay==1) {
              play(null);
            }
        }
    }
    //  ********************** end of oncreate ********************


    public void initializeplayer(){
        // Runs from onCreate and again from onResume, so a first start calls it twice. The second
        // call reuses the player and only rebinds the views and listeners.
        System.out.println("Initilize player called");
        scrl=findViewById(R.id.scrl);
        // A new player is created only when there is none, so onResume keeps the current player,
        // its position and its looping.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.ramarti);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }

        // The seek bar max is the duration in milliseconds, so progress values can go straight to
        // seekTo.
        finalTime = mediaPlayer.getDuration();
        f=(int)finalTime/1000;
        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);
        seekbar = findViewById(R.id.seekBar);
        System.out.println(" value of last-"+f);
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);

        // Each call replaces the previous listener on the seek bar.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int seeked_progess;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Kept so that onStopTrackingTouch can seek to the last dragged value.
                seeked_progess=progress;

                // Progress set by the poller arrives with fromUser false, so it never feeds back
                // into a seek.
                if(fromUser){
                    // Run directly, not posted. It seeks at once and schedules a poller refresh
                    // 100 ms later.
                    Runnable seekbar_update=new Runnable() {
                        @Override
                        public void run() {
                            if(mediaPlayer!=null)
                                mediaPlayer.seekTo(seeked_progess);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    };seekbar_update.run();
                }

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Seeks once more to the final position when the finger lifts.
                mediaPlayer.seekTo(seeked_progess);

            }
        });

        // Fires when the track ends. playnext acts only in repeat mode 2.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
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
        // Rebinds the timers and the seek bar max to the current player after the screen returns
        // to the foreground.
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
        System.out.println("Onkeydown called key is- "+keyCode);
        // Back stops playback before the key reaches the default handling, unless back only
        // closes the open drawer.
        if(keyCode==KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START)){
            stop();
        }
        // The key still goes to the default handling, which reaches onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    public void play(View view) {

        Animation zoomin_amin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        zoomin_amin.setFillAfter(false);
        // The animation runs only when a button calls this, not when autoPlay does.
        if (view != null)
            view.startAnimation(zoomin_amin);

        try {
            // Any exception from start is only logged, and the code below still runs.
            mediaPlayer.start();
        } catch (Exception e) {
            System.out.println("Exception");
        }
        // Sets the seek bar at once so it does not wait 100 ms for the first poll.
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning=true;


       TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // Only the ringing state is handled. It pauses and stops the poller but leaves isrunning
        // true and the listener registered, so playback resumes only when play is pressed again.
        callStateListener = new PhoneStateListener() {

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {

                switch (state) {

                    case TelephonyManager.CALL_STATE_RINGING:
                        if (mediaPlayer.isPlaying()) {
                            try {
                                mediaPlayer.pause();
                            } catch (Exception e) {
                                System.out.println("Exception in play()->callstateringing, in mp.pause");
                            }
                        }
                        if (isrunning) {
                            durationHandler.removeCallbacks(updateSeekBarTime);
                        }

                        break;
                }

            }
        };
        // Call-state events arrive only while this listener stays registered.
        manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void pause(View view){

        Animation zoomin_amin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        zoomin_amin.setFillAfter(false);
        if (view != null)
            view.startAnimation(zoomin_amin);
        // pause is called only on a playing player. An idle one is left untouched.
        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                System.out.println("Exception");
            }
        }
        // Poller and listener teardown happens only after a play. isrunning stays true, so play
        // resumes from the paused position.
        if (isrunning) {

            durationHandler.removeCallbacks(updateSeekBarTime);
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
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

        // The favourite action stops playback before hs.onopt handles the item id.
        if (id == R.id.action_fav) {
            stop();

        }

        hs.onopt(id,rl,this);
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

            int id = item.getItemId();

            // Playback stops for every drawer item before hs.newact acts on the id.
            stop();


            hs.newact(id, this);

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void add(View view) {

        // Click handler for the verse views. The clicked view must be a TextView.
        TextView s = (TextView) view;
        Animation zoomin_amin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomin_amin.setFillAfter(false);
        s.startAnimation(zoomin_amin);

        // Returns the first view in the hierarchy with the clicked view's id.
        TextView ds = findViewById(view.getId());
         favdoha = ds.getText().toString();
        RelativeLayout rl=findViewById(R.id.rel1);
        // the meaning text is the child right after the clicked verse
        int c=0;
        // For a match at index i, c is i+1 after the loop and the increment after it makes it i+2.
        // A verse at index 4 therefore reads child 6.
        for (int i = 0; i < rl.getChildCount(); i++) {
            TextView nextChild = (TextView) rl.getChildAt(i);
            // Children are matched by text, so if two children share a verse text, the first one
            // wins.
            if (nextChild.getText().toString().equals(favdoha)){
                c++;
                break;
            }
            c++;
        }
        c++;
        TextView ds2 = (TextView) rl.getChildAt(c);

         favarth = ds2.getText().toString();
        System.out.println("doha to be added is-" + favdoha);
        // Only the text after the first asterisk is kept. With the trim below, "ab* cd" becomes
        // "cd".
        if (favdoha.contains("*")){
            favdoha=favdoha.substring(favdoha.indexOf("*")+1);
        }
        System.out.println("doha to be added is-"+ favdoha);
        favdoha=favdoha.trim();
        favarth=favarth.trim();

        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);

        // The popup is anchored at the verse view, and its clicks go to onMenuItemClick.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();

        // favdoha and favarth are the values set by the last add() call, which opened this popup.
        hs.menuclick(id,this,favdoha,favarth);
        return true;

    }


    /**
     * Refreshes the seek bar and both timers, then reposts itself every 100 ms, even while the
     * player is null. Only removeCallbacks, from pause, stop, ringing or play, ends the chain.
     */
    public Runnable updateSeekBarTime = new Runnable() {
        public void run() {


            if(mediaPlayer!=null) {
                //Returns current position in milliseconds
                timeElapsed = mediaPlayer.getCurrentPosition();
                //Set seekbar progress
                seekbar.setProgress((int) timeElapsed);

                // With finalTime 200500 and timeElapsed 65000, remaining is 135500 ms, shown as "2
                // min, 15 sec", and elapsed shows as "1 min, 5 sec".
                double remaining=finalTime-timeElapsed;
                duration.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) remaining),
                                TimeUnit.MILLISECONDS.toSeconds((long) remaining) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) remaining))
                        )
                );

                duration2.setText(String.format("%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
                                TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))
                        )
                );

            }
            //repeat again in 100 milliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Called from the completion listener.
     */
    public void playnext(){

        SharedPreferences sp1 = getSharedPreferences("media", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        int repeat = sp1.getInt("rep", -1);
        System.out.println("Ön completion called"+repeat);
        // Modes 0 and 1 do nothing here. Mode 1 loops through the player's own looping flag set
        // elsewhere.
        switch (repeat) {

            //0 means no repeat, 1 means loop one song, 2 means play the next song.

            case 0:

                break;

            case 1:

                break;

            case 2:
                System.out.println("Inside REPEAT==2");
                // stop clears the player, so initializeplayer below builds a fresh one before the
                // next screen starts.
                stop();
                mediaPlayer = null;
                initializeplayer();
                // With crntsong at 7, the next screen is playback. The autoPlay extra of 1 makes
                // its onCreate start playback.
                switch (crntsong){
                    case 1:
                        nextIntent = new Intent(this, twentyth.class);;
                        break;
                    case 2:
                        nextIntent = new Intent(this, twentyone.class);;
                        break;
                    case 3:
                        nextIntent = new Intent(this, twentytwo.class);;
                        break;
                    case 4:
                        nextIntent = new Intent(this, twentythree.class);;
                        break;
                    case 5:
                        nextIntent = new Intent(this, twentyfour.class);;
                        break;
                    case 6:
                        nextIntent = new Intent(this, twentyfive.class);;
                        break;
                    case 7:
                        nextIntent = new Intent(this, playback.class);;
                        break;
                    default:
                        break;
                }
                nextIntent.putExtra("autoPlay",1);
                startActivity(nextIntent);


                break;
        }
    }

    /**
     * Pauses, rewinds and releases the player, then clears the poller, the listener and the
     * timers.
     */
    public void stop() {
        try {
            System.out.println("Stop called");
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);

                mediaPlayer.release();

                if (isFinishing()){
                    mediaPlayer.stop();
                }
            }

            // A null player makes the next initializeplayer create a new instance.
            mediaPlayer = null;

            // The poller and the call listener are touched only if play ran since the last stop.
            if (isrunning) {

                durationHandler.removeCallbacks(updateSeekBarTime);
                seekbar.setProgress(0);

                TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }

            } catch (Exception e) {
            System.out.println("Exception");
        }
        // These resets come after the try, so they happen even if a player call above throws.
        isrunning=false;
        duration.setText("");
        duration2.setText("");

        seekbar.setProgress(0);

    }

    public  void frwrd(View view){
        // Only a request to the runtime. Collection is not guaranteed.
        System.gc();

        // Shrinks the button to 90% around its centre for 200 ms without keeping the scale.
        ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);

        // With crntsong at 7 this shows the toast, and playback continues.
        if (crntsong==7){
            Toast.makeText(getApplicationContext(),"This is last song",Toast.LENGTH_SHORT).show();
        }else {
            System.out.println("Inside frwrd crntsong="+crntsong);
            // Playback stops before the neighbour opens. Unlike playnext, no autoPlay extra is
            // added here.
            stop();
            mediaPlayer = null;
            switch (crntsong){
                case 1:
                    nextIntent = new Intent(this, twentyth.class);;
                    break;
                case 2:
                    nextIntent = new Intent(this, twentyone.class);;
                    break;
                case 3:
                    nextIntent = new Intent(this, twentytwo.class);;
                    break;
                case 4:
                    nextIntent = new Intent(this, twentythree.class);;
                    break;
                case 5:
                    nextIntent = new Intent(this, twentyfour.class);;
                    break;
                case 6:
                    nextIntent = new Intent(this, twentyfive.class);;
                    break;
                default:
                    break;
            }
            startActivity(nextIntent);
        }

    }

    public void prev(View view){

        System.gc();

        ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);

        // With crntsong at 7, prev opens twentyfour.
        if (crntsong==1){
            Toast.makeText(getApplicationContext(),"This is first song",Toast.LENGTH_SHORT).show();
        }else {
            System.out.println("Inside frwrd crntsong="+crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong){
                case 2:
                    nextIntent = new Intent(this, playback.class);;
                    break;
                case 3:
                    nextIntent = new Intent(this, twentyth.class);;
                    break;
                case 4:
                    nextIntent = new Intent(this, twentyone.class);;
                    break;
                case 5:
                    nextIntent = new Intent(this, twentytwo.class);;
                    break;
                case 6:
                    nextIntent = new Intent(this, twentythree.class);;
                    break;
                case 7:
                    nextIntent = new Intent(this, twentyfour.class);;
                    break;
                default:
                    break;
            }
            startActivity(nextIntent);
        }

    }

    /**
     * Cycles the repeat mode 0 to 1 to 2 and back to 0. It commits the new mode, updates the
     * indicator views as onCreate does, and sets looping on the current player at once. With no
     * saved mode (-1), no case matches and a click changes nothing.
     */
    public void rep(View view){
        ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);

        SharedPreferences sp1 = getSharedPreferences("media", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        int repeat = sp1.getInt("rep", -1);

        Button slash = findViewById(R.id.slash);
        Button one = findViewById(R.id.one);
        switch (repeat) {

            //0 means no repeat, 1 means loop one song, 2 means play the next song.

            case 0:
                one.setVisibility(View.VISIBLE);
                slash.setVisibility(View.GONE);
                edit.putInt("rep", 1);
                edit.commit();
                mediaPlayer.setLooping(true);
                break;

            case 1:
                one.setVisibility(View.GONE);
                slash.setVisibility(View.GONE);
                edit.putInt("rep", 2);
                edit.commit();
                mediaPlayer.setLooping(false);

                break;

            case 2:
                one.setVisibility(View.GONE);
                slash.setVisibility(View.VISIBLE);
                edit.putInt("rep", 0);
                edit.commit();
                mediaPlayer.setLooping(false);

                break;
        }


    }

}
