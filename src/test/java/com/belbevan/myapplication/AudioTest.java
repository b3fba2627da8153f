/*
 * Robolectric tests that drive the audio screens through Host as a user would. Each screen is
 * opened from its home button, and the tests tap labelled buttons, choose popup and options items,
 * and advance the main looper's clock with Host.idle. Before each test every raw track is
 * registered as 185300 ms long, so elapsed and remaining labels and the seek bar can be checked as
 * exact numbers. The tests seed or read the preference files "media" (repeat mode), "pref" (text
 * size, language and meaning switches) and "fav1"/"fav2" (favourites) directly.
 */
package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @Before
    public void hostHasTheTracks() {
        // 185300 ms is 3 min 5.3 s. A test that needs a track to end sooner calls Host.tracks
        // again with a shorter length.
        Host.tracks(185300);
    }

    /**
     * Reads a label as a plain String so assertions compare text, not a CharSequence.
     */
    private static String label(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseSeekAndBackFollowTheTrack() {
        twentyth screen = Host.audio(1, twentyth.class);
        Host.tap(screen, "Play");
        // After 65300 ms of play the elapsed label reads 1 min, 5 sec. The other label reads 2
        // min, 0 sec because 185300 − 65300 = 120000 ms remain.
        Host.idle(65300);
        SeekBar bar = screen.findViewById(R.id.seekBar);
        assertEquals(185300, bar.getMax());
        // The 100 ms delta lets the bar differ slightly from the clock.
        assertEquals(65300, bar.getProgress(), 100);
        assertEquals("1 min, 5 sec", label(screen, R.id.songDuration2));
        assertEquals("2 min, 0 sec", label(screen, R.id.songDuration));

        Host.tap(screen, "Pause");
        // Ten paused seconds must not move the elapsed label.
        Host.idle(10000);
        assertEquals("1 min, 5 sec", label(screen, R.id.songDuration2));

        // The listener is driven by hand in the order a real drag calls it: start, progress with
        // fromUser true, then stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 125000, true);
        drag.onStopTrackingTouch(bar);
        Host.idle(200);
        // 125000 ms is exactly 2 min, 5 sec, so the seek takes effect even while paused.
        assertEquals("2 min, 5 sec", label(screen, R.id.songDuration2));

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // One back press must stop the track: both labels are cleared and the bar returns to 0.
        assertEquals("", label(screen, R.id.songDuration2));
        assertEquals("", label(screen, R.id.songDuration));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void repeatOneLoopsEvenOnAScreenOpenedInThatMode() {
        // Mode 1 is saved before the screen exists, so the screen must take it up at creation.
        Host.prefs("media").edit().putInt("rep", 1).commit();
        twentythree screen = Host.audio(4, twentythree.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.one).getVisibility());
        Host.tap(screen, "Play");
        Host.idle(190000);
        // 190000 ms passes the 185300 ms end. A looping track restarts and is about 4.7 s in,
        // which still reads 0 min.
        assertTrue(label(screen, R.id.songDuration2).startsWith("0 min"));
    }

    @Test
    public void repeatOneLoopsAfterComingBackFromFavourites() {
        Host.prefs("media").edit().putInt("rep", 1).commit();
        ActivityController<twentyfive> shown = Host.audioScreen(6, twentyfive.class);
        twentyfive screen = shown.get();
        // The screen is paused and stopped while favourites opens over it, then restarted and
        // resumed. Repeat one must still loop after that return.
        Host.away(shown, () -> {
            Host.option(screen, R.id.action_fav);
            Host.follow(screen, fav.class);
        });
        Host.tap(screen, "Play");
        Host.idle(190000);
        assertTrue(label(screen, R.id.songDuration2).startsWith("0 min"));
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesItAndTheTrackPlaysOn() {
        twentytwo screen = Host.audio(3, twentytwo.class);
        Host.tap(screen, "Play");
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        Host.idle(2050);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle(1000);
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        Host.idle(100);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(screen.isFinishing());
        // 2050 + 1000 ms of play reads 3 sec, so the two back events closed the drawer without
        // stopping the track.
        assertEquals("0 min, 3 sec", label(screen, R.id.songDuration2));
        Host.tap(screen, "Pause");
        Host.idle(2000);
        assertEquals("0 min, 3 sec", label(screen, R.id.songDuration2));
        Host.tap(screen, "Play");
        // Play after a pause resumes from 3 s rather than restarting, so one more second reads 4
        // sec.
        Host.idle(1000);
        assertEquals("0 min, 4 sec", label(screen, R.id.songDuration2));
    }

    @Test
    public void afterLeavingAndComingBackPauseStopsTheTimeUpdates() {
        ActivityController<twentyth> shown = Host.audioScreen(1, twentyth.class);
        twentyth screen = shown.get();
        Host.tap(screen, "Play");
        Host.away(shown, () -> {
            Host.option(screen, R.id.action_abt);
            Host.follow(screen, IntroActivity.class);
        });
        Host.idle(2000);
        Host.tap(screen, "Pause");
        Host.idle(2000);
        // Duration.ZERO means nothing is left queued on the main looper. The pause must end the
        // periodic label updates even after the screen went away and came back.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aScreenRecreatedWhilePlayingLetsItsTrackGo() {
        ActivityController<playback> shown = Host.audioScreen(7, playback.class);
        playback gone = shown.get();
        Host.tap(gone, "Play");
        Host.idle(2000);
        // recreate destroys this instance and builds a new one. Both the old and the new
        // instance's labels must be empty three seconds later.
        shown.recreate();
        Host.idle(3000);
        assertEquals("", label(gone, R.id.songDuration2));
        assertEquals("", label(shown.get(), R.id.songDuration2));
    }

    @Test
    public void playTappedTwiceLeavesNoCallListenerBehindOnceStopped() {
        twentyfour screen = Host.audio(5, twentyfour.class);
        Host.tap(screen, "Play");
        // Play is tapped twice before Next stops the track. The ringing call then comes after the
        // stop, and the next screen must still open normally.
        Host.tap(screen, "Play");
        Host.tap(screen, "Next");
        TelephonyManager phone = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        Host.follow(screen, twentyfive.class);
    }

    @Test
    public void ringingCallPausesPlayback() {
        twentyth screen = Host.audio(1, twentyth.class);
        Host.tap(screen, "Play");
        Host.idle(3050);
        // 3050 ms reads 3 sec. The ringing call must freeze that label for 20000 ms, and the Play
        // tap that follows must not move it within 200 ms.
        assertEquals("0 min, 3 sec", label(screen, R.id.songDuration2));
        TelephonyManager phone = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        Host.idle(20000);
        assertEquals("0 min, 3 sec", label(screen, R.id.songDuration2));
        Host.tap(screen, "Play");
        Host.idle(200);
        assertEquals("0 min, 3 sec", label(screen, R.id.songDuration2));
    }

    @Test
    public void repeatCyclesTheModesAndEveryAudioScreenShowsTheSavedOne() {
        twentyone screen = Host.audio(2, twentyone.class);
        View slash = screen.findViewById(R.id.slash), one = screen.findViewById(R.id.one);
        assertEquals(View.VISIBLE, slash.getVisibility());
        assertEquals(View.GONE, one.getVisibility());
        // Repeat cycles 0 → 1 → 2 → 0. slash shows for 0, one shows for 1, and both are hidden for
        // 2. Each step is stored in "media" at once.
        Host.tap(screen, "Repeat");
        assertEquals(1, Host.prefs("media").getInt("rep", -1));
        assertEquals(View.GONE, slash.getVisibility());
        assertEquals(View.VISIBLE, one.getVisibility());
        Host.tap(screen, "Repeat");
        assertEquals(2, Host.prefs("media").getInt("rep", -1));
        assertEquals(View.GONE, slash.getVisibility());
        assertEquals(View.GONE, one.getVisibility());

        // A screen opened later reads mode 2 from "media" at creation, and its own tap wraps the
        // mode to 0.
        playback other = Host.audio(7, playback.class);
        assertEquals(View.GONE, other.findViewById(R.id.slash).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.one).getVisibility());
        Host.tap(other, "Repeat");
        assertEquals(0, Host.prefs("media").getInt("rep", -1));
        assertEquals(View.VISIBLE, other.findViewById(R.id.slash).getVisibility());
    }

    @Test
    public void nextAndPrevOpenTheNeighboursAndStopThisTrack() {
        twentytwo screen = Host.audio(3, twentytwo.class);
        Host.tap(screen, "Play");
        Host.idle(2000);
        // Next clears this screen's elapsed label, so the track is stopped before the neighbour is
        // started.
        Host.tap(screen, "Next");
        assertEquals("", label(screen, R.id.songDuration2));
        Host.follow(screen, twentythree.class);
        Host.tap(screen, "Prev");
        // Prev is tapped on the same screen 3, so its previous neighbour is twentyone, as its next
        // is twentythree.
        Host.follow(screen, twentyone.class);
    }

    @Test
    public void theChainStopsWithAToastAtItsTwoEnds() {
        // The chain ends are not in home-button order: screen 7 is the first song and screen 6 the
        // last. At either end nothing is started.
        playback first = Host.audio(7, playback.class);
        Host.tap(first, "Prev");
        assertEquals("This is first song", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        twentyfive last = Host.audio(6, twentyfive.class);
        Host.tap(last, "Next");
        assertEquals("This is last song", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void playAllOpensTheNextScreenWhichPlaysByItselfAndTheLastWrapsToTheFirst() {
        // With 5000 ms tracks, 6000 ms of idle is enough to reach the end.
        Host.tracks(5000);
        twentyfive last = Host.audio(6, twentyfive.class);
        Host.tap(last, "Play");
        Host.idle(6000);
        assertNull("mode 0 stops at the end", shadowOf(last).getNextStartedActivity());

        // Two taps move the mode from the stored 0 to 2, the mode in which a track's end starts
        // the next screen. Screen 6 is last, so the next screen wraps to screen 7.
        Host.tap(last, "Repeat");
        Host.tap(last, "Repeat");
        Host.tap(last, "Play");
        Host.idle(6000);
        Intent next = shadowOf(last).getNextStartedActivity();
        assertEquals(playback.class.getName(), next.getComponent().getClassName());
        // The next screen receives autoPlay 1. When started with it, the screen plays without a
        // tap and reads 2 sec after 2050 ms.
        assertEquals(1, next.getIntExtra("autoPlay", -1));
        playback first = Host.start(playback.class, next);
        Host.idle(2050);
        assertEquals("0 min, 2 sec", label(first, R.id.songDuration2));
    }

    @Test
    public void playbackScrollsToTheVerseOfTheSecondReachedUnlessTurnedOff() {
        playback screen = Host.audio(7, playback.class);
        ScrollView scroll = screen.findViewById(R.id.scrl);
        Host.tap(screen, "Play");
        // At 79000 ms the view must be scrolled so that all_dohad411_2 is at its top. Checking top
        // > 0 rules out a scroll that merely stayed at 0.
        Host.idle(79000);
        int top = screen.findViewById(R.id.all_dohad411_2).getTop();
        assertTrue(top > 0);
        assertEquals(top, scroll.getScrollY());

        // v4 toggles auto scroll. While it is off, 46000 more ms leave the scroll where it was.
        screen.findViewById(R.id.v4).performClick();
        assertEquals("Auto scroll disabled", ShadowToast.getTextOfLatestToast());
        Host.idle(46000);
        assertEquals(top, scroll.getScrollY());
        screen.findViewById(R.id.v4).performClick();
        assertEquals("Auto scroll enabled", ShadowToast.getTextOfLatestToast());
        // At 79000 + 46000 + 23000 = 148000 ms, re-enabled scrolling jumps to the verse reached by
        // then, all_dohad412_1.
        Host.idle(23000);
        assertEquals(screen.findViewById(R.id.all_dohad412_1).getTop(), scroll.getScrollY());
    }

    @Test
    public void hdMessageOpensTheStorePage() {
        playback screen = Host.audio(7, playback.class);
        // The HD message is a dialog already showing when the screen opens. Its Get HD button must
        // start a VIEW intent for the store page.
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        Host.withText(message.getWindow().getDecorView(), "Get HD").performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.premiumplayer", store.getDataString());
    }

    @Test
    public void languageAndMeaningButtonsSwapAndHideTheTexts() {
        twentyone screen = Host.audio(2, twentyone.class);
        ViewGroup texts = screen.findViewById(R.id.rel1);
        // set1 switches the verse language and saves hin false. Each original text hides and its
        // _1 counterpart shows, with the meaning following the same switch.
        screen.findViewById(R.id.set1).performClick();
        Host.idle(1000);
        assertFalse(Host.prefs("pref").getBoolean("hin", true));
        assertEquals(View.GONE, texts.findViewById(R.id.doha1).getVisibility());
        assertEquals(View.VISIBLE, texts.findViewById(R.id.doha1_1).getVisibility());
        assertEquals(View.VISIBLE, texts.findViewById(R.id.arth1_1).getVisibility());
        assertEquals(View.GONE, texts.findViewById(R.id.arth1).getVisibility());
        // set2 saves arth false, which also hides the meaning in the other language.
        screen.findViewById(R.id.set2).performClick();
        Host.idle(1000);
        assertFalse(Host.prefs("pref").getBoolean("arth", true));
        assertEquals(View.GONE, texts.findViewById(R.id.arth1_1).getVisibility());

        // Switching the language back while meanings are off shows doha1 but keeps both of its
        // meanings hidden.
        screen.findViewById(R.id.set1).performClick();
        Host.idle(1000);
        assertTrue(Host.prefs("pref").getBoolean("hin", false));
        assertEquals(View.VISIBLE, texts.findViewById(R.id.doha1).getVisibility());
        assertEquals(View.GONE, texts.findViewById(R.id.arth1).getVisibility());
        assertEquals(View.GONE, texts.findViewById(R.id.doha1_1).getVisibility());
        screen.findViewById(R.id.set2).performClick();
        assertTrue(Host.prefs("pref").getBoolean("arth", false));
        assertEquals(View.VISIBLE, texts.findViewById(R.id.arth1).getVisibility());
    }

    @Test
    public void tapOnVerseAddsItWithTheMeaningTwoPlacesOnOrSharesIt() {
        twentyfour screen = Host.audio(5, twentyfour.class);
        // A tap on a verse opens a popup. item_fav stores the verse in fav1 and its meaning in
        // fav2 under one key, which is 1 on an empty store.
        Host.tapAndChoose(screen.findViewById(R.id.doha1), R.id.item_fav);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals("Ramayan Arti, verse 1", Host.prefs("fav1").getString("1", null));
        assertEquals("Meaning of Ramayan Arti, verse 1", Host.prefs("fav2").getString("1", null));
        // The English verse doha2_1 saves with its English meaning, not the original one.
        Host.tapAndChoose(screen.findViewById(R.id.doha2_1), R.id.item_fav);
        assertEquals("Ramayan Arti, English verse 2", Host.prefs("fav1").getString("2", null));
        assertEquals("English meaning of Ramayan Arti, verse 2", Host.prefs("fav2").getString("2", null));

        Host.tapAndChoose(screen.findViewById(R.id.doha3), R.id.item_share);
        // Share from an audio screen joins verse and meaning with a blank line between them.
        assertEquals("Ramayan Arti, verse 3\n\nMeaning of Ramayan Arti, verse 3", Host.shared(screen));
    }

    @Test
    public void favouritesFromAudioScreensKeepTheDuplicateKeyAndLimitRules() {
        Host.saveFavourite(2, "Hanuman Chalisa, verse 1", "its meaning");
        Host.saveFavourite(7, "x", "y");
        twentyth screen = Host.audio(1, twentyth.class);
        Host.tapAndChoose(screen.findViewById(R.id.doha1), R.id.item_fav);
        // A verse whose text is already stored is refused, even though it sits under key 2 rather
        // than under this screen's own position.
        assertEquals("Already in favourites", ShadowToast.getTextOfLatestToast());
        Host.tapAndChoose(screen.findViewById(R.id.doha2), R.id.item_fav);
        // With keys 2 and 7 stored, the new favourite goes to 8, one past the highest key, not
        // into the gap at 1.
        assertEquals("Hanuman Chalisa, verse 2", Host.prefs("fav1").getString("8", null));
        assertEquals("Meaning of Hanuman Chalisa, verse 2", Host.prefs("fav2").getString("8", null));

        // Keys 1..499 overwrite the earlier entries, 8 included, so exactly 499 favourites are
        // stored, which is the limit.
        for (int k = 1; k <= 499; k++)
            Host.saveFavourite(k, "verse " + k, "meaning " + k);
        Host.tapAndChoose(screen.findViewById(R.id.doha3), R.id.item_fav);
        assertEquals("You can keep at most 499 favourites", ShadowToast.getTextOfLatestToast());
        // The refused add leaves the count at 499.
        assertEquals(499, Host.prefs("fav1").getAll().size());
    }

    @Test
    public void textSizeStepsEveryTextAndTheNextScreenUsesIt() {
        twentyfive screen = Host.audio(6, twentyfive.class);
        // The text size starts at the default 45, and action_inc gives 48 on every text in rel1, a
        // step of 3 px.
        Host.option(screen, R.id.action_inc);
        ViewGroup texts = screen.findViewById(R.id.rel1);
        for (int i = 0; i < texts.getChildCount(); i++)
            assertEquals(48f, ((TextView) texts.getChildAt(i)).getTextSize(), 0);
        // Two decrements from 48 store 42. A screen opened afterwards reads that value from "pref"
        // at creation.
        Host.option(screen, R.id.action_dec);
        Host.option(screen, R.id.action_dec);
        assertEquals(42f, Host.prefs("pref").getFloat("textsize", 0), 0);
        twentytwo next = Host.audio(3, twentytwo.class);
        assertEquals(42f, ((TextView) next.findViewById(R.id.arth2_1)).getTextSize(), 0);
    }
}
