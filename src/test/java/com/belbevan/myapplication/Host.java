package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

/** What the phone does for the tests: starts screens, passes taps and menu choices, lets time pass. */
final class Host {
    private Host() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The launcher's start: the home screen. */
    static MainActivity launch() {
        return start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the screen that {@code from} asked for last, which must be {@code screen}. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return following(from, screen).get();
    }

    /** As {@link #follow}, keeping the screen's lifecycle for the test to move on. */
    static <T extends Activity> ActivityController<T> following(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen goes behind another one, then comes back, as when the user returns with back. */
    static void away(ActivityController<?> screen, Runnable meanwhile) {
        screen.pause().stop();
        meanwhile.run();
        screen.restart().resume();
    }

    static void drawer(Activity screen, String item) {
        int id = screen.getResources().getIdentifier(item, "id", screen.getPackageName());
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    static void option(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
    }

    /** Taps the view, then chooses the item of the popup menu that the tap opened. */
    static void tapAndChoose(View view, int item) {
        view.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** The text that a share started by {@code screen} sends, through the chooser. */
    static String shared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores favourites as the app does: verse in "fav1", meaning in "fav2", under one key. */
    static void saveFavourite(int key, String verse, String meaning) {
        prefs("fav1").edit().putString(String.valueOf(key), verse).commit();
        prefs("fav2").edit().putString(String.valueOf(key), meaning).commit();
    }

    /** The host's part of playing audio: the seven raw tracks, each {@code millis} long. */
    static void tracks(int millis) {
        String root = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        for (int track : new int[] {R.raw.sunderkand, R.raw.hanuman_chalisa, R.raw.bb, R.raw.hastak,
                R.raw.arti_hanuman, R.raw.arti_belbevan, R.raw.ramarti})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + track), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** Opens audio screen n (1..7) with its button on the home screen. */
    static <T extends Activity> T audio(int n, Class<T> screen) {
        return audioScreen(n, screen).get();
    }

    /** As {@link #audio}, keeping the screen's lifecycle for the test to move on. */
    static <T extends Activity> ActivityController<T> audioScreen(int n, Class<T> screen) {
        MainActivity home = launch();
        home.findViewById(R.id.home).findViewWithTag(String.valueOf(n)).performClick();
        return following(home, screen);
    }

    /** The view under {@code root} that shows exactly {@code text}, such as a button without an id. */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
            if (((TextView) view).getText().toString().equals(text))
                return view;
        throw new AssertionError("no view shows " + text);
    }

    static void tap(Activity screen, String text) {
        withText(screen.getWindow().getDecorView(), text).performClick();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
