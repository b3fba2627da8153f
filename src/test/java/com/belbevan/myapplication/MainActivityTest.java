/*
 * Drives the home screen and its navigation under Robolectric, checking what each home button,
 * drawer entry and options item opens. Most tests start from Host.launch() and read the next
 * started activity from the Robolectric shadow to learn where a click led. Host.follow then yields
 * that screen so the test can carry on from it. The AUDIO table is shared by two tests.
 * Preferences read through Host.prefs carry state such as the repeat mode from one launch to the
 * next.
 */
package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher intent opens the home screen; the README's start command runs this and prints it. */
    @Test
    public void launcherShowsHomeScreen() {
        MainActivity home = Host.launch();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        Menu options = toolbar.getMenu();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        ViewGroup body = home.findViewById(R.id.home);
        assertEquals("Sunderkand", toolbar.getTitle().toString());
        assertNotNull(options.findItem(R.id.action_abt));
        // The 28 drawer entries match the names item0 to item27 that the drawer mapping test
        // walks.
        assertEquals(28, drawer.size());
        assertEquals(8, body.getChildCount());

        System.out.println("== Home screen: " + toolbar.getTitle());
        // Each child of the home body is cast to TextView here, so a non-text child would fail the
        // test with a ClassCastException.
        for (int i = 0; i < body.getChildCount(); i++)
            System.out.println("  " + ((TextView) body.getChildAt(i)).getText());
        System.out.print("== Options menu:");
        for (int i = 0; i < options.size(); i++)
            System.out.print(" [" + options.getItem(i).getTitle() + "]");
        System.out.print("\n== Drawer:");
        for (int i = 0; i < drawer.size(); i++)
            System.out.print(" [" + drawer.getItem(i).getTitle() + "]");
        System.out.println();
    }

    @Test
    public void firstRunStoresNoRepeatAndALaterRunKeepsTheSavedMode() {
        Host.launch();
        // The default of -1 separates a missing key from a stored 0, so this proves the first
        // launch wrote 0.
        assertEquals(0, Host.prefs("media").getInt("rep", -1));
        // commit() writes at once, so the second launch reads 2; the assert after it shows a later
        // launch does not reset the saved mode.
        Host.prefs("media").edit().putInt("rep", 2).commit();
        Host.launch();
        assertEquals(2, Host.prefs("media").getInt("rep", -1));
    }

    /**
     * The order matters: home button tag n uses index n - 1, and drawer items 20 to 26 use index
     * item - 20, so playback is both tag 7 and item 26.
     */
    private static final Class<?>[] AUDIO = {twentyth.class, twentyone.class, twentytwo.class,
            twentythree.class, twentyfour.class, twentyfive.class, playback.class};

    @Test
    public void homeButtonsOpenTheSevenAudioScreens() {
        MainActivity home = Host.launch();
        for (int n = 1; n <= 7; n++) {
            // Buttons are found by their tag strings "1" to "7", not by ids.
            home.findViewById(R.id.home).findViewWithTag(String.valueOf(n)).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            assertEquals(AUDIO[n - 1].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsMapToHomePagesAudioScreensAndFavourites() {
        MainActivity home = Host.launch();
        for (int item = 0; item <= 27; item++) {
            Host.drawer(home, "item" + item);
            Intent started = shadowOf(home).getNextStartedActivity();
            // For example, item 0 goes to MainActivity, item 12 goes to first, item 23 goes to
            // AUDIO[3] (twentythree) and item 27 goes to fav.
            Class<?> screen = item == 0 ? MainActivity.class : item <= 19 ? first.class
                    : item <= 26 ? AUDIO[item - 20] : fav.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            // Only reading pages carry a "page" extra, equal to the item number, such as "12" for
            // item 12; every other entry must carry none.
            assertEquals(item >= 1 && item <= 19 ? String.valueOf(item) : null, started.getStringExtra("page"));
        }
    }

    @Test
    public void drawerWorksFromEveryKindOfScreenAndCloses() {
        Host.tracks(60000);
        first page = Host.start(first.class, new Intent());
        DrawerLayout drawer = page.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // Idling lets the drawer finish opening, so the closed check below shows that choosing an
        // item closed it.
        Host.idle(1000);
        Host.drawer(page, "item0");
        Host.idle(1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Host.follow(page, MainActivity.class);
        Host.drawer(page, "item27");
        fav favourites = Host.follow(page, fav.class);

        Host.drawer(favourites, "item12");
        // Opening the drawer from favourites still passes the page number through.
        assertEquals("12", Host.follow(favourites, first.class).getIntent().getStringExtra("page"));
        Host.drawer(favourites, "item20");
        twentyth audio = Host.follow(favourites, twentyth.class);

        Host.tap(audio, "Play");
        Host.idle(2000);
        Host.drawer(audio, "item26");
        assertEquals("", ((TextView) audio.findViewById(R.id.songDuration2)).getText().toString());
        Host.follow(audio, playback.class);
    }

    @Test
    public void aboutFromAnAudioScreenShowsEveryScreenItem() {
        Host.tracks(60000);
        // Home button 3 maps to AUDIO[2], which is twentytwo.
        twentytwo audio = Host.audio(3, twentytwo.class);
        Host.option(audio, R.id.action_abt);
        IntroActivity about = Host.follow(audio, IntroActivity.class);
        ViewPager pager = about.findViewById(R.id.intro_pager);
        // The three intro pages must come in the order of the titles array.
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"Read", "Listen", "Favourites"};
        for (int i = 0; i < titles.length; i++) {
            pager.setCurrentItem(i);
            // Idling lets the pager's scroll settle before the current item is read.
            Host.idle(1000);
            assertEquals(i, pager.getCurrentItem());
            // The title's parent holds that page's image and description, so the lookups below
            // stay inside the current page and do not reach views with the same ids on other
            // pages.
            View page = (View) Host.withText(pager, titles[i]).getParent();
            assertNotNull(((ImageView) page.findViewById(R.id.intro_img)).getDrawable());
            assertTrue(((TextView) page.findViewById(R.id.intro_description)).length() > 0);
        }
    }
}
