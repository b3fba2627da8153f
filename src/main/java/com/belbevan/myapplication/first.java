/*
 * Shows one of 19 pages of verses inside a navigation-drawer screen with a banner ad, and lets the
 * user resize text, show or hide the meanings, and save or share a verse. createpage inflates the
 * chosen page layout into the ll1 container, then walks the direct children of that page's rel1
 * layout: it applies the saved text size, gives "doha"-tagged text a tap handler, and slides
 * "arth"-tagged text in or out according to the stored "arth" flag. A tap on a doha goes to add,
 * which stores the verse and its meaning in favdoha and favarth and opens a popup. onMenuItemClick
 * then either saves the pair into the "fav1" and "fav2" preference files under a shared numeric
 * key, or sends it through a share chooser. Text size and the meaning flag are kept in the "pref"
 * file and reread on every page change.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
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

import java.util.Map;

public class first extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {
    Bundle bundle;
    /**
     * Meaning text that add captures for the tapped doha; onMenuItemClick saves or shares it with
     * favdoha.
     */
    String favarth;
    View view;
    LinearLayout main;
    LayoutInflater inflater;
    /**
     * Points at the rel1 layout of the page now shown. createpage reassigns it after each
     * inflation, so it is null until the first createpage call, and the menu and meaning-button
     * handlers act on whichever page is current.
     */
    public RelativeLayout rl;
    /**
     * Static, so one set of references is shared by every instance of this activity. The most
     * recently created instance rebinds them in onCreate.
     */
    public static TextView firstpage, prev, next, last, head;
    /**
     * Text size in pixels. The initial 36 is replaced in onCreate and again in createpage from the
     * "textsize" preference.
     */
    float tsize = 36;
    /**
     * Page number from 1 to 19. The prev and next handlers use it and check these bounds before
     * stepping.
     */
    int crntpage = 1;
    /**
     * Verse text of the last tapped doha, with anything up to the first "*" removed and then
     * trimmed by add.
     */
    String favdoha;
    hidenshow hs;
    Intent i;
    /**
     * Whether meanings are shown. It mirrors the "arth" preference and is rewritten from it by the
     * toggle button and by createpage.
     */
    public static boolean arth;
    /**
     * Loaded from the "hin" preference in onCreate, defaulting to true.
     */
    public static boolean lang;
    InterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The drawer, the ad and the views used by createpage are set up first, and the page is
        // built only at the end, because createpage writes to head, main and the four navigation
        // labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home icon to the drawer, and syncState draws the icon in
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        setTitle(getResources().getString(R.string.app_name));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The ad container is made visible only once an ad has loaded. A failed load is printed
        // and leaves the container as the layout defines it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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
        // These lookups must run before createpage, which uses every one of them.
        head = findViewById(R.id.heading);
        main = findViewById(R.id.ll1);
        firstpage = findViewById(R.id.v4);
        prev = findViewById(R.id.v5);
        next = findViewById(R.id.v6);
        last = findViewById(R.id.v7);
        hs = new hidenshow();
        // Toggles the meanings on the current page and saves the new state.
        final Button arthbtn = findViewById(R.id.set2);
        arthbtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(first.this, R.anim.zoom_in);
                animation.setFillAfter(false);
                v.startAnimation(animation);
                // The flag is read back from storage before being flipped, so the toggle follows
                // the saved value. For example, stored false becomes true, is committed
                // synchronously, and showArth slides the meanings in.
                SharedPreferences settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
                first.arth = settings.getBoolean("arth", false);
                arth = !arth;
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("arth", arth);
                editor.commit();
                // rl is the rel1 layout of the page now on screen, so only that page's meanings
                // animate.
                if (arth)
                    showArth(rl);
                else
                    hideArth(rl);
            }
        });
        // The first and last labels jump straight to pages 1 and 19.
        firstpage.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                createpage(1);

            }
        });

        last.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                createpage(19);
            }
        });
        prev.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 has no previous page, so a toast is shown instead of calling
                // createpage(0), which would match no case.
                if (crntpage != 1)
                    createpage(crntpage - 1);
                else
                    Toast.makeText(first.this, "You are already on first page of Sunderkand", Toast.LENGTH_SHORT).show();
            }
        });
        next.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 19 is the last page, so stepping stops there with a toast.
                if (crntpage != 19)
                    createpage(crntpage + 1);
                else
                    Toast.makeText(first.this, "You have reached last page of Sunderkand", Toast.LENGTH_SHORT).show();
            }
        });

        // These are first-run defaults: 45 px text, meanings on, "hin" on. createpage rereads both
        // "textsize" and "arth" with its own defaults.
        SharedPreferences shpref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        tsize = shpref.getFloat("textsize", 45F);
        arth = shpref.getBoolean("arth", true);
        lang = shpref.getBoolean("hin", true);
        System.out.println("size value in sharedpref is - " + tsize);
        // The "page" extra is a number held as a string, for example "7" opens page 7. If extras
        // exist but "page" is absent or not numeric, parseInt throws NumberFormatException.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            crntpage = Integer.parseInt(extras.getString("page"));
        } else
            crntpage = 1;

        // Only values from 1 to 19 match a case in createpage and inflate a layout.
        createpage(crntpage);
        bundle = new Bundle();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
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
        int id = item.getItemId();

        // Both size actions resize the children of rl, the current page's layout, and save the
        // result.
        if (id == R.id.action_inc) {
            incsize(rl);
            return true;
        }
        if (id == R.id.action_dec) {
            decsize(rl);
            return true;
        }
        // Opens the favourites screen.
        if (id == R.id.action_fav) {
            i = new Intent(getApplicationContext(), fav.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.action_fav) {
            i = new Intent(getApplicationContext(), fav.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        // item0 goes to MainActivity. item1 to item19 redraw this activity in place through
        // createpage. item20 to item25, item26 and item27 start other activities.
        if (id == R.id.item0) {
            i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        } else if (id == R.id.item1) {
            createpage(1);
        } else if (id == R.id.item2) {
            createpage(2);
        } else if (id == R.id.item3) {
            createpage(3);
        } else if (id == R.id.item4) {
            createpage(4);
        } else if (id == R.id.item5) {
            createpage(5);
        } else if (id == R.id.item6) {
            createpage(6);
        } else if (id == R.id.item7) {
            createpage(7);
        } else if (id == R.id.item8) {
            createpage(8);
        } else if (id == R.id.item9) {
            createpage(9);
        } else if (id == R.id.item10) {
            createpage(10);
        } else if (id == R.id.item11) {
            createpage(11);
        } else if (id == R.id.item12) {
            createpage(12);
        } else if (id == R.id.item13) {
            createpage(13);
        } else if (id == R.id.item14) {
            createpage(14);
        } else if (id == R.id.item15) {
            createpage(15);
        } else if (id == R.id.item16) {
            createpage(16);
        } else if (id == R.id.item17) {
            createpage(17);
        } else if (id == R.id.item18) {
            createpage(18);
        } else if (id == R.id.item19) {
            createpage(19);
        } else if (id == R.id.item20) {
            i = new Intent(getApplicationContext(), twentyth.class);
            startActivity(i);
        } else if (id == R.id.item21) {
            i = new Intent(getApplicationContext(), twentyone.class);
            startActivity(i);
        } else if (id == R.id.item22) {
            i = new Intent(getApplicationContext(), twentytwo.class);
            startActivity(i);
        } else if (id == R.id.item23) {
            i = new Intent(getApplicationContext(), twentythree.class);
            startActivity(i);
        } else if (id == R.id.item24) {
            i = new Intent(getApplicationContext(), twentyfour.class);
            startActivity(i);
        } else if (id == R.id.item25) {
            i = new Intent(getApplicationContext(), twentyfive.class);
            startActivity(i);
        } else if (id == R.id.item26) {
            i = new Intent(getApplicationContext(), playback.class);
            startActivity(i);
        } else if (id == R.id.item27) {
            i = new Intent(getApplicationContext(), fav.class);
            startActivity(i);
        }

        // The drawer is closed after any selection. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only direct children of the group are examined. Each TextView child must carry a tag, since
     * its tag is dereferenced with toString.
     */
    public static void hideArth(final ViewGroup myViewGroup) {
        for (int i = 0; i < myViewGroup.getChildCount(); i++) {
            View child = myViewGroup.getChildAt(i);
            if (child instanceof TextView) {
                if (child.getTag().toString().equals("arth")) {
                    final View c = child;
                    // Slides the meaning 3000 px to the right over one second. setFillAfter keeps
                    // it at the end position until it is hidden.
                    Animation anim = new TranslateAnimation(0, 3000, 0, 0);
                    anim.setDuration(1000);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // GONE is set only once the slide ends, so the movement stays visible
                            // and the view afterwards takes no space in the layout.
                            c.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    c.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Slides every "doha"-tagged child in from 4000 px to the left. It is made VISIBLE right after
     * the animation starts, and that has no effect on a view already shown.
     */
    public static void showHindi(final ViewGroup myViewGroup) {
        for (int i = 0; i < myViewGroup.getChildCount(); i++) {
            View child = myViewGroup.getChildAt(i);
            if (child instanceof TextView) {
                if (child.getTag().toString().equals("doha")) {
                    final View c = child;

                    Animation anim = new TranslateAnimation(-4000, 0, 0, 0);
                    anim.setDuration(1000);
                    anim.setFillAfter(true);
                    c.startAnimation(anim);
                    c.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Reverses hideArth. Each "arth" child slides in from 4000 px to the right and is set VISIBLE
     * at once, which undoes the GONE left by an earlier hide.
     */
    public static void showArth(final ViewGroup myViewGroup) {
        for (int i = 0; i < myViewGroup.getChildCount(); i++) {
            View child = myViewGroup.getChildAt(i);
            if (child instanceof TextView) {
                if (child.getTag().toString().equals("arth")) {
                    final View c = child;

                    Animation anim = new TranslateAnimation(4000, 0, 0, 0);
                    anim.setDuration(1000);
                    anim.setFillAfter(true);
                    c.startAnimation(anim);
                    c.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Handles a tap on a doha. It stores the doha text in favdoha and the following meaning in
     * favarth for the popup menu, then shows the popup. onMenuItemClick reads both fields, so they
     * must be set here first.
     */
    public void add(View v) {
        TextView t = (TextView) v;
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animation.setFillAfter(false);
        t.startAnimation(animation);
        // findViewById returns the first view in the activity carrying this id, which is the
        // tapped view when ids are unique.
        TextView tv = findViewById(v.getId());
        favdoha = tv.getText().toString();
        int i = 0;
        // Every child of rel1 is cast to TextView, so any other child type would throw
        // ClassCastException.
        RelativeLayout myRelativeLayout = (RelativeLayout) this.findViewById(R.id.rel1);
        // the meaning text follows right after the matching doha
        for (i = 0; i < myRelativeLayout.getChildCount(); i++) {
            TextView s = (TextView) myRelativeLayout.getChildAt(i);
            // The loop matches on text, not on identity. Incrementing i before break leaves it on
            // the next child. For example, a doha found at index 4 gives index 5, its meaning. If
            // nothing matches, i ends at the child count, getChildAt returns null, and reading its
            // text throws.
            if (s.getText().toString().equals(favdoha)) {
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                i++;
                break;
            } else {
                System.out.println("###############################");
            }
        }
        TextView v2 = (TextView) myRelativeLayout.getChildAt(i);
        favarth = v2.getText().toString();
        System.out.println("doha to be added is-" + favdoha);
        // Text up to and including the first "*" is dropped. For example, "12* words" becomes "
        // words", then trim gives "words". Text without "*" is kept whole.
        if (favdoha.contains("*"))
            favdoha = favdoha.substring(favdoha.indexOf("*") + 1);
        System.out.println("doha to be added is-" + favdoha);
        favdoha = favdoha.trim();
        favarth = favarth.trim();
        System.out.println("doha to be added is-" + favdoha);
        System.out.println("arth to be added is-" + favarth);
        // The popup is anchored to the tapped verse, and this activity receives its clicks through
        // onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(first.this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item_fav entry saves the verse. Every other popup item falls to the share branch.
        if (item.getItemId() == R.id.item_fav) {
            final SharedPreferences favpref = getSharedPreferences("fav1", Context.MODE_PRIVATE);
            final SharedPreferences favpref2 = getSharedPreferences("fav2", Context.MODE_PRIVATE);
            // fav1 holds verses and fav2 holds meanings under the same numeric key, so only fav1
            // is needed for the limit, duplicate and key checks.
            Map<String, ?> map = favpref.getAll();
            boolean max = false;
            // Saving is refused once fav1 holds 499 or more entries.
            if (map.size() >= 499) {
                Toast.makeText(this, getResources().getString(R.string.favmax), Toast.LENGTH_SHORT).show();
                max = true;
            }
            if (!max) {
                boolean enter = false;
                // The duplicate check is a substring match. Any stored doha that contains favdoha
                // counts as already saved, not only an exact one.
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    String s = entry.getValue().toString();
                    if (s.contains(favdoha)) {
                        Toast.makeText(first.this, getResources().getString(R.string.alfav), Toast.LENGTH_SHORT).show();
                        enter = true;
                        break;
                    }
                }
                if (!enter) {
                    int max_num = 0;
                    // Every key must parse as an int, otherwise NumberFormatException is thrown.
                    // The new key is one above the largest, so keys 1, 2 and 5 give 6, an empty
                    // store gives 1, and gaps left by removed keys are not refilled.
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
                        int k = Integer.parseInt(entry.getKey());
                        if (max_num < k)
                            max_num = k;
                    }
                    max_num++;
                    SharedPreferences.Editor editor = favpref.edit();
                    SharedPreferences.Editor editor2 = favpref2.edit();
                    // Both files get the same key, so a verse and its meaning can be paired later.
                    // Each commit writes synchronously, fav1 first.
                    editor.putString(String.valueOf(max_num), favdoha);
                    editor2.putString(String.valueOf(max_num), favarth);
                    editor.commit();
                    editor2.commit();
                    Toast.makeText(first.this, getResources().getString(R.string.favadd), Toast.LENGTH_SHORT).show();
                }
                // The click counts as handled whether the verse was saved, already present, or
                // refused at the limit.
                return true;
            }
            return true;
        } else {
            // Shares the verse and its meaning, separated by a blank line, through the system
            // chooser with a fixed subject. Any exception thrown while building or starting the
            // intent is caught and ignored, so the tap then does nothing.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Belbevan");
                sendIntent.putExtra(Intent.EXTRA_TEXT, favdoha.trim() + "\n\n" + favarth);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {

            }
            return true;
        }

    }

    @Override
    public void onResume() {
        System.out.println("Onresume called");
        super.onResume();
    }

    /**
     * getTextSize returns pixels, so each TextView grows by 3 px from its own current size. tsize
     * ends as the last TextView's new size, for example 45 becomes 48. That value is copied to the
     * navigation labels and heading and saved, and if there are no TextView children the previous
     * tsize is saved unchanged.
     */
    public void incsize(ViewGroup myViewGroup) {
        for (int i = 0; i < myViewGroup.getChildCount(); i++) {
            View child = myViewGroup.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tsize = tv.getTextSize();
                tsize += 3;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }
        firstpage.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        prev.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        next.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        last.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        head.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        SharedPreferences shared = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putFloat("textsize", tsize);
        editor.commit();
    }

    /**
     * Mirrors incsize with 3 px taken off each TextView. No lower bound is applied here, so
     * repeated taps keep shrinking the text.
     */
    public void decsize(ViewGroup myViewGroup) {
        for (int i = 0; i < myViewGroup.getChildCount(); i++) {
            View child = myViewGroup.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tsize = tv.getTextSize();
                tsize -= 3;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
            }
        }
        firstpage.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        prev.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        next.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        last.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        head.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        SharedPreferences shared = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putFloat("textsize", tsize);
        editor.commit();
    }

    public void createpage(int pageno) {

        // Each case clears the container, inflates one page layout, sets the heading from the
        // matching string and records crntpage. A number outside 1 to 19 changes none of these.
        switch (pageno) {
            case 1:
                this.main.removeAllViews();
                this.inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Page 1 inflates against main without attaching, so its root keeps its XML layout
                // parameters. The other pages pass a null root, and Android then ignores the
                // root's layout_ attributes.
                view = inflater.inflate(R.layout.first, main, false);
                this.main.addView(view);
                head.setText(getResources().getString(R.string.title_activity_first));
                crntpage = 1;
                break;

            case 2:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.second, null);
                head.setText(getResources().getString(R.string.title_activity_second));
                this.main.addView(view);
                crntpage = 2;
                break;

            case 3:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.third, null);
                head.setText(getResources().getString(R.string.title_activity_third));
                this.main.addView(view);
                crntpage = 3;
                break;
            case 4:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.fourth, null);
                head.setText(getResources().getString(R.string.title_activity_fourth));
                this.main.addView(view);
                crntpage = 4;
                break;
            case 5:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.fifth, null);
                head.setText(getResources().getString(R.string.title_activity_fifth));
                this.main.addView(view);
                crntpage = 5;
                break;
            case 6:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.sixth, null);
                head.setText(getResources().getString(R.string.title_activity_sixth));
                this.main.addView(view);
                crntpage = 6;
                break;
            case 7:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.seventh, null);
                head.setText(getResources().getString(R.string.title_activity_seventh));
                this.main.addView(view);
                crntpage = 7;
                break;
            case 8:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.eighth, null);
                head.setText(getResources().getString(R.string.title_activity_eighth));
                this.main.addView(view);
                crntpage = 8;
                break;
            case 9:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.ninth, null);
                head.setText(getResources().getString(R.string.title_activity_ninth));
                this.main.addView(view);
                crntpage = 9;
                break;
            case 10:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.tenth, null);
                head.setText(getResources().getString(R.string.title_activity_tenth));
                this.main.addView(view);
                crntpage = 10;
                break;
            case 11:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.eleventh, null);
                head.setText(getResources().getString(R.string.title_activity_eleventh));
                this.main.addView(view);
                crntpage = 11;
                break;
            case 12:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.twelve, null);
                head.setText(getResources().getString(R.string.title_activity_twelveth));
                this.main.addView(view);
                crntpage = 12;
                break;
            case 13:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.thirteen, null);
                head.setText(getResources().getString(R.string.title_activity_thirteenth));
                this.main.addView(view);
                crntpage = 13;
                break;
            case 14:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.fourteen, null);
                head.setText(getResources().getString(R.string.title_activity_fourteenth));
                this.main.addView(view);
                crntpage = 14;
                break;
            case 15:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.fifteen, null);
                head.setText(getResources().getString(R.string.title_activity_fifteenth));
                this.main.addView(view);
                crntpage = 15;
                break;
            case 16:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.sixteen, null);
                head.setText(getResources().getString(R.string.title_activity_sixteenth));
                this.main.addView(view);
                crntpage = 16;
                break;
            case 17:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.seventeen, null);
                head.setText(getResources().getString(R.string.title_activity_seventeenth));
                this.main.addView(view);
                crntpage = 17;
                break;
            case 18:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.eighteen, null);
                head.setText(getResources().getString(R.string.title_activity_eighteenth));
                this.main.addView(view);
                crntpage = 18;
                break;
            case 19:
                this.main.removeAllViews();
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.ninteen, null);
                head.setText(getResources().getString(R.string.title_activity_ninteenth));
                this.main.addView(view);
                crntpage = 19;
                break;
            default:
                break;
        }
        // rel1 is looked up after inflation because each page layout brings its own rel1, and the
        // search covers the whole activity.
        rl = findViewById(R.id.rel1);
        SharedPreferences shared = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The text size comes from the "textsize" preference, 45 px when never saved, as in
        // onCreate.
        tsize = shared.getFloat("textsize", 45F);
        System.out.println("@@@@@@@@@@@@@@@@@HERE IS VAL RETRIEVED- " + shared.getFloat("1", 0F));
        // Every TextView child of the page gets the saved size. Only "doha"-tagged ones get the
        // tap handler that leads to add and the popup. Each TextView child needs a non-null tag,
        // since equals is called on it.
        for (int i = 0; i < rl.getChildCount(); i++) {
            View child = rl.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
                if (tv.getTag().equals("doha")) {
                    tv.setOnClickListener(new TextView.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            add(v);
                        }
                    });
                }
            }
        }

        // The navigation labels and heading follow the same size, so the whole screen matches the
        // saved value.
        firstpage.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        prev.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        next.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        last.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        head.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize);
        // Verses slide in on every page change, then the meanings are shown or hidden from the
        // stored flag. Here the default is false, so meanings slide out when the flag was never
        // saved.
        showHindi(rl);
        SharedPreferences settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
        arth = settings.getBoolean("arth", false);
        if (!arth) {
            hideArth(rl);
        } else if (arth) {
            showArth(rl);
        }

    }
}
