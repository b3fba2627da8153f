/*
 * Exercises the first screen, which shows one of 19 Sunderkand pages: its page buttons, the
 * meanings toggle, text size and the tap menu that adds a verse to favourites or shares it. Each
 * test reaches a page through the home screen's drawer with page(n). It checks view text, the
 * latest toast and the preference files "pref", "fav1" and "fav2". Favourites live in two files
 * keyed by the same number string: verse text in fav1 and its meaning in fav2.
 */
package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Drawer item n for n from 1 to 19 opens reading page n, so this returns the first screen
     * started for that page.
     */
    private static first page(int n) {
        MainActivity home = Host.launch();
        Host.drawer(home, "item" + n);
        return Host.follow(home, first.class);
    }

    private static String heading(first screen) {
        return ((TextView) screen.findViewById(R.id.heading)).getText().toString();
    }

    /**
     * The lookup is limited to the rel1 page body.
     */
    private static TextView text(first screen, int id) {
        return screen.findViewById(R.id.rel1).findViewById(id);
    }

    @Test
    public void drawerOpensEveryPageWithItsHeading() {
        for (int n = 1; n <= 19; n++) {
            first screen = page(n);
            assertEquals("Sunderkand, page " + n, heading(screen));
            // The shown doha carries a numbered prefix ending in "* ". Favourites and sharing drop
            // that prefix, as the checks on "Page 3, doha 2" below show.
            assertEquals("1* Page " + n + ", doha 1", text(screen, R.id.doha1).getText().toString());
        }
    }

    @Test
    public void pageButtonsWalkThePagesAndStopAtTheEnds() {
        first screen = page(1);
        // Trace from page 1: v5 only toasts, v6 goes to 2, v7 jumps to 19, v6 at 19 toasts, v5
        // goes back to 18 and v4 returns to 1.
        screen.findViewById(R.id.v5).performClick();
        assertEquals("You are already on first page of Sunderkand", ShadowToast.getTextOfLatestToast());
        assertEquals("Sunderkand, page 1", heading(screen));
        screen.findViewById(R.id.v6).performClick();
        assertEquals("Sunderkand, page 2", heading(screen));
        screen.findViewById(R.id.v7).performClick();
        assertEquals("Sunderkand, page 19", heading(screen));
        screen.findViewById(R.id.v6).performClick();
        assertEquals("You have reached last page of Sunderkand", ShadowToast.getTextOfLatestToast());
        assertEquals("Sunderkand, page 19", heading(screen));
        screen.findViewById(R.id.v5).performClick();
        assertEquals("Sunderkand, page 18", heading(screen));
        screen.findViewById(R.id.v4).performClick();
        assertEquals("Sunderkand, page 1", heading(screen));
        // The drawer changes the page in place, so the same screen object now shows page 7.
        Host.drawer(screen, "item7");
        assertEquals("Sunderkand, page 7", heading(screen));
    }

    @Test
    public void meaningsButtonShowsAndHidesTheMeanings() {
        first screen = page(4);
        Host.idle(1000);
        assertEquals(View.GONE, text(screen, R.id.arth1).getVisibility());
        screen.findViewById(R.id.set2).performClick();
        // A default of false means a true result proves that true was stored.
        assertTrue(Host.prefs("pref").getBoolean("arth", false));
        assertEquals(View.VISIBLE, text(screen, R.id.arth1).getVisibility());
        assertEquals(View.VISIBLE, text(screen, R.id.arth2).getVisibility());
        screen.findViewById(R.id.set2).performClick();
        Host.idle(1000);
        // A default of true means a false result proves that false was stored, not that the key is
        // missing.
        assertFalse(Host.prefs("pref").getBoolean("arth", true));
        assertEquals(View.GONE, text(screen, R.id.arth2).getVisibility());
        // Hiding the meanings leaves the verse itself visible.
        assertEquals(View.VISIBLE, text(screen, R.id.doha2).getVisibility());
    }

    @Test
    public void textSizeStepsThreePixelsAndIsKeptForTheNextPage() {
        first screen = page(2);
        // Sizes move in steps of 3 px: 45 + 3 = 48, then 48 - 3 - 3 = 42.
        assertEquals(45f, text(screen, R.id.doha1).getTextSize(), 0);
        Host.option(screen, R.id.action_inc);
        ViewGroup page = screen.findViewById(R.id.rel1);
        // Every rel1 child is cast to TextView, so all of them must be text views.
        for (int i = 0; i < page.getChildCount(); i++)
            assertEquals(48f, ((TextView) page.getChildAt(i)).getTextSize(), 0);
        assertEquals(48f, ((TextView) screen.findViewById(R.id.heading)).getTextSize(), 0);
        assertEquals(48f, Host.prefs("pref").getFloat("textsize", 0), 0);
        Host.option(screen, R.id.action_dec);
        Host.option(screen, R.id.action_dec);
        assertEquals(42f, Host.prefs("pref").getFloat("textsize", 0), 0);
        // A later page opened afterwards already uses 42, so the stored "textsize" carries over to
        // new screens.
        assertEquals(42f, text(page(5), R.id.arth2).getTextSize(), 0);
    }

    @Test
    public void tapOnVerseAddsTheTextAfterTheStarWithItsMeaning() {
        first screen = page(3);
        Host.tapAndChoose(text(screen, R.id.doha2), R.id.item_fav);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // With no favourites stored, the first one takes key "1".
        assertEquals("Page 3, doha 2", Host.prefs("fav1").getString("1", null));
        assertEquals("Meaning of page 3, doha 2", Host.prefs("fav2").getString("1", null));

        Host.tapAndChoose(text(screen, R.id.doha2), R.id.item_fav);
        assertEquals("Already in favourites", ShadowToast.getTextOfLatestToast());
        // A repeated add leaves a single entry.
        assertEquals(1, Host.prefs("fav1").getAll().size());
    }

    @Test
    public void newFavouriteTakesTheKeyAboveTheHighestEvenAfterGaps() {
        // Keys 2 and 7 already exist, so the new key is 7 + 1 = 8, not a free gap such as 1 or 3.
        Host.saveFavourite(2, "a", "meaning of a");
        Host.saveFavourite(7, "b", "meaning of b");
        first screen = page(9);
        Host.tapAndChoose(text(screen, R.id.doha1), R.id.item_fav);
        assertEquals("Page 9, doha 1", Host.prefs("fav1").getString("8", null));
        assertEquals("Meaning of page 9, doha 1", Host.prefs("fav2").getString("8", null));
    }

    @Test
    public void nothingIsAddedAtTheLimitOf499() {
        // This fills keys 1 to 499 before the add is tried.
        for (int k = 1; k <= 499; k++)
            Host.saveFavourite(k, "verse " + k, "meaning " + k);
        first screen = page(1);
        Host.tapAndChoose(text(screen, R.id.doha1), R.id.item_fav);
        assertEquals("You can keep at most 499 favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(499, Host.prefs("fav1").getAll().size());
    }

    @Test
    public void shareSendsTheVerseAndItsMeaning() {
        first screen = page(6);
        Host.tapAndChoose(text(screen, R.id.doha1), R.id.item_share);
        // The shared text is the verse and its meaning, split by one blank line.
        assertEquals("Page 6, doha 1\n\nMeaning of page 6, doha 1", Host.shared(screen));
    }
}
