/*
 * Shows one verse screen, the sixth in a chain of seven, and plays its audio track with a seek
 * bar, elapsed and remaining time labels, repeat modes and previous/next navigation. onCreate
 * reads the "pref" preferences for text size, language and meaning visibility and applies them to
 * the rel1 layout through hs. It then builds the player and applies the "rep" repeat mode stored
 * in the "media" preferences. play, pause and stop share mediaPlayer, isrunning, callStateListener
 * and the updateSeekBarTime poller; stop releases the player and nulls it, and initializeplayer
 * builds a new one only when the field is null. When a track completes in repeat mode 2, playnext,
 * like frwrd and prev, picks the neighbouring screen from crntsong.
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

public class twentyfour extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Text size in pixels for the TextView children of rel1. onCreate replaces the 30 with the
     * stored "textsize" value, or 45 when none is stored.
     */
    float tsize = 30;
    hidenshow hs;
    RelativeLayout rl;
    /**
     * Static, so every instance of this class sees the same values. They mirror the stored "arth"
     * and "hin" booleans, which both buttons re-read before flipping.
     */
    static boolean arth;
    static boolean lang;
    Bundle bundle;
    ScrollView scrl;
    /**
     * favdoha and favarth are filled by add and read by onMenuItemClick, so the popup item has to
     * come from a popup opened by add.
     */
    String favarth;
    /**
     * Registered on each play. It is unregistered in pause and stop only while isrunning is true.
     */
    PhoneStateListener callStateListener;
    View rootView;
    String favdoha;
    /**
     * Target of playnext, frwrd and prev, built from crntsong just before startActivity.
     */
    Intent nextIntent;
    private MediaPlayer mediaPlayer;

    /**
     * Both hold milliseconds. finalTime is the track length taken in initializeplayer; timeElapsed
     * is refreshed by play and by each poll.
     */
    private double timeElapsed = 0, finalTime = 0;
    public TextView duration, duration2;
    /**
     * Created with the instance, so it posts updateSeekBarTime to the thread that builds the
     * activity.
     */
    private Handler durationHandler = new Handler();
    private SeekBar seekbar;

    /**
     * Set by play and cleared only by stop. pause and the call listener leave it true, so a later
     * stop still unregisters the listener.
     */
    boolean isrunning = false;

    InterstitialAd interstitialAd = null;

    /**
     * Position of this screen in the sequence 1 to 7. With 6, frwrd and playnext open twentyfive
     * and prev opens twentythree.
     */
    int crntsong = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_ramayanarti);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toggle ties the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad_layout container becomes visible only after an ad has loaded. The other callbacks
        // only log.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            @Override
                public void onAdFailedToLoad(int error) {
                    System.out.println("Add failed to load, interr is- " + error);
                }

                @Override
                public void onAdClosed() {
                    System.out.println("#############  Add closed  ###############");
                }
            }
        )
        ;




                    hs = new hidenshow();
                    rl = findViewById(R.id.rel1);

                    // All three settings come from the "pref" file. When a key is missing the
                    // default is size 45, meanings shown and Hindi.
                    SharedPreferences pref=getSharedPreferences("pref", Context.MODE_PRIVATE);
                    tsize = pref.getFloat("textsize", 45);
                    arth = pref.getBoolean("arth", true);
                    lang = pref.getBoolean("hin", true);

                    System.out.println("size value in sharedpref is - " + tsize);
                    System.out.println("arth value in sharedpref is - " + arth);
                    System.out.println("lang value in sharedpref is - " + lang);


                    // Only direct children of rel1 that are TextViews get the size. Views nested
                    // deeper keep the size set in the layout.
                    int childCount = rl.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = rl.getChildAt(i);

                        if (view instanceof TextView) {
                            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
                        }
                    }

                    // Language is applied before the meaning state, the same order the language
                    // button uses.
                    if (lang) {
                        hs.showHindi(rl);
                    } else
                        hs.showEnglish(rl);

                    if (!arth) {
                        hs.hideArth(rl, this);
                    } else
                        hs.showArth(rl, this);



                    Button button;
                    // set2 flips the stored "arth" value rather than the static field. For
                    // example, stored true becomes false, commit writes it synchronously, and
                    // hideArth runs.
                    button = findViewById(R.id.set2);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SharedPreferences arthpref = getSharedPreferences("pref", Context.MODE_PRIVATE);

                            arth = arthpref.getBoolean("arth", true);
                            arth = !arth;
                            SharedPreferences.Editor editor = arthpref.edit();
                            editor.putBoolean("arth", arth);
                            editor.commit();

                            if (arth) {
                                hs.showArth(rl, twentyfour.this);
                            } else
                                hs.hideArth(rl, twentyfour.this);
                        }
                    });



                    // set1 chooses the view from the value stored before the flip. Stored true
                    // (Hindi) runs showEnglish and then saves false; stored false runs showHindi
                    // and saves true.
                    button = findViewById(R.id.set1);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Animation zoomAnimation= AnimationUtils.loadAnimation(twentyfour.this, R.anim.zoom_in);
                            zoomAnimation.setFillAfter(false);
                            view.startAnimation(zoomAnimation);

                            SharedPreferences langpref = getSharedPreferences("pref", Context.MODE_PRIVATE);
                            lang = langpref.getBoolean("hin", true);
                            if (lang) {
                                hs.showEnglish(rl);
                            }
                            else
                                hs.showHindi(rl);

                            lang = !lang;
                            SharedPreferences.Editor editor = langpref.edit();
                            editor.putBoolean("hin", lang);
                            editor.commit();

                            // After every language switch the meaning state is applied again from
                            // the stored "arth" value, which defaults to shown.
                            arth = langpref.getBoolean("arth", true);
                            if (!arth) {
                                hs.hideArth(rl, twentyfour.this);
                            } else {
                                hs.showArth(rl, twentyfour.this);
                            }

                        }
                    });



                    // On a new instance the field is still null at this point, so the player is
                    // created here.
                    if(mediaPlayer==null) {
                        System.out.println("Inside mediaplayer==null");
                        initializeplayer(crntsong);
                    }
                    else
                        System.out.println("Inside mediaplayer != null");



                    SharedPreferences repeateinfo = getSharedPreferences("media", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor edit=repeateinfo.edit();

                    // Mode 0 shows slash and does not loop, 1 shows one and loops, and 2 hides
                    // both and does not loop. The default -1, or any other value, leaves the
                    // buttons as laid out and the looping set at creation.
                    int repeatMode = repeateinfo.getInt("rep",-1);
                    final Button one=findViewById(R.id.one);
                    final Button slash=findViewById(R.id.slash);


                    switch (repeatMode){
                        case 0:{
                            one.setVisibility(View.GONE);
                            slash.setVisibility(View.VISIBLE);
                            mediaPlayer.setLooping(false);
                            break;
                        }
                        case 1:{
                            one.setVisibility(View.VISIBLE);
                            slash.setVisibility(View.GONE);
                            mediaPlayer.setLooping(true);
                            break;
                        }
                        case 2:{
                            one.setVisibility(View.GONE);
                            slash.setVisibility(View.GONE);
                            mediaPlayer.setLooping(false);
                            break;
                        }

                    }

                    Intent intent = getIntent();
                    Bundle bundle = intent.getExtras();
                    // Screens launched by playnext pass autoPlay=1 and start playing at once. The
                    // initializeplayer call in onResume keeps this player instead of creating
                    // another.
                    if (bundle != null) {
                        // A missing extra reads as -1, and only 1 starts playback. play is given a
                        // null view, so no button animates.
                        int autoPlay = intent.getIntExtra("autoPlay", -1);
                        switch (autoPlay) {
                            case 1:
                                View v=null;
                                play(v);
                                break;

                        }
                    }
                }

                @Override
                public void onBackPressed () {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // With the drawer open, back only closes it; otherwise the default back
                    // handling runs.
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    } else {
                        super.onBackPressed();
                    }
                }

                @Override
                public boolean onCreateOptionsMenu (Menu menu){
                    // Inflate the menu; this adds items to the action bar if it is present.
                    getMenuInflater().inflate(R.menu.main, menu);
                    return true;
                }

                @Override
                public boolean onOptionsItemSelected (MenuItem item){
                    // Handle action bar item clicks here. The action bar will
                    // automatically handle clicks on the Home/Up button, so long
                    // as you specify a parent activity in AndroidManifest.xml.
                    int id = item.getItemId();
                    // The action_fav item stops playback first. After that every item id,
                    // action_fav included, goes to hs.onopt together with rl.
                    if (item.getItemId() == R.id.action_fav) {
                        stop();
                    }


                    hs.onopt(id, rl, this);

                    return super.onOptionsItemSelected(item);
                }

                @Override
                public boolean onNavigationItemSelected (MenuItem item){
                    // Handle navigation view item clicks here.
                    int id = item.getItemId();

                    // Playback is stopped and the player released before hs.newact gets the chosen
                    // id. Returning true marks the item as selected.
                    stop();

                    hs.newact(id, this);

                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                }

                public void add (View v){
                    // Reached from a tap on a verse view, so v must be a TextView. t is looked up
                    // by the same id and is v itself when ids in the layout are unique.
                    TextView b = (TextView) v;
                    Animation zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                    zoomAnimation.setFillAfter(false);
                    b.startAnimation(zoomAnimation);

                    TextView t = findViewById(v.getId());
                    favdoha = t.getText().toString();

                    int i = 0;
                    RelativeLayout tl = findViewById(R.id.rel1);
                    // Every child of rel1 is cast to TextView, and the first child whose text
                    // equals the tapped text wins. For example, a match at index 4 leaves i at 5,
                    // so index 6 is read as the meaning below.
                    for (i = 0; i < tl.getChildCount(); i++) {
                        TextView child = (TextView) tl.getChildAt(i);
                        if (child.getText().toString().equals(favdoha)) {
                            i++;
                            break;
                        }
                    }

                    // the meaning text sits two views after the tapped verse
                    TextView commnttobeadded = (TextView) tl.getChildAt(i + 1);
                    favarth = commnttobeadded.getText().toString();
                    System.out.println("doha to be added is-" + favdoha);
                    // Everything up to and including the first '*' is dropped. For example, "12*
                    // line" becomes " line", and trim then gives "line".
                    if (favdoha.contains("*"))
                        favdoha = favdoha.substring(favdoha.indexOf("*") + 1);
                    System.out.println("doha to be added is-" + favdoha);
                    favdoha = favdoha.trim();
                    favarth = favarth.trim();
                    System.out.println("doha to be added is-" + favdoha);
                    System.out.println("arth to be added is-" + favarth);

                    // The popup is anchored to the tapped verse. Its item click comes back to
                    // onMenuItemClick with the favdoha and favarth just stored.
                    PopupMenu popup = new PopupMenu(this, v);
                    popup.setOnMenuItemClickListener(this);
                    //Inflating the Popup using xml file
                    popup.inflate(R.menu.popup_menu);

                    popup.show();


                }

                @Override
                public boolean onMenuItemClick (MenuItem item){
                    int id = item.getItemId();
                    // Hands the item id and the most recently picked verse and meaning to
                    // hs.menuclick. Returning true marks the click as handled.
                    hs.menuclick(id, twentyfour.this, favdoha, favarth);
                    return true;

                }

                /**
                 * Wires the seek bar and completion handling to the player. A new player is
                 * created only when there is none. Calling this again, for example from onResume,
                 * keeps the current player and just re-attaches the listeners.
                 */
                public void initializeplayer (int song){

                    System.out.println("Initilize player called");

                    scrl = findViewById(R.id.scrl);
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(this, R.raw.arti_belbevan);
                        // A new one loops when the saved repeat mode is 1, as onCreate sets it.
                        mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
                    }
                    // The seek bar's maximum equals the track length, so its progress is in
                    // milliseconds. For example, a 300000 ms track gives max 300000, and a thumb
                    // at the middle seeks to 150000.
                    finalTime = mediaPlayer.getDuration();
                    duration = findViewById(R.id.songDuration);
                    duration2 = findViewById(R.id.songDuration2);
                    seekbar = findViewById(R.id.seekBar);
                    seekbar.setMax((int) finalTime);
                    seekbar.setClickable(true);

                    // onProgressChanged fires both for drags and for the poller's setProgress.
                    // Only drags (fromUser) move the player, so the poller does not seek back on
                    // itself.
                    seekbar.setOnSeekBarChangeListener(
                            new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    mediaPlayer.seekTo(seeked_progess);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }
                                // Field of the anonymous listener that holds the last progress
                                // seen, so onStopTrackingTouch seeks to where the thumb was let
                                // go.
                                int seeked_progess;
                                @Override
                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {
                                    seeked_progess = progress;
                                    if(fromUser){
                                        // The runnable is called directly, not posted, so the seek
                                        // happens during the drag event. It also schedules
                                        // updateSeekBarTime 100 ms later so the labels follow the
                                        // thumb.
                                        Runnable changeseek=new Runnable() {
                                            @Override
                                            public void run() {
                                                    if(mediaPlayer!=null)
                                                        mediaPlayer.seekTo(seeked_progess);

                                                    durationHandler.postDelayed(updateSeekBarTime, 100);

                                            }
                                        };
                                        changeseek.run();
                                    }

                                }

                            }
                    );

                    // A looping player does not report completion, so in repeat mode 1 this
                    // listener stays silent and the track restarts by itself.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playnext();
                        }
                    });
                }


                public void playnext() {

                    SharedPreferences r = getSharedPreferences("media", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = r.edit();
                    // Only mode 2 acts. Modes 0, 1 and the default -1 leave the finished player
                    // where it stopped.
                    int repeatMode = r.getInt("rep", -1);
                    System.out.println("Ön completion called" + repeatMode);
                    switch (repeatMode) {

                        case 0: {
                            break;
                        }
                        case 1: {

                            break;
                        }
                        case 2: {
                            System.out.println("Inside REPEAT==2");
                            // stop releases the finished player, and initializeplayer then creates
                            // a fresh one with listeners before the next screen opens.
                            stop();
                            mediaPlayer = null;
                            initializeplayer(crntsong + 1);
                            // Sequence map for the next screen: 1 twentyth, 2 twentyone, 3
                            // twentytwo, 4 twentythree, 5 twentyfour, 6 twentyfive, 7 playback.
                            // Here crntsong is 6, so twentyfive opens.
                            switch (crntsong) {
                                case 1:
                                    nextIntent = new Intent(this, twentyth.class);
                                    break;
                                case 2:
                                    nextIntent = new Intent(this, twentyone.class);
                                    break;
                                case 3:
                                    nextIntent = new Intent(this, twentytwo.class);
                                    break;
                                case 4:
                                    nextIntent = new Intent(this, twentythree.class);
                                    break;
                                case 5:
                                    nextIntent = new Intent(this, twentyfour.class);
                                    break;
                                case 6:
                                    nextIntent = new Intent(this, twentyfive.class);
                                    break;
                                case 7:
                                    nextIntent = new Intent(this, playback.class);
                                    break;
                                default:
                                    break;
                            }
                            // The next screen reads autoPlay 1 in its onCreate and starts playing.
                            // This screen is not finished and stays on the back stack.
                            nextIntent.putExtra("autoPlay", 1);
                            this.startActivity(nextIntent);
                            break;

                        }
                    }

                }

                @Override
                public void onPause () {
                    System.out.println("OnPause called");
                    super.onPause();
                }

                @Override
                public void onResume () {
                    System.out.println("Onresume called");
                    super.onResume();

                    // Runs on every resume. The existing player stays in place.
                    initializeplayer(crntsong);
                }

                @Override
                protected void onDestroy() {
                    // A screen destroyed while playing, as on rotation, lets its player, poller
                    // and call listener go.
                    stop();
                    super.onDestroy();
                }

                @Override
                public boolean onKeyDown (int keyCode, KeyEvent event){
                    System.out.println("Onkeydown called key is- " + keyCode);
                    // Back stops playback before the default back handling, unless back only
                    // closes the open drawer.
                    if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
                        stop();
                    }
                    return super.onKeyDown(keyCode, event);
                }

                public void play (View v){

                    // v is null when onCreate auto-plays, so the zoom runs only for a real button
                    // tap.
                    Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

                    zoomAnimation.setFillAfter(false);
                    if (v != null)
                        v.startAnimation(zoomAnimation);

                    // A failure to start is only logged. The position read, the poller and the
                    // call listener still run afterwards.
                    try {
                        mediaPlayer.start();
                    } catch (Exception e) {
                        System.out.println("Exception");
                    }
                    // The seek bar is set to the current position at once; the first poll follows
                    // 100 ms later.
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    seekbar.setProgress((int) timeElapsed);
                    // A poller left from an earlier play is dropped, so only one runs.
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                    isrunning = true;


                    // A ringing call pauses the player and stops the poller. isrunning stays true
                    // and the listener stays registered.
                    TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // The listener of an earlier play is unregistered before it is replaced.
                    if (callStateListener != null)
                        manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                    callStateListener = new PhoneStateListener() {
                        @Override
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
                    // The listener stays active until pause or stop unregisters it.
                    manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

                }

                public void pause (View v){
                    Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                    zoomAnimation.setFillAfter(false);
                    if (v != null)
                        v.startAnimation(zoomAnimation);
                    // pause is only sent to a playing player, so tapping pause while paused or
                    // stopped does not touch it.
                    if (mediaPlayer.isPlaying()) {
                        try {
                            mediaPlayer.pause();
                        } catch (Exception e) {
                            System.out.println("Exception");
                        }
                    }
                    // The poller is removed and the call listener unregistered only after a play.
                    // isrunning stays true, so play re-registers cleanly.
                    if (isrunning) {
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                        if (manager != null) {
                            manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                        }
                    }

                }

                /**
                 * Tears down playback and resets the timers and seek bar. Afterwards mediaPlayer
                 * is null, so the next initializeplayer builds a fresh player. Any exception in the teardown is only logged, so the UI reset at the end
                 * always runs.
                 */
                public void stop () {


                    try {
                        System.out.println("Stop called");
                        if (mediaPlayer != null) {
                            // The player is rewound and released, and the field is nulled below
                            // whether or not it existed.
                            mediaPlayer.pause();
                            mediaPlayer.seekTo(0);
                            mediaPlayer.release();
                            if (isFinishing())
                                mediaPlayer.stop();
                        }
                        mediaPlayer = null;

                        // Only after a play are the poller and call listener removed; before any
                        // play there is nothing to remove.
                        if (isrunning) {
                            durationHandler.removeCallbacks(updateSeekBarTime);
                            seekbar.setProgress(0);
                            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                            if (manager != null) {
                                manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Exception");
                    }
                    // Runs even after a logged exception, so the labels and seek bar always end
                    // cleared.
                    isrunning = false;
                    duration.setText("");
                    duration2.setText("");
                    seekbar.setProgress(0);
                }

                /**
                 * Reposts itself every 100 ms, even while mediaPlayer is null, until some caller
                 * removes it from durationHandler.
                 */
                private Runnable updateSeekBarTime = new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekbar.setProgress((int) timeElapsed);
                            // duration shows the remaining time and duration2 the elapsed time,
                            // each as whole minutes and leftover seconds. For example, finalTime
                            // 245000 and elapsed 65000 give "3 min, 0 sec" remaining and "1 min, 5
                            // sec" elapsed.
                            double remtime = finalTime - timeElapsed;
                            duration.setText(String.format("%d min, %d sec",
                                    TimeUnit.MILLISECONDS.toMinutes((long) remtime),
                                    TimeUnit.MILLISECONDS.toSeconds((long) remtime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) remtime))));

                            duration2.setText(String.format("%d min, %d sec",
                                    TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
                                    TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))));
                        }
                        durationHandler.postDelayed(this, 100);


                    }
                };

                public void frwrd (View v){
                    System.gc();
                    ScaleAnimation scaledown;
                    // Shrinks the tapped button to 90 percent around its centre over 200 ms; with
                    // fill-after off it springs back.
                    scaledown = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaledown.setDuration(200);
                    scaledown.setFillAfter(false);

                    v.startAnimation(scaledown);

                    // 7 is the last position, so only a toast shows there. Here crntsong is 6, and
                    // twentyfive opens.
                    if (crntsong == 7)
                        Toast.makeText(getApplicationContext(), "This is last song", Toast.LENGTH_SHORT).show();
                    else {
                        System.out.println("Inside frwrd crntsong=" + crntsong);
                        // Playback is stopped before the next screen starts. No autoPlay extra is
                        // added, so that screen waits for a tap on play.
                        stop();
                        mediaPlayer = null;
                        switch (crntsong) {
                            case 1:
                                nextIntent = new Intent(this, twentyth.class);
                                break;
                            case 2:
                                nextIntent = new Intent(this, twentyone.class);
                                break;
                            case 3:
                                nextIntent = new Intent(this, twentytwo.class);
                                break;
                            case 4:
                                nextIntent = new Intent(this, twentythree.class);
                                break;
                            case 5:
                                nextIntent = new Intent(this, twentyfour.class);
                                break;
                            case 6:
                                nextIntent = new Intent(this, twentyfive.class);
                                break;
                            default:
                                break;
                        }
                        this.startActivity(nextIntent);
                    }

                }

                public void prev (View v){
                    System.gc();
                    ScaleAnimation scaledown;
                    scaledown = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaledown.setDuration(200);
                    scaledown.setFillAfter(false);

                    v.startAnimation(scaledown);
                    // 1 is the first position. Sequence map backwards: 2 playback, 3 twentyth, 4
                    // twentyone, 5 twentytwo, 6 twentythree, 7 twentyfour; here 6 opens
                    // twentythree.
                    if (crntsong == 1)
                        Toast.makeText(getApplicationContext(), "This is first song", Toast.LENGTH_SHORT).show();
                    else {
                        System.out.println("Inside frwrd crntsong=" + crntsong);
                        stop();
                        mediaPlayer = null;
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
                                nextIntent = new Intent(this, twentytwo.class);
                                break;
                            case 6:
                                nextIntent = new Intent(this, twentythree.class);
                                break;
                            case 7:
                                nextIntent = new Intent(this, twentyfour.class);
                                break;
                            default:
                                break;
                        }
                        this.startActivity(nextIntent);
                    }

                }

                public void rep (View v){
                    final ScaleAnimation scaledown;
                    scaledown = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaledown.setDuration(200);
                    scaledown.setFillAfter(false);

                    v.startAnimation(scaledown);

                    SharedPreferences r = getSharedPreferences("media", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = r.edit();
                    // Cycles the stored mode 0 to 1 to 2 to 0 and updates the buttons and looping
                    // to match. For example, mode 1 becomes 2 and both buttons hide. The default
                    // -1 matches no case and changes nothing.
                    int repeatMode = r.getInt("rep", -1);
                    final Button repbtn = findViewById(R.id.slash);
                    final Button oneb = findViewById(R.id.one);
                    switch (repeatMode) {

                        case 0: {
                            oneb.setVisibility(View.VISIBLE);
                            repbtn.setVisibility(View.GONE);
                            // commit writes synchronously, so a playnext that follows reads the
                            // new mode.
                            edit.putInt("rep", 1);
                            edit.commit();
                            mediaPlayer.setLooping(true);
                            break;
                        }
                        case 1: {
                            oneb.setVisibility(View.GONE);
                            repbtn.setVisibility(View.GONE);
                            edit.putInt("rep", 2);
                            edit.commit();
                            mediaPlayer.setLooping(false);
                            break;
                        }
                        case 2: {
                            oneb.setVisibility(View.GONE);
                            repbtn.setVisibility(View.VISIBLE);
                            edit.putInt("rep", 0);
                            edit.commit();
                            mediaPlayer.setLooping(false);
                            break;
                        }

                    }

                }
            }
