package com.belbevan.myapplication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * The fields below are shared by the lifecycle callbacks, the methods that take a View and the
 * poller. Each method taking a View runs a short press animation on it before acting.
 */
public class playback extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Receives the item ids from the options menu and the drawer; see onOptionsItemSelected and
     * onNavigationItemSelected.
     */
    hidenshow hs;
    /**
     * Holds the text. onCreate sizes its direct TextView children, and it is passed to hs.onopt
     * with each options-menu choice.
     */
    LinearLayout rl;
    Bundle bundle;
    View rootView;
    /**
     * Static fields, shared by every instance; onCreate reloads both from the "pref" file under
     * the keys "arth" and "hin", each defaulting to true.
     */
    static boolean arth;
    static boolean lang;
    /**
     * The starting 30 is replaced in onCreate by the saved "textsize", which defaults to 45 when
     * nothing is saved. The size is applied in pixels, not scaled units.
     */
    float tsize = 30;
    /**
     * Built and shown once in each onCreate with the hdmsg layout and no title bar, so it appears
     * again every time the screen is created.
     */
    public Dialog dialogabt;
    /**
     * Completion handler, reached through the listener set in initializeplayer. Only repeat mode 2
     * acts: it releases the player, maps crntsong to the next screen's activity (1 to twentyth up
     * to 6 to twentyfive, and 7 back to playback) and starts it. Modes 0 and 1 do nothing here. In
     * mode 1 the player is set to loop, and a looping MediaPlayer does not report completion.
     */
    public void playnext() {
        SharedPreferences prefs = playback.this.getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        // Gives -1 when no mode has been saved yet, and -1 matches no case below.
        int REPEAT = prefs.getInt("rep", -1);
        System.out.println("Ön completion called"+REPEAT);

        switch (REPEAT) {
            case 2://Repeat all enabled
                System.out.println("Inside REPEAT==2");
                // stop nulls mediaPlayer only if its own calls do not throw first; assigning null
                // here keeps it null either way.
                stop();mediaPlayer=null;
                // With crntsong at its initial 1, this picks twentyth.
                switch (crntsong) {
                    case 1:
                        nextIntent = new Intent(playback.this, twentyth.class);
                        break;
                    case 2:
                        nextIntent = new Intent(playback.this, twentyone.class);
                        break;
                    case 3:
                        nextIntent = new Intent(playback.this, twentytwo.class);
                        break;
                    case 4:
                        nextIntent = new Intent(playback.this, twentythree.class);
                        break;
                    case 5:
                        nextIntent = new Intent(playback.this, twentyfour.class);
                        break;
                    case 6:
                        nextIntent = new Intent(playback.this, twentyfive.class);
                        break;
                    case 7:
                        nextIntent = new Intent(playback.this, playback.class);
                        break;

                }
                 // onCreate checks for autoPlay=1 and then calls play(null). frwrd and prev leave
                 // this extra out, so the screens they open wait for a press.
                 nextIntent.putExtra("autoPlay",1);
                startActivity(nextIntent);
                break;
        }

        
    }
    /**
     * Sets up in this order: toolbar and drawer toggle, keep-screen-on flag, banner ad, text size,
     * auto scroll button, player, notice dialog, repeat icons and looping, then optional autoplay.
     * The player must exist before the repeat switch, because every case there calls setLooping on
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the display awake while this window is shown, so the screen does not sleep during
        // a long track.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Matches the toolbar's drawer icon to whether the drawer is open or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // ad_layout keeps the visibility the layout gives it until an ad loads. onAdLoaded then
        // shows it, and a failure only logs the error code.
        AdView madView = findViewById(R.id.adView);
        madView.loadAd(new AdRequest.Builder().build());
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int error) {
                System.out.println("Add failed to load, interr is- "+error);
            }
            @Override
            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });

        rl = findViewById(R.id.rel1);
        // autoscrollbtn is static, so each new instance rebinds it here to its own view.
        autoscrollbtn = findViewById(R.id.v4);
        hs = new hidenshow();

        SharedPreferences sp = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Falls back to 45 when no text size has been saved.
        tsize=sp.getFloat("textsize", 45);
        arth=sp.getBoolean("arth", true);
        lang=sp.getBoolean("hin", true);
        System.out.println("size value in sharedpref is - "+tsize);

        // Apply the saved text size to every text child of the layout
        for (int i = 0; i < rl.getChildCount(); i++) {
            // Only direct children are sized. A TextView nested inside another view group keeps
            // the size from the layout.
            View child = rl.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }
        // Toggles ascrl, which the poller reads on every tick, and shows the new state in a toast.
        // The zoom animation is not kept on the button afterwards.
        autoscrollbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils
                        .loadAnimation(playback.this, R.anim.zoom_in);
                animation.setFillAfter(false);
                autoscrollbtn.startAnimation(animation);
                if (ascrl) {
                    ascrl = false;
                    Toast.makeText(getApplicationContext(), "Auto scroll disabled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Auto scroll enabled", Toast.LENGTH_LONG).show();
                    ascrl = true;
                }

            }
        });
        // mediaPlayer is an instance field, so it is null on a fresh instance and initializeplayer
        // runs here. onResume calls it again right after, and that second call only rebinds.
        if (mediaPlayer == null) {
            System.out.println("Inside mediaplayer==null");
            initializeplayer();
        } else {
            System.out.println("Inside mediaplayer != null");
        }
        // The dialog is created and shown on every creation of the screen, including after a
        // rotation.
        dialogabt = new Dialog(this);
        dialogabt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogabt.setContentView(R.layout.hdmsg);
        dialogabt.show();

        SharedPreferences prefs = playback.this.getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        Button btn = findViewById(R.id.slash);
        Button btn2 = findViewById(R.id.one);
        // Same key that rep writes and playnext reads. -1 means no mode has been saved.
        int REPEAT = prefs.getInt("rep", -1);
        System.out.println("REPEAT val is-" + REPEAT);

        // The mode decides which repeat icon shows: slash for none, one for single, neither for
        // all. With -1 no case matches, so both icons keep their layout visibility and looping
        // stays as initializeplayer set it.
        switch (REPEAT) {
            case 0://No repeat enabled
                btn2.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                mediaPlayer.setLooping(false);
                break;
            case 1://Repeat single enabled
                btn2.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
                break;
            case 2://Repeat all enabled
                btn2.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                mediaPlayer.setLooping(false);
                break;
        }
        // Autoplay happens only when the starting intent carries autoPlay=1, as playnext sets it.
        // Other extras, or none, leave the player waiting.
        Intent y=getIntent();
        if(y.getExtras()!=null){
            if(y.getIntExtra("autoPlay",-1)==1)
            play(null);
        }

    }
    /**
     * Null before initializeplayer, after stop and after a track change. rep and the repeat switch
     * in onCreate call it without a null check, so they need a player to exist.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Replaced on each play. pause and stop unregister it only while isrunning is true.
     */
    PhoneStateListener callStateListener;
    private SeekBar seekbar;
    /**
     * Both are in milliseconds. finalTime is the track length read in initializeplayer;
     * timeElapsed is the last position read by play or the poller.
     */
    private double timeElapsed = 0, finalTime = 0;
    public TextView duration,duration2;
    /**
     * Made with no Looper given, so it uses the thread that builds the activity, and the poller it
     * runs updates views on that thread.
     */
    private Handler durationHandler = new Handler();
    /**
     * Auto scroll starts on each time the screen is created.
     */
    Boolean ascrl = true;
    int counter;
    /**
     * Set by play and cleared only by stop. pause therefore leaves it true after removing the
     * poller.
     */
    boolean isrunning = false;
    public static Button autoscrollbtn;
    InterstitialAd interstitialAd=null;
    /**
     * This screen's place in the track chain. frwrd, prev and playnext choose the next activity
     * from it.
     */
    int crntsong =1;
    ScrollView scrl;

    /**
     * Creates the player when needed, reads its length into finalTime, and binds the seek bar,
     * time labels and completion listener to it. It runs on every onResume, so these bindings are
     * set again each time, pointing at whatever player exists at that moment.
     */
    public void initializeplayer() {
        System.out.println("Initilize player called");
        scrl = findViewById(R.id.scrl);

        // A new player is created only when there is none: on creation or after stop. onResume
        // keeps the current player, its position and its looping, and only rebinds the views and
        // listeners.
        if (mediaPlayer == null) {
            // MediaPlayer.create returns an already prepared player, so getDuration below can be
            // read without a separate prepare.
            mediaPlayer =  MediaPlayer.create(this, R.raw.sunderkand);
            // A new one loops when the saved repeat mode is 1, as onCreate sets it.
            mediaPlayer.setLooping(getSharedPreferences("media", Context.MODE_PRIVATE).getInt("rep", -1) == 1);
        }

        // The duration in milliseconds becomes the seek bar's maximum, so every progress value is
        // a position in ms. For example, a 6,100,000 ms track gives a maximum of 6100000.
        finalTime = mediaPlayer.getDuration();

        duration = findViewById(R.id.songDuration);
        duration2 = findViewById(R.id.songDuration2);
        seekbar = findViewById(R.id.seekBar);
        seekbar.setMax((int) finalTime);
        seekbar.setClickable(true);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the last progress value so that onStopTrackingTouch can seek to where the drag
            // ended.
            int seeked_progess;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress,
                                          boolean fromUser) {
                seeked_progess = progress;


                // The poller's own setProgress calls also arrive here, with fromUser false.
                // Checking it keeps those calls from seeking the player onto its own position.
                if (fromUser) {
                    // Called directly below rather than posted, so the seek happens right away on
                    // this thread. It then schedules one poller tick 100 ms later so the labels
                    // follow the drag.
                    class sb implements Runnable{
                        @Override
                        public void run() {
                            if (mediaPlayer != null){
                                // Jump to the selected position
                                mediaPlayer.seekTo(seeked_progess);
                            }

                            // Updating progress bar

                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    }
                    sb s=new sb();
                    s.run();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to the final drag position when the finger lifts.
                mediaPlayer.seekTo(seeked_progess);
            }
        });
        // Set again on each call. It hands completion to playnext, which acts only in repeat mode
        // 2.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playnext();
            }
        });
    }

    /**
     * Reposts itself every 100 ms until something calls removeCallbacks for it. When mediaPlayer
     * is null it skips the update but still reposts.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            int scrlpos1;
            if (mediaPlayer != null) {
                try {
                    // Guarded because this call throws on a released player. In that case
                    // timeElapsed keeps its previous value.
                    timeElapsed = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    System.out.println("Exception");
                }
                // The cast applies before the division, so the ms value becomes an int and then
                // whole seconds: 78,450 ms gives 78.
                scrlpos1 = (int) timeElapsed / 1000;

                //set seekbar progress
                seekbar.setProgress((int) timeElapsed);
                //set time remaing
                double timeRemaining = finalTime - timeElapsed;
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 125,500 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "2 min, 5 sec".
                duration.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                // Elapsed time, split the same way. At 61,900 ms it shows "1 min, 1 sec".
                duration2.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed))));
                // At each listed whole second the scroll view glides to the top of one text block.
                // With 100 ms ticks each second is seen about ten times, so the same scroll is
                // asked for repeatedly. A seek that jumps past a listed second skips its scroll,
                // and the text stays put until the next listed second.
                if (ascrl) {
                    switch (scrlpos1) {
                        case 10:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad411).getTop());
                            break;
                        case 78:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad411_2).getTop());
                            break;
                        case  124:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad411_4).getTop());
                            break;
                        case 147:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad412_1).getTop());
                            break;

                        case  164:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad412).getTop());
                            break;
                        case  188:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad412_1).getTop());
                            break;
                        case 245:scrl.smoothScrollTo(0,findViewById(R.id.all_doha528).getTop());
                            break;
                        case 280:scrl.smoothScrollTo(0,findViewById(R.id.all_doha531).getTop());
                            break;
                        case 309:scrl.smoothScrollTo(0,findViewById(R.id.all_doha534).getTop());
                            break;
                        case 342:scrl.smoothScrollTo(0,findViewById(R.id.all_doha536).getTop());
                            break;
                        case 368:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad538).getTop());
                            break;
                        case 433:scrl.smoothScrollTo(0,findViewById(R.id.all_dohad2).getTop());
                            break;
                        case 515:scrl.smoothScrollTo(0,findViewById(R.id.all_doha2).getTop());
                            break;
                        case 550:scrl.smoothScrollTo(0,findViewById(R.id.all_doha6).getTop());
                            break;
                        case 626:scrl.smoothScrollTo(0,findViewById(R.id.all_doha13).getTop());
                            break;
                        case 754:scrl.smoothScrollTo(0,findViewById(R.id.all_doha37).getTop());
                            break;
                        case 862:scrl.smoothScrollTo(0,findViewById(R.id.all_doha63).getTop());
                            break;
                        case 920:scrl.smoothScrollTo(0,findViewById(R.id.all_doha68).getTop());
                            break;
                        case 971:scrl.smoothScrollTo(0,findViewById(R.id.all_doha73).getTop());
                            break;
                        case 1025:scrl.smoothScrollTo(0,findViewById(R.id.all_doha91).getTop());
                            break;
                        case 1085:scrl.smoothScrollTo(0,findViewById(R.id.all_doha97).getTop());
                            break;
                        case 1144:scrl.smoothScrollTo(0,findViewById(R.id.all_doha103).getTop());
                            break;
                        case 1200:scrl.smoothScrollTo(0,findViewById(R.id.all_doha108).getTop());
                            break;
                        case 1274:scrl.smoothScrollTo(0,findViewById(R.id.all_doha141).getTop());
                            break;
                        case 1344:scrl.smoothScrollTo(0,findViewById(R.id.all_doha148).getTop());
                            break;
                        case 1407:scrl.smoothScrollTo(0,findViewById(R.id.all_doha154).getTop());
                            break;
                        case 1472:scrl.smoothScrollTo(0,findViewById(R.id.all_doha160).getTop());
                            break;
                        case 1532:scrl.smoothScrollTo(0,findViewById(R.id.all_doha166).getTop());
                        break;
                        case 1590:scrl.smoothScrollTo(0,findViewById(R.id.all_doha172).getTop());
                            break;
                        case 1645:scrl.smoothScrollTo(0,findViewById(R.id.all_doha177).getTop());
                            break;
                        case 1705:scrl.smoothScrollTo(0,findViewById(R.id.all_doha183).getTop());
                            break;
                        case 1774:scrl.smoothScrollTo(0,findViewById(R.id.all_doha188).getTop());
                            break;
                        case 1833:scrl.smoothScrollTo(0,findViewById(R.id.all_doha194).getTop());
                            break;
                        case 1897:scrl.smoothScrollTo(0,findViewById(R.id.all_doha200).getTop());
                            break;
                        case 1952:scrl.smoothScrollTo(0,findViewById(R.id.all_doha205).getTop());
                            break;
                        case 2011:scrl.smoothScrollTo(0,findViewById(R.id.all_doha211).getTop());
                            break;
                        case 2071:scrl.smoothScrollTo(0,findViewById(R.id.all_doha217).getTop());
                            break;
                        case 2134:scrl.smoothScrollTo(0,findViewById(R.id.all_doha222).getTop());
                            break;
                        case 2249:scrl.smoothScrollTo(0,findViewById(R.id.all_doha227).getTop());
                            break;
                        case 2364:scrl.smoothScrollTo(0,findViewById(R.id.all_doha232).getTop());
                            break;
                        case 2481:scrl.smoothScrollTo(0,findViewById(R.id.all_doha237).getTop());
                            break;
                        case 2597:scrl.smoothScrollTo(0,findViewById(R.id.all_doha242).getTop());
                            break;
                        case 2725:scrl.smoothScrollTo(0,findViewById(R.id.all_doha248).getTop());
                            break;
                        case 2839:scrl.smoothScrollTo(0,findViewById(R.id.all_doha253).getTop());
                            break;
                        case 2966:scrl.smoothScrollTo(0,findViewById(R.id.all_doha259).getTop());
                            break;
                        case 3082:scrl.smoothScrollTo(0,findViewById(R.id.all_doha264).getTop());
                            break;
                        case 3265:scrl.smoothScrollTo(0,findViewById(R.id.all_doha272).getTop());
                            break;
                        case 3368:scrl.smoothScrollTo(0,findViewById(R.id.all_doha278).getTop());
                            break;
                        case 3473:scrl.smoothScrollTo(0,findViewById(R.id.all_doha284).getTop());
                            break;
                        case 3568:scrl.smoothScrollTo(0,findViewById(R.id.all_doha289).getTop());
                            break;
                        case 3664:scrl.smoothScrollTo(0,findViewById(R.id.all_doha294).getTop());
                            break;
                        case 3778:scrl.smoothScrollTo(0,findViewById(R.id.all_doha300).getTop());
                            break;
                        case 3887:scrl.smoothScrollTo(0,findViewById(R.id.all_doha306).getTop());
                            break;
                        case 4013:scrl.smoothScrollTo(0,findViewById(R.id.all_doha311).getTop());
                            break;
                        case 4149:scrl.smoothScrollTo(0,findViewById(R.id.all_doha317).getTop());
                            break;
                        case 4272:scrl.smoothScrollTo(0,findViewById(R.id.all_doha322).getTop());
                            break;
                        case 4329:scrl.smoothScrollTo(0,findViewById(R.id.all_doha327).getTop());
                            break;
                        case 4383:scrl.smoothScrollTo(0,findViewById(R.id.all_doha332).getTop());
                            break;
                        case 4438:scrl.smoothScrollTo(0,findViewById(R.id.all_doha337).getTop());
                            break;
                        case 4492:scrl.smoothScrollTo(0,findViewById(R.id.all_doha342).getTop());
                            break;
                        case 4557:scrl.smoothScrollTo(0,findViewById(R.id.all_doha348).getTop());
                            break;
                        case 4620:scrl.smoothScrollTo(0,findViewById(R.id.all_doha354).getTop());
                            break;
                        case 4675:scrl.smoothScrollTo(0,findViewById(R.id.all_doha359).getTop());
                            break;
                        case 4730:scrl.smoothScrollTo(0,findViewById(R.id.all_doha364).getTop());
                            break;
                        case 4785:scrl.smoothScrollTo(0,findViewById(R.id.all_doha369).getTop());
                            break;
                        case 4884:scrl.smoothScrollTo(0,findViewById(R.id.all_doha374).getTop());
                            break;
                        case 4972:scrl.smoothScrollTo(0,findViewById(R.id.all_doha379).getTop());
                            break;
                        case 5116:scrl.smoothScrollTo(0,findViewById(R.id.all_doha385).getTop());
                            break;
                        case 5307:scrl.smoothScrollTo(0,findViewById(R.id.all_doha393).getTop());
                            break;
                        case 5456:scrl.smoothScrollTo(0,findViewById(R.id.all_doha398).getTop());
                            break;
                        case 5838:scrl.smoothScrollTo(0,findViewById(R.id.all_doha403).getTop());
                            break;
                        case 6023:scrl.smoothScrollTo(0,findViewById(R.id.all_doha409).getTop());
                            break;
                    }
                }
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };
    /**
     * Only logs. Neither the player nor the poller is paused here, so audio continues while the
     * screen is hidden.
     */
    @Override
    public void onPause() {
        System.out.println("OnPause called");
        super.onPause();
    }

    /**
     * After a stop, mediaPlayer is null and initializeplayer creates a fresh player at the start
     * of the track. Otherwise it keeps the current one.
     */
    @Override
    public void onResume() {
        System.out.println("Onresume called");
        super.onResume();
        initializeplayer();
    }

    /**
     * Calling stop here also clears the labels, so the views from setContentView must still be
     * bound.
     */
    @Override
    protected void onDestroy() {
        // A screen destroyed while playing, as on rotation, lets its player, poller and call
        // listener go.
        stop();
        super.onDestroy();
    }
    /**
     * The key still goes to super, so a back press reaches onBackPressed after stop and either
     * closes the drawer or leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("Onkeydown called key is- "+keyCode);
        switch (keyCode) {
            // Playback stops before the default handling, unless back then only closes the drawer.
            case KeyEvent.KEYCODE_BACK: if (!((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) stop();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An open drawer takes the first back press. Only a back press with the drawer closed leaves
     * the screen.
     */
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * action_fav stops playback first. Every item id, action_fav included, is then passed to
     * hs.onopt along with the text layout.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==R.id.action_fav){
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
        // Playback stops before hs.newact receives the chosen id, whichever item was picked.
        stop();
        hs.newact(id,this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Starts or resumes from the current position. view is null when onCreate autoplays, so the
     * animation is skipped in that case.
     */
    public void play(View view) {
        Animation animation = AnimationUtils
                .loadAnimation(this, R.anim.zoom_in);
        animation.setFillAfter(false);
        if (view != null) {
            view.startAnimation(animation);
        }

        try {
            // A null or released player throws here. The catch leaves timeElapsed unchanged, and
            // the rest of the method still runs and starts the poller.
            mediaPlayer.start();
            timeElapsed = mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            System.out.println("Exception in play(), mp.start");
        }
        // The poller is removed and posted again so that exactly one copy runs after this call.
        seekbar.setProgress((int) timeElapsed);
        // A poller left from an earlier play is dropped, so only one runs.
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        isrunning = true;
        // The listener below is registered on this service, and pause and stop unregister it from
        // the same service.
        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier play is unregistered before it is replaced.
        if (callStateListener != null)
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // On an incoming ring it pauses the audio and stops the poller. Nothing here resumes
        // playback after the call ends; the user has to press play again.
        callStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: Pause music
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    } catch (Exception e) {
                        System.out.println("Exception in mp.pause inside play->CallStateListner");
                    }
                    if (isrunning)
                        durationHandler.removeCallbacks(updateSeekBarTime);
                }
            }
        };
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    /**
     * Opens the store listing in the URI through any app that handles ACTION_VIEW. If no app does,
     * startActivity throws and the catch only logs it.
     */
    public void hddownload(View view){
        try{
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.premiumplayer"));
            startActivity(i);
        }catch(Exception e){
            System.out.println("Exception aa gi"+e.getStackTrace());
        }
    }


    /**
     * Pauses without releasing, so a later play resumes from the same position. Unlike play, view
     * must not be null here.
     */
    public void pause(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        animation.setFillAfter(false);
        view.startAnimation(animation);

        // A null player, as after stop, skips everything below except the animation.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.pause();
                } catch (Exception e) {
                    System.out.println("Exception in pause(), mp.pause");
                }
            }
            // isrunning is left true after pausing; the player stays, so a later onResume keeps
            // it paused where it is.
            if (isrunning) {
                durationHandler.removeCallbacks(updateSeekBarTime);
                final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Guards against getSystemService returning null before unregistering the call
                // listener.
                if (telephonyManager != null) {
                    telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
                }

            }
        }
    }

    /**
     * Pauses, rewinds and releases the player, then removes the poller and the call listener and
     * clears the progress display. It needs initializeplayer to have run, because it writes to
     * seekbar, duration and duration2. A second call finds mediaPlayer null and isrunning false,
     * so it only clears the display again.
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
            // Reached only if the player calls above do not throw, which is why frwrd, prev and
            // playnext also set mediaPlayer to null themselves.
            mediaPlayer = null;
            if (isrunning)
                durationHandler.removeCallbacks(updateSeekBarTime);
            seekbar.setProgress(0);
        } catch (Exception e) {
            System.out.println("Exception");
        }

        // Repeats the poller removal outside the try, so it happens even when the player calls
        // above throw.
        if (isrunning) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        // Cleared only here. A following play sets it again and registers a new listener.
        isrunning = false;
        duration.setText("");
        duration2.setText("");
        seekbar.setProgress(0);
    }

    /**
     * Opens the screen after crntsong in the chain; at 7 it only shows a toast. The new screen
     * gets no autoPlay extra, so it waits for play. This activity is not finished here.
     */
    public void frwrd(View view) {
        // Only a request to the runtime, which may ignore it.
        System.gc();



        // Shrinks the pressed view to 90% about its centre over 200 ms. setFillAfter(false) lets
        // it return to full size afterwards.
        ScaleAnimation anim = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);
        if(crntsong==7){
            Toast.makeText(getApplicationContext(), "This is last song", Toast.LENGTH_SHORT).show();

        }else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            // Stopping first releases the player before the next screen's onCreate creates its
            // own.
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 1:
                    nextIntent = new Intent(playback.this, twentyth.class);
                    break;
                case 2:
                    nextIntent = new Intent(playback.this, twentyone.class);
                    break;
                case 3:
                    nextIntent = new Intent(playback.this, twentytwo.class);
                    break;
                case 4:
                    nextIntent = new Intent(playback.this, twentythree.class);
                    break;
                case 5:
                    nextIntent = new Intent(playback.this, twentyfour.class);
                    break;
                case 6:
                    nextIntent = new Intent(playback.this, twentyfive.class);
                    break;

            }
            startActivity(nextIntent);
        }
    }
    /**
     * Mirrors frwrd: it picks the screen before crntsong, and case 2 returns to playback. crntsong
     * keeps its initial 1 in this class's code, so here prev takes the toast branch.
     */
    public void prev(View view) {
        System.gc();



        ScaleAnimation anim = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);
        if(crntsong==1){
            Toast.makeText(getApplicationContext(), "This is first song", Toast.LENGTH_SHORT).show();

        }else {
            System.out.println("Inside frwrd crntsong=" + crntsong);
            stop();
            mediaPlayer = null;
            switch (crntsong) {
                case 2:
                    nextIntent = new Intent(playback.this, playback.class);
                    break;
                case 3:
                    nextIntent = new Intent(playback.this, twentyth.class);
                    break;
                case 4:
                    nextIntent = new Intent(playback.this, twentyone.class);
                    break;
                case 5:
                    nextIntent = new Intent(playback.this, twentytwo.class);
                    break;
                case 6:
                    nextIntent = new Intent(playback.this, twentythree.class);
                    break;
                case 7:
                    nextIntent = new Intent(playback.this, twentyfour.class);
                    break;
            }
            startActivity(nextIntent);
        }
    }

    /**
     * Cycles the saved repeat mode 0 → 1 → 2 → 0 and updates the icons and looping to match. For
     * example, from 1 it saves 2, hides both icons and turns looping off, so the end of the track
     * reaches playnext. commit writes synchronously, so the next screen's onCreate reads the new
     * value. A mode of -1 that was never saved matches no case and stays as it is.
     */
    public void rep(View view) {
        ScaleAnimation anim = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(200);
        anim.setFillAfter(false);
        view.startAnimation(anim);

        SharedPreferences prefs = playback.this.getSharedPreferences("media", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        int REPEAT = prefs.getInt("rep", -1);
        Button btn = findViewById(R.id.slash);
        Button btn2 = findViewById(R.id.one);

        switch (REPEAT) {
            case 0://no repeat
                btn2.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                prefEditor.putInt("rep", 1);
                prefEditor.commit();
                mediaPlayer.setLooping(true);
                break;
            case 1://repeat single
                btn2.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                prefEditor.putInt("rep", 2);
                prefEditor.commit();
               mediaPlayer.setLooping(false);
                break;
            case 2://repeat complete
                btn2.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                prefEditor.putInt("rep", 0);
                prefEditor.commit();
                mediaPlayer.setLooping(false);
                break;


        }
    }

    /**
     * Built by playnext, frwrd and prev from crntsong just before startActivity.
     */
    Intent nextIntent;
}
