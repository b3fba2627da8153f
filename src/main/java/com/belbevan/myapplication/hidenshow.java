/*
 * Helpers for an Android screen built from tagged TextViews. The show and hide methods walk only
 * the direct children of a ViewGroup and switch between views tagged "doha", "arth", "arth_1" and
 * any tag containing "_1", using TranslateAnimation slides. The remaining methods map menu and
 * play ids to activities, change and save the text size, and store favourites or share text. State
 * is shared through SharedPreferences: "pref" holds "hin" and "textsize", while "fav1" and "fav2"
 * hold titles and descriptions under the same numeric key. Each TextView child needs a non-null
 * tag, since getTag().toString() is called on it.
 */
package com.belbevan.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Map;

public class hidenshow {
    /**
     * Hides every direct TextView child tagged "arth" or "arth_1". It slides each one 4000 px to
     * the right in 1 ms, and the end listener then sets it to GONE so it no longer takes up layout
     * space.
     */
    public void hideArth(final ViewGroup group, final Context context) {

        for (int i = 0; i < group.getChildCount(); i++) {
            final View v = group.getChildAt(i);

            if (v instanceof TextView
                    && (v.getTag().toString().equals("arth")
                    || v.getTag().toString()
                    .equals("arth_1"))) {
                // slide the view off screen, then hide it
                Animation animation = new TranslateAnimation(0.0f, 4000.0f,
                        0.0f, 0.0f);
                // A 1 ms duration makes the slide nearly instant; the animation is used here to
                // reach the GONE state through its end callback.
                animation.setDuration(1);
                // setFillAfter keeps the view drawn at its moved position until GONE takes effect,
                // so it does not flash back to its place first.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // GONE is set only when the animation ends, so the view stays in the
                        // layout until the animation has run.
                        v.setVisibility(View.GONE);
                    }
                });
                v.startAnimation(animation);

            }

        }

    }

    boolean arth;

    /**
     * Reads the "hin" preference into lang, which defaults to true when the key is absent. When
     * lang is true, "arth" views slide in and "arth_1" views are hidden; when it is false, the
     * roles swap. Example: with "hin" stored as false, a child tagged "arth_1" slides in from 4000
     * px over 1000 ms and a child tagged "arth" becomes GONE.
     */
    public void showArth(final ViewGroup group, final Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // lang is overwritten on every call, so it always holds the value read most recently by
        // this method.
        lang = sp.getBoolean("hin", true);

        if (lang) {
            int mShortAnimationDuration = 1000;

            for (int i = 0; i < group.getChildCount(); i++) {
                final View v = group.getChildAt(i);

                if (v instanceof TextView
                        && v.getTag().toString().equals("arth")) {
                    // Starting at an x offset of 4000 and ending at 0 brings the view in from off
                    // screen on the right back to its layout position.
                    Animation a = new TranslateAnimation(4000.0f, 0.0f, 0.0f,
                            0.0f);
                    a.setDuration(mShortAnimationDuration);
                    a.setFillAfter(true);
                    v.startAnimation(a);
                    // VISIBLE is set after startAnimation is called; the animation still runs once
                    // the view is drawn, so these two lines can come in either order.
                    v.setVisibility(View.VISIBLE);

                }
                if (v instanceof TextView
                        && v.getTag().toString().equals("arth_1")) {

                    // Here the view is hidden with no animation, unlike hideArth, so it disappears
                    // at once while its counterpart slides in.
                    v.setVisibility(View.GONE);

                }
            }

        } else {
            int mShortAnimationDuration = 1000;

            for (int i = 0; i < group.getChildCount(); i++) {

                final View v = group.getChildAt(i);

                if (v instanceof TextView
                        && v.getTag().toString().equals("arth_1")) {

                    Animation a = new TranslateAnimation(4000.0f, 0.0f, 0.0f,
                            0.0f);
                    a.setDuration(mShortAnimationDuration);
                    a.setFillAfter(true);
                    v.startAnimation(a);
                    v.setVisibility(View.VISIBLE);

                }
                if (v instanceof TextView
                        && v.getTag().toString().equals("arth")) {

                    v.setVisibility(View.GONE);

                }
            }

        }

    }

    /**
     * Runs in two passes. The first slides "doha" and "arth" views out to the right in 1 ms and
     * sets them GONE when that ends. The second slides every TextView whose tag contains "_1"
     * (such as "arth_1") in from 4000 px on the left over 1000 ms.
     */
    public void showEnglish(final ViewGroup group) {

        for (int i = 0; i < group.getChildCount(); i++) {
            final View v = group.getChildAt(i);

            if (v instanceof TextView
                    && (v.getTag().toString().equals("doha")
                    || v.getTag().toString().equals("arth"))) {
                Animation animation = new TranslateAnimation(0.0f, 4000.0f,
                        0.0f, 0.0f);
                animation.setDuration(1);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        v.setVisibility(View.GONE);
                    }
                });
                v.startAnimation(animation);

            }

        }
        // The second pass starts before the first pass's 1 ms animations have ended. Views from
        // the two passes do not overlap, because "doha" and "arth" do not contain "_1".
        for (int i = 0; i < group.getChildCount(); i++) {

            View v = group.getChildAt(i);

            if (v instanceof TextView && v.getTag().toString().contains("_1")) {
                int mShortAnimationDuration = 1000;
                // A negative start offset brings the view in from the left, the opposite side from
                // the one the hidden views leave by.
                Animation a = new TranslateAnimation(-4000.0f, 0.0f, 0.0f, 0.0f);
                a.setDuration(mShortAnimationDuration);
                a.setFillAfter(true);
                v.setVisibility(View.VISIBLE);
                v.startAnimation(a);

            }
        }

    }

    /**
     * Holds the last "hin" preference read by showArth; true selects the "arth" views and false
     * selects "arth_1".
     */
    boolean lang;

    /**
     * Mirror of showEnglish. "doha" and "arth" views slide in from the left over 1000 ms, then
     * every tag containing "_1" slides out right in 1 ms and ends GONE.
     */
    public void showHindi(final ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final View v = group.getChildAt(i);

            if (v instanceof TextView
                    && (v.getTag().toString().equals("doha")
                    || v.getTag().toString().equals("arth")))
            {
                int mShortAnimationDuration = 1000;
                Animation a = new TranslateAnimation(-4000.0f, 0.0f, 0.0f, 0.0f);
                a.setDuration(mShortAnimationDuration);
                a.setFillAfter(true);
                v.setVisibility(View.VISIBLE);

                v.startAnimation(a);

            }
        }
        // This pass matches by substring, so any tag containing "_1" is hidden, not only "arth_1".
        for (int i = 0; i < group.getChildCount(); i++) {

            final View v = group.getChildAt(i);

            if (v instanceof TextView && v.getTag().toString().contains("_1")) {
                Animation animation = new TranslateAnimation(0.0f, 4000.0f,
                        0.0f, 0.0f);
                animation.setDuration(1);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        v.setVisibility(View.GONE);
                    }
                });
                v.startAnimation(animation);

            }
        }
    }

    /**
     * Maps a menu item id to an activity; ids not listed start nothing. item1 to item19 all open
     * first, with the "page" extra set to the matching number as a String, for example item7 gives
     * "7". item20 to item27 open their own activities.
     */
    public void newact(int id, Context context) {

        if (id == R.id.item0) {
            // Only this branch builds its Intent from the given context itself rather than from
            // the application context; in every branch the start call is made on the given
            // context.
            context.startActivity(new Intent(context, MainActivity.class));

        } else if (id == R.id.item1) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            // The page number is passed as a String, not an int, so the receiving activity must
            // read it with getStringExtra.
            intcht.putExtra("page", "1");
            context.startActivity(intcht);
        } else if (id == R.id.item2) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "2");
            context.startActivity(intcht);
        } else if (id == R.id.item3) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "3");
            context.startActivity(intcht);
        } else if (id == R.id.item4) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "4");
            context.startActivity(intcht);
        } else if (id == R.id.item5) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "5");
            context.startActivity(intcht);

        } else if (id == R.id.item6) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "6");
            context.startActivity(intcht);
        } else if (id == R.id.item7) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "7");
            context.startActivity(intcht);

        } else if (id == R.id.item8) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "8");
            context.startActivity(intcht);
        } else if (id == R.id.item9) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "9");
            context.startActivity(intcht);
        } else if (id == R.id.item10) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "10");
            context.startActivity(intcht);
        } else if (id == R.id.item11) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "11");
            context.startActivity(intcht);
        } else if (id == R.id.item12) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "12");
            context.startActivity(intcht);
        } else if (id == R.id.item13) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "13");
            context.startActivity(intcht);
        } else if (id == R.id.item14) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "14");
            context.startActivity(intcht);
        } else if (id == R.id.item15) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "15");
            context.startActivity(intcht);
        } else if (id == R.id.item16) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "16");
            context.startActivity(intcht);
        } else if (id == R.id.item17) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "17");
            context.startActivity(intcht);
        } else if (id == R.id.item18) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "18");
            context.startActivity(intcht);
        } else if (id == R.id.item19) {
            Intent intcht = new Intent(context.getApplicationContext(), first.class);
            intcht.putExtra("page", "19");
            context.startActivity(intcht);
        }

        else if (id == R.id.item20) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyth.class));

        } else if (id == R.id.item21) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyone.class));

        } else if (id == R.id.item22) {
            context.startActivity(new Intent(context.getApplicationContext(), twentytwo.class));

        } else if (id == R.id.item23) {
            context.startActivity(new Intent(context.getApplicationContext(), twentythree.class));

        } else if (id == R.id.item24) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyfour.class));

        } else if (id == R.id.item25) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyfive.class));

        } else if (id == R.id.item26) {
            context.startActivity(new Intent(context.getApplicationContext(), playback.class));

        } else if (id == R.id.item27) {
            context.startActivity(new Intent(context.getApplicationContext(), fav.class));

        }

    }

    /**
     * Positions 1 to 7 open the same activities that item20 to item26 open in newact. Example: 3
     * opens twentytwo. Any other int does nothing.
     */
    public void newactPlay(int id, Context context) {

        if (id == 1) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyth.class));

        } else if (id == 2) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyone.class));

        } else if (id == 3) {
            context.startActivity(new Intent(context.getApplicationContext(), twentytwo.class));

        } else if (id == 4) {
            context.startActivity(new Intent(context.getApplicationContext(), twentythree.class));

        } else if (id == 5) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyfour.class));

        } else if (id == 6) {
            context.startActivity(new Intent(context.getApplicationContext(), twentyfive.class));

        } else if (id == 7) {
            context.startActivity(new Intent(context.getApplicationContext(), playback.class));

        }
    }

    /**
     * Adds 3 px to each direct TextView child, working from that view's own current size, so views
     * that differ in size keep that difference. fsize ends as the last TextView's new size; that
     * one value is saved as "textsize". Example: children at 40 and 50 px become 43 and 53, and 53
     * is stored. With no TextView child, 45 is stored.
     */
    public void incsize(ViewGroup group, Context context) {
        float fsize = 45;
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                // getTextSize returns pixels, so the new size is set with COMPLEX_UNIT_PX. With
                // the default sp unit, the value would be scaled again by the display density.
                fsize = ((TextView) v).getTextSize() + 3;
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, fsize);

            }

        }
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putFloat("textsize", fsize);
        // commit writes the preference synchronously before the method returns.
        ed.commit();
    }

    /**
     * Same as incsize but subtracts 3 px from each TextView and saves the last result as
     * "textsize", or 45 if there is no TextView child.
     */
    public void decsize(ViewGroup group, Context context) {
        float fsize = 45;
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                fsize = ((TextView) v).getTextSize() - 3;
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, fsize);

            }
        }
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putFloat("textsize", fsize);
        ed.commit();
    }

    /**
     * For item_fav, stores title in "fav1" and desc in "fav2" under one new numeric key, unless
     * the limit is reached or the title is already stored. Any other id shares title and desc as
     * plain text through a chooser.
     */
    public void menuclick(int menuItemId, Context context, String title,
                          String desc) {
        if (menuItemId == R.id.item_fav) {
            SharedPreferences sp1 = context.getSharedPreferences("fav1", Context.MODE_PRIVATE);
            SharedPreferences sp2 = context.getSharedPreferences("fav2", Context.MODE_PRIVATE);
            Map<String, ?> stringStringMap = sp1.getAll();
            // chk marks that adding must stop, either because the limit was reached or because a
            // duplicate was found.
            boolean chk = false;
            //controll favourate maximum limit
            if (stringStringMap.size() >= 499) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.favmax),
                        Toast.LENGTH_SHORT).show();
                chk = true;
            }

            if (!chk) {
                for (Map.Entry<String, ?> entry : stringStringMap.entrySet()) {
                    // The duplicate test is a substring match on stored titles, so a stored title
                    // that contains the new one also blocks the add.
                    if (entry.getValue().toString().contains(title))
                        chk = true;

                }
                if (chk)
                    Toast.makeText(context,
                            context.getResources().getString(R.string.alfav),
                            Toast.LENGTH_SHORT).show();
                if (!chk) {
                    // next key is one above the highest numeric key stored
                    int n = 0;
                    for (Map.Entry<String, ?> entry : stringStringMap.entrySet()) {
                        String key = entry.getKey();

                        // Every key in "fav1" must parse as an integer; a non-numeric key would
                        // throw NumberFormatException here.
                        int key1 = Integer.parseInt(key);

                        if (n < key1)
                            n = key1;
                    }

                    // An empty map gives key 1. Keys "1", "4" and "2" give 5, so gaps left by
                    // removed entries are not reused.
                    n = n + 1;
                    {
                        SharedPreferences.Editor ed = sp1.edit();
                        SharedPreferences.Editor ed2 = sp2.edit();
                        ed.putString(String.valueOf(n), title);
                        ed2.putString(String.valueOf(n), desc);
                        // The two files are committed one after the other, so both carry the entry
                        // under the same key once both calls succeed.
                        ed.commit();
                        ed2.commit();
                        Toast.makeText(context,
                                context.getResources().getString(R.string.favadd),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else {
            // Any exception thrown while building or starting the share intent is caught and
            // ignored, so this action then does nothing.
            try {

                // The chooser lets the user pick the app to send to; the subject is fixed, and the
                // body is the trimmed title, a blank line, then desc.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Belbevan");
                sendIntent.putExtra(Intent.EXTRA_TEXT, title.trim() + "\n\n" + desc);
                context.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Dispatches options menu ids: the size buttons call incsize or decsize on group, and the
     * other two open the favourites or intro activity. Each branch returns after it runs, and
     * unknown ids do nothing.
     */
    public void onopt(int item, ViewGroup group, Context context) {

        if (item == R.id.action_inc) {
            incsize(group, context);
            return;
        }
        if (item == R.id.action_dec) {
            decsize(group, context);
            return;
        }

        if (item == R.id.action_fav) {

            context.startActivity(new Intent(context, fav.class));

            return;
        }
        if (item == R.id.action_abt) {

            context.startActivity(new Intent(context, IntroActivity.class));

            return;
        }


    }


}
