/*
 * Robolectric tests for the fav list, which is built from fav1 (verses) and fav2 (meanings) stored
 * under shared keys. Before each test, favourites are stored under keys 1, 2 and 5, leaving a gap
 * at 3 and 4. Most tests open the list from the home drawer and read rows from ll1, where each
 * favourite takes two TextViews, verse then meaning. Tests act through a row's popup or the
 * screen's buttons and check both the stored files and the redrawn rows.
 */
package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Set by open or by a test that follows into fav. row always reads from it.
     */
    private fav screen;

    @Before
    public void saveThreeWithAGap() {
        Host.saveFavourite(1, "Verse A", "Meaning A");
        Host.saveFavourite(2, "Verse B", "Meaning B");
        Host.saveFavourite(5, "Verse C", "Meaning C");
    }

    private void open() {
        MainActivity home = Host.launch();
        Host.drawer(home, "item27");
        screen = Host.follow(home, fav.class);
    }

    private TextView row(int child) {
        // Child 2k holds the verse and child 2k + 1 the meaning of the k-th listed favourite.
        // row(997) exists, so the layout holds at least 998 rows.
        return (TextView) ((LinearLayout) screen.findViewById(R.id.ll1)).getChildAt(child);
    }

    private String fav1(int key) {
        return Host.prefs("fav1").getString(String.valueOf(key), null);
    }

    private String fav2(int key) {
        return Host.prefs("fav2").getString(String.valueOf(key), null);
    }

    @Test
    public void listNumbersTheSavedVersesSkippingGapsAndHidesEmptyRows() {
        open();
        // Numbers are list positions, not keys: key 5 is listed as 3 because keys 3 and 4 are
        // absent.
        assertEquals("1:-  Verse A", row(0).getText().toString());
        assertEquals("1:-  Meaning A", row(1).getText().toString());
        assertEquals("2:-  Verse B", row(2).getText().toString());
        assertEquals("3:-  Verse C", row(4).getText().toString());
        assertEquals("3:-  Meaning C", row(5).getText().toString());
        assertEquals(View.VISIBLE, row(5).getVisibility());
        // Rows past the stored favourites stay in the layout but are hidden.
        assertEquals(View.GONE, row(6).getVisibility());
        assertEquals(View.GONE, row(997).getVisibility());
    }

    @Test
    public void verseAddedOnAPageIsListedWithItsMeaning() {
        // Only fav1 is cleared. fav2 still holds the seeded meanings, so the add must overwrite
        // the meaning under key 1.
        Host.prefs("fav1").edit().clear().commit();
        MainActivity home = Host.launch();
        Host.drawer(home, "item3");
        first page = Host.follow(home, first.class);
        Host.tapAndChoose(page.findViewById(R.id.doha1), R.id.item_fav);
        Host.option(page, R.id.action_fav);
        screen = Host.follow(page, fav.class);
        assertEquals("1:-  Page 3, doha 1", row(0).getText().toString());
        assertEquals("1:-  Meaning of page 3, doha 1", row(1).getText().toString());
        // The second favourite's rows stay hidden even though fav2 still holds keys 2 and 5,
        // because the list follows fav1.
        assertEquals(View.GONE, row(2).getVisibility());
    }

    @Test
    public void verseAddedWhileTheListWaitsBehindIsShownOnReturn() {
        MainActivity home = Host.launch();
        Host.drawer(home, "item27");
        // following keeps the controller, so the list can be stopped and resumed while the page is
        // in front.
        ActivityController<fav> list = Host.following(home, fav.class);
        screen = list.get();
        assertEquals(View.GONE, row(6).getVisibility());
        Host.drawer(screen, "item3");
        // The add goes to key 6, one past the highest key 5, while the list is stopped. Coming
        // back must rebuild the list, so the new favourite shows as 4.
        Host.away(list, () -> Host.tapAndChoose(Host.follow(screen, first.class).findViewById(R.id.doha1), R.id.item_fav));
        assertEquals("4:-  Page 3, doha 1", row(6).getText().toString());
        assertEquals(View.VISIBLE, row(6).getVisibility());
        assertEquals(View.VISIBLE, row(7).getVisibility());
        assertEquals(View.GONE, row(8).getVisibility());
    }

    @Test
    public void moveUpAndDownSwapWithTheNearestStoredNeighbourInBothFiles() {
        open();
        // Move up on C (key 5) swaps with key 2, the nearest stored key below, skipping the empty
        // 3 and 4 in both files.
        Host.tapAndChoose(row(4), R.id.moveup);
        assertEquals("Verse C", fav1(2));
        assertEquals("Meaning C", fav2(2));
        assertEquals("Verse B", fav1(5));
        assertEquals("Meaning B", fav2(5));
        assertEquals("2:-  Verse C", row(2).getText().toString());

        // C now sits at key 2, so move down on A swaps keys 1 and 2.
        Host.tapAndChoose(row(0), R.id.movedown);
        assertEquals("Verse C", fav1(1));
        assertEquals("Verse A", fav1(2));
        assertEquals("Meaning A", fav2(2));
        assertEquals("1:-  Verse C", row(0).getText().toString());
    }

    @Test
    public void moveStopsWithAToastAtTheFirstAndTheLast() {
        open();
        // Row 0 is the first favourite and row 4 the last. Both moves are refused, and keys 1 and
        // 5 keep their verses.
        Host.tapAndChoose(row(0), R.id.moveup);
        assertEquals("This is first doha, can't move further up", ShadowToast.getTextOfLatestToast());
        Host.tapAndChoose(row(4), R.id.movedown);
        assertEquals("This is last doha, can't move it further down", ShadowToast.getTextOfLatestToast());
        assertEquals("Verse A", fav1(1));
        assertEquals("Verse C", fav1(5));
    }

    @Test
    public void shareitSendsTheFavouriteWithItsMeaning() {
        open();
        Host.tapAndChoose(row(2), R.id.shareit);
        // Unlike a share from an audio screen, the list joins verse and meaning with a single
        // newline.
        assertEquals("Verse B\nMeaning B", Host.shared(screen));
    }

    @Test
    public void removeDeletesFromBothFilesLeavingAGapAndRedraws() {
        open();
        // Removing key 2 leaves keys 1 and 5 in both files. C stays stored under 5 but is relisted
        // as 2, and its old rows are hidden.
        Host.tapAndChoose(row(2), R.id.remove);
        assertFalse(Host.prefs("fav1").contains("2"));
        assertFalse(Host.prefs("fav2").contains("2"));
        assertEquals("Verse C", fav1(5));
        assertEquals("2:-  Verse C", row(2).getText().toString());
        assertEquals("2:-  Meaning C", row(3).getText().toString());
        assertEquals(View.GONE, row(4).getVisibility());
    }

    @Test
    public void meaningsButtonHidesAndShowsTheMeanings() {
        open();
        // set2 saves arth false and hides every meaning row. A second tap shows them again, while
        // rows past the list stay hidden.
        screen.findViewById(R.id.set2).performClick();
        Host.idle(1000);
        assertFalse(Host.prefs("pref").getBoolean("arth", true));
        assertEquals(View.GONE, row(1).getVisibility());
        assertEquals(View.VISIBLE, row(0).getVisibility());
        screen.findViewById(R.id.set2).performClick();
        assertEquals(View.VISIBLE, row(1).getVisibility());
        assertEquals(View.GONE, row(7).getVisibility());
    }

    @Test
    public void backLeavesTheScreenWithNoInterstitialLoaded() {
        open();
        // onBackPressed is called directly, and the screen must finish even with no interstitial
        // loaded.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
