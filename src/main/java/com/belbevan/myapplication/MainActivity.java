/*
 * Builds the home screen: a toolbar tied to the navigation drawer, a banner ad, text sized from
 * the saved preference, and one button for each audio screen. Drawer choices, options items and
 * home buttons all go to one hidenshow helper made in onCreate, together with this activity. The
 * options handler also receives the home layout. onCreate also stores a starting repeat mode in
 * "media" when none is saved yet.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Home screen and launcher: toolbar, drawer and options menu as on every screen, and one button for
 * each of the seven audio screens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate and used by openAudio, onOptionsItemSelected and onNavigationItemSelected,
     * so none of them may run before onCreate.
     */
    hidenshow hs;
    /**
     * Its direct TextView children are sized in onCreate, and it is passed to hs.onopt with every
     * options item.
     */
    ViewGroup home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer slides, and syncState makes the toolbar icon match the
        // drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // ad_layout keeps the visibility the layout gives it until an ad has actually
                // loaded.
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }
        });

        hs = new hidenshow();
        home = findViewById(R.id.home);
        // Same saved size as every other screen, so action_inc / action_dec step from it.
        float tsize = getSharedPreferences("pref", Context.MODE_PRIVATE).getFloat("textsize", 45);
        // Only direct children are resized, so TextViews nested deeper in home keep their layout
        // size. The size is applied as raw pixels, so the default 45 means 45 px whatever the
        // density.
        for (int i = 0; i < home.getChildCount(); i++) {
            View child = home.getChildAt(i);
            if (child instanceof TextView)
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        }
        // The repeat button of every audio screen steps 0 -> 1 -> 2 -> 0 only from a stored mode,
        // so the first run stores 0 (no repeat).
        SharedPreferences media = getSharedPreferences("media", Context.MODE_PRIVATE);
        // Because of the contains check, a mode chosen earlier is kept. commit writes
        // synchronously, so the value is stored before this method returns.
        if (!media.contains("rep"))
            media.edit().putInt("rep", 0).commit();
    }

    /**
     * Each home button carries its audio screen's number, 1..7, as its tag.
     */
    public void openAudio(View view) {
        // The tag must be present and parse as an int, or this throws. For example, the tag "3"
        // sends 3 and this activity to hs.newactPlay.
        hs.newactPlay(Integer.parseInt(view.getTag().toString()), this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes it and the activity stays. Only a back with the
        // drawer closed reaches the default handling.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, whichever it is, goes to hs.onopt; the return value is left to the
        // superclass.
        hs.onopt(item.getItemId(), home, this);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        hs.newact(item.getItemId(), this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed only after the helper has acted, and returning true marks the item
        // as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
