/*
 * Shows saved favourites, each a text in the "fav1" preferences and its meaning under the same
 * decimal key in "fav2", as alternating TextView rows in ll1. onResume reads the settings from
 * "pref", wires the meaning toggle button and the ads, and calls drawfav to lay out the rows.
 * remove captures the tapped text and its meaning, then opens a popup. onMenuItemClick then swaps,
 * shares or deletes that entry in both files and redraws. itemLayout is cleared in onPause and set
 * again in onResume, so drawing works only between those two calls.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TableLayout;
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

import java.util.Map;

public class fav extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,PopupMenu.OnMenuItemClickListener {
    /**
     * tsize is a pixel text size taken from "textsize" (45 when unset); arth says whether meaning
     * rows are shown; keytoremove is the fav1/fav2 key of the entry chosen in the popup.
     */
    float tsize=30;boolean arth;boolean lang;String keytoremove;TextView selectedTextView;
    TableLayout tableLayout;LinearLayout itemLayout;
    /**
     * maxrow is the largest key found in fav1 by the last drawfav; movedown uses it as its upper
     * bound.
     */
    int rowCount,maxrow;Animation anims;
    hidenshow hideShow;
    /**
     * texttoremove and texttoremove2 are the tapped text and its meaning, with the numbering
     * prefix cut off; remove sets them before the popup menu acts on them.
     */
    String texttoremove;Intent intent;String texttoremove2;
    DisplayMetrics displaymetrics;
    /**
     * Static flag: the toggle button sets it so the next hideArth or showArth slides rows instead
     * of switching them at once; both methods reset it to false after their loop.
     */
    public static boolean animate;
    InterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, toolbar, drawer toggle and navigation listener are set up once here; the
        // rest lives in onResume and so runs again each time the activity comes back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // itemLayout is fetched again here because onPause sets it to null.
        hideShow=new hidenshow();
        itemLayout=findViewById(R.id.ll1);
        SharedPreferences sharedPref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        tsize=sharedPref.getFloat("textsize",45);
        arth=sharedPref.getBoolean("arth",true);
        lang=sharedPref.getBoolean("hin",true);
        System.out.println("size value in sharedpref is - "+tsize);
        System.out.println("arth value in sharedpref is - "+arth);
        System.out.println("lang value in sharedpref is - "+lang);
        // Each tap flips the stored "arth" flag and commits it, so the choice holds across redraws
        // and restarts.
        final Button b1 = findViewById(R.id.set2);
        b1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SharedPreferences sharedPref = getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Defaults to true like onResume and drawfav, so the first tap hides the meanings
                // shown until then.
                arth = sharedPref.getBoolean("arth", true);
                if (arth == true) {
                    arth = false;
                } else if (arth == false) {
                    arth = true;
                }
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("arth", arth);
                editor.commit();
                animate = true;
                // These are this class's static one-argument versions, which animate because
                // animate was just set.
                if(arth){showArth(itemLayout);}
                else{hideArth(itemLayout);}
            }
        });
        // The ad container is made visible only once a banner has loaded.
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Add failed to load, interr is- "+errorCode);
            }

            @Override
            public void onAdClosed() {
                System.out.println("#############  Add closed  ###############");
            }
        });
        // A fresh interstitial is loaded on every resume; onBackPressed shows it only if it has
        // finished loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        displaymetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Must run after itemLayout and hideShow are assigned above, since drawfav uses both.
        drawfav();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Rebuilds the rows from fav1/fav2: it clears them, fills them in key order, sizes the text
     * and hides empty ones. Every change made from the popup calls it again to bring the screen in
     * line with the files.
     */
    public void drawfav()
    {
        SharedPreferences sharedPref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        tsize=sharedPref.getFloat("textsize",45);
        arth=sharedPref.getBoolean("arth",true);
        lang=sharedPref.getBoolean("hin",true);
        // Clearing every text and showing every row first lets the last pass hide rows that are
        // not filled now, for example after a removal, and show again a row filled since it was
        // hidden. Every child of ll1 must be a TextView, since this cast and the one in the last
        // pass are unchecked.
        for(int i=0;i<itemLayout.getChildCount();i++)
        {
            TextView b=(TextView)itemLayout.getChildAt(i);
            b.setText("");
            b.setVisibility(View.VISIBLE);
        }
        if(arth==false)
        {
            hideShow.hideArth(itemLayout,this);
        }
        else if(arth==true)
        {
            hideShow.showArth(itemLayout,this);
        }

        SharedPreferences pref1=getSharedPreferences("fav1", Context.MODE_PRIVATE);
        SharedPreferences pref2=getSharedPreferences("fav2", Context.MODE_PRIVATE);
        Map<String,?> keys = pref1.getAll();
        Map<String,?> keys2 = pref2.getAll();
        if(pref1.getAll().equals(null))
        {

        }
        else {
            String value;int counter=1;
            int max1 = 0;
            // Finds the largest key. Integer.parseInt throws if any fav1 key is not a decimal
            // integer. With an empty fav1, max1 stays 0 and every row is hidden below.
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                value = entry.getKey();
                int l = Integer.parseInt(value);
                if (max1 < l) {
                    max1 = Integer.parseInt(value);
                }
            }
            maxrow = max1;
            // keys may have gaps; displayed rows are numbered consecutively by counter
            for (int i = 1; i <= max1; i++) {
                // Row counter takes children 2*counter-2 (text) and 2*counter-1 (meaning), so ll1
                // must alternate text and meaning. Example: keys 1, 3 and 4 fill children 0/1, 2/3
                // and 4/5, labelled 1, 2 and 3.
                View b = itemLayout.getChildAt((counter*2 - 2));
                View b1=itemLayout.getChildAt((counter*2 - 1));
                System.out.println(pref1.getString(i + "", "error")+ "at location" + i);
                // "error" is the marker for a missing key, so a stored value that is exactly
                // "error" is skipped too.
                if(pref1.getString(i + "", "error").equals("error"))
                {
                }
                else {
                    String text = pref1.getString(i + "", "error");
                    System.out.println("Doha Value at #" + i + " is - " + text);
                    String text2 = pref2.getString(i + "", "error");
                    System.out.println("Arth Value at #" + i + " is - " + text2);
                    ((TextView) b).setText(counter + ":-  " + text);
                    ((TextView) b1).setText(counter + ":-  " + text2);
                    counter++;
                }
            }
            for(int j=0;j<itemLayout.getChildCount();j++)
            {
                // Children from maxrow*2 on hide. When keys have gaps, the rows between the last
                // filled pair and maxrow*2 stay empty, and the final pass hides them.
                if(j>=maxrow*2)
                {
                    itemLayout.getChildAt(j).setVisibility(View.GONE);
                }
            }
            // Visibility of the meanings is applied again now that the rows have text.
            if(arth==false)
            {
                hideShow.hideArth(itemLayout,this);
            }
            else if(arth==true)
            {
                hideShow.showArth(itemLayout,this);
            }
        }
        for (int i = 0; i < itemLayout.getChildCount(); i++)
        {
            View b=itemLayout.getChildAt(i);
            if (b instanceof TextView)
            {
                TextView t=(TextView) b;
                // COMPLEX_UNIT_PX makes the stored size a raw pixel count, not scaled by screen
                // density.
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
            }
        }
        for (int i = 0; i < itemLayout.getChildCount(); i++)
        {
            // Hides every child whose text is still empty after the fill.
            TextView t=(TextView) itemLayout.getChildAt(i);
            int co=0;co=t.getText().toString().length();
            if(co<=0)
            {
                t.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Cleared here, and reassigned only in onResume.
        itemLayout=null;
        System.out.println("On pause called");
        System.out.println("On pause called");
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press and closes. Otherwise the interstitial is shown if
        // it has loaded, with a listener that finishes on close, and the default back handling
        // runs in either case.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
                    if (interstitialAd.isLoaded())
                    {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                finish();
                            }
                        }); }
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
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if(id==R.id.action_inc)
        {
            // Size changes are handed to hidenshow together with the current rows.
            hideShow.incsize(itemLayout,this);
            return true;
        }
        else if(id==R.id.action_dec)
        {
            hideShow.decsize(itemLayout,this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();hideShow.newact(id,this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    /**
     * Takes the tapped row and captures its text and the row after it. Example: "2:-  word" has
     * ":- " at index 1, so the substring starts at 4 and keeps a leading space, which the later
     * trim removes.
     */
    public void remove(View view)
    {
        selectedTextView=(TextView)view;
        String text=selectedTextView.getText().toString();
        texttoremove=text;
        texttoremove=texttoremove.substring(texttoremove.indexOf(":- ")+3);
        LinearLayout llreview=findViewById(R.id.ll1);int l=0;
        // l ends one past the index of the matching child, so child l is the row that follows it.
        // Tapping child 2 gives l = 3, the meaning row.
        for(int cc=0;cc<llreview.getChildCount();cc++){
            l++;
            TextView b1 = (TextView) llreview.getChildAt(cc);
            String textreview= b1.getText().toString();
            if(textreview.equals(text)){System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@");break;}
            else{System.out.println("###############################");}
        }
        String text2=((TextView)llreview.getChildAt(l)).getText().toString();
        texttoremove2=text2;
        texttoremove2=texttoremove2.substring(texttoremove2.indexOf(":- ")+3);
        PopupMenu popup = new PopupMenu(this,view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu2);
        popup.show();
        anims=android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);
        anims.setFillAfter(true);
    }
    /**
     * Acts on the entry captured by remove. The popup item's id picks move up, move down or share,
     * and any other item deletes the entry.
     */
    public boolean onMenuItemClick(MenuItem item)
    {
        int id=item.getItemId();
        int x=0;
        if(id==R.id.moveup)
        {
            SharedPreferences pref1=getSharedPreferences("fav1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref1.edit();
            SharedPreferences pref2=getSharedPreferences("fav2",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2=  pref2.edit();
            Map<String,?> keys = pref1.getAll();
            String value;
            // The key is the one whose fav1 value appears inside the tapped text; if several
            // match, the last one iterated wins.
            for(Map.Entry<String,?> entry : keys.entrySet()){
                value=entry.getValue().toString();
                if(texttoremove.contains(value)) {keytoremove=entry.getKey();}
            }
            if(Integer.parseInt(keytoremove)==1){Toast.makeText(this, "This is first doha, can't move further up", Toast.LENGTH_SHORT).show();}
            else{
                // Scans downward for the nearest existing lower key. Setting m to 1 followed by
                // m-- ends the loop. Example: key 5 with key 2 present checks 4 and 3, then stops
                // at 2.
                int l=0,m=Integer.parseInt(keytoremove);
                m=m-1;l=Integer.parseInt(keytoremove);
                while(m>=1){
                    System.out.println("Inside for loop of keytoremove.Val of l is-"+m+", And Val of text is-"+pref1.getString(intent+"","error"));
                    if(pref1.getString(String.valueOf(m), "error").equals("error")){}
                    else{l=m;m=1;}
                    m--;
                }
                // If no lower key exists, l stays at the entry's own key, and the swap just writes
                // the entry back onto itself.
                String text=pref1.getString(String.valueOf(l),"error");
                String text2=pref2.getString(String.valueOf(l),"error");
                System.out.println("To be moved down=  key-"+keytoremove+" and text-"+texttoremove);
                System.out.println("To be moved up=  key-"+l+" and text-"+text);
                // The two texts and the two meanings are swapped between keys l and keytoremove in
                // both files, so each pair stays together.
                editor1.putString(String.valueOf(l),texttoremove.trim());
                editor1.putString(String.valueOf(keytoremove),""+text.trim());
                editor2.putString(String.valueOf(l),texttoremove2.trim());
                editor2.putString(String.valueOf(keytoremove),""+text2.trim());
                // Both files are committed before drawfav rereads them.
                editor1.commit();editor2.commit();
                drawfav();
            }
            return true;
        }
        else if(id==R.id.movedown)
        {
            SharedPreferences pref1=getSharedPreferences("fav1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref1.edit();
            SharedPreferences pref2=getSharedPreferences("fav2",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2=  pref2.edit();
            Map<String,?> keys = pref1.getAll();
            String value;
            for(Map.Entry<String,?> entry : keys.entrySet()){
                value=entry.getValue().toString();
                if(texttoremove.contains(value)) {keytoremove=entry.getKey();}
            }
            // maxrow comes from the last drawfav, so the entry with the largest key cannot move
            // down.
            if(Integer.parseInt(keytoremove)==maxrow){Toast.makeText(this, "This is last doha, can't move it further down", Toast.LENGTH_SHORT).show();}
            else{
                int l=0,m=Integer.parseInt(keytoremove);
                m=m+1;l=Integer.parseInt(keytoremove);
                // Scans upward for the nearest existing higher key. Setting m to maxrow followed
                // by m++ ends the loop.
                while(m<=maxrow){
                    if(pref1.getString(String.valueOf(m), "error").equals("error")){}
                    else{l=m;m=maxrow;}
                    m++;
                }
                String text=pref1.getString(String.valueOf(l),"error");
                String text2=pref2.getString(String.valueOf(l),"error");
                System.out.println("To be moved down=  key-"+keytoremove+" and text-"+texttoremove);
                System.out.println("To be moved up=  key-"+l+" and text-"+text);
                editor1.putString(String.valueOf(l),texttoremove.trim());
                editor1.putString(String.valueOf(keytoremove),""+text.trim());
                editor2.putString(String.valueOf(l),texttoremove2.trim());
                editor2.putString(String.valueOf(keytoremove),""+text2.trim());
                editor1.commit();editor2.commit();
                drawfav();
            }
            return true;}
        else if(id==R.id.shareit) {
            // Builds a plain-text share of the entry and its meaning. If no fav1 value matches,
            // shareBody stays null, trim throws, and the empty catch ends the share without a
            // message.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Belbevan");
                String shareBody = null;
                SharedPreferences pref1 = getSharedPreferences("fav1", Context.MODE_PRIVATE);
                SharedPreferences pref2 = getSharedPreferences("fav2", Context.MODE_PRIVATE);
                Map<String, ?> keys = pref1.getAll();
                Map<String, ?> keys2 = pref2.getAll();
                // position counts the fav1 entries iterated before the match. The meaning pulled
                // from fav2 belongs to the same entry only when both maps iterate their keys in
                // the same order.
                int position = 0;
                for (Map.Entry<String, ?> entry : keys.entrySet()) {
                    System.out.println(entry.getValue().toString()+"  and   "+texttoremove);
                    if (texttoremove.contains(entry.getValue().toString())) {
                        shareBody = entry.getValue().toString();
                        break;
                    }
                    position++;
                }
                // take the meaning found at the same iteration position in fav2
                for (Map.Entry<String, ?> entry : keys2.entrySet()) {
                    // x, declared at the top, counts fav2 entries until it reaches position.
                    if (position == x) {
                        shareBody += "\n"+entry.getValue().toString();
                        break;
                    }x++;
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody.trim());
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {}
        }
        else {
            SharedPreferences pref1 = getSharedPreferences("fav1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref1.edit();
            SharedPreferences pref2 = getSharedPreferences("fav2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = pref2.edit();
            Map<String, ?> keys = pref1.getAll();
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                System.out.println(entry.getValue().toString()+"  and   "+texttoremove);
                if (texttoremove.contains(entry.getValue().toString())) {
                    System.out.println("Inside if");
                    keytoremove = entry.getKey();
                }
            }
            // The same key is removed from both files, so the pairs stay aligned. The other keys
            // keep their numbers, and drawfav's counter closes the gap on screen.
            editor1.remove(keytoremove);
            editor1.commit();
            editor2.remove(keytoremove);
            editor2.commit();
            drawfav();
            return true;
        }
        return true;
    }
    /**
     * Acts only on TextView children tagged "arth". getTag().toString() requires every TextView
     * child to carry a tag.
     */
    public static void hideArth(ViewGroup viewGroup)
    {
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof TextView && ((TextView)child).getTag().toString().equals("arth"))
            {
                if (animate)
                {
                    // TranslateAnimation takes pixel deltas here. The row slides 3000 px right
                    // over 1000 ms and is set to GONE when the slide ends; fill-after keeps it
                    // off-screen until then.
                    TranslateAnimation animation = new TranslateAnimation(0, 3000, 0, 0);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            child.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    child.startAnimation(animation);
                }else {
                    child.setVisibility(View.GONE);
                }
            }
        }
        animate = false;
    }

    /**
     * Shows only meaning rows that have text, so rows left empty by drawfav stay hidden.
     */
    public static void showArth(ViewGroup viewGroup)
    {
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView && ((TextView)child).getTag().toString().equals("arth"))
            {
                if (((TextView) child).getText().length()>0)
                {
                    if (animate)
                    {
                        // The row slides in from 4000 px to its place. Visibility is set right
                        // after starting, so the slide plays on a visible view.
                        TranslateAnimation animation = new TranslateAnimation(4000, 0, 0,0);
                        animation.setDuration(1000);
                        animation.setFillAfter(true);
                        child.startAnimation(animation);
                    }
                    child.setVisibility(View.VISIBLE);
                }
            }
        }
        animate = false;
    }


}
