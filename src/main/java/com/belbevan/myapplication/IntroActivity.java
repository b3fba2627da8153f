/*
 * Shows three fixed intro pages in a ViewPager. onCreate builds the ScreenItem list, and an
 * anonymous PagerAdapter reads it for the page count and for each page's content. Each page is
 * inflated from intro_page and added to the pager's container. That view is returned as the page's
 * own key, and destroyItem later removes that same view.
 */
package com.belbevan.myapplication;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screens, opened by action_abt: one page for each ScreenItem (image, title and
 * description), paged with a ViewPager.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The list is final so the anonymous adapter can read it. getCount and instantiateItem
        // both read this list, so adding an item here adds a page.
        final List<ScreenItem> items = new ArrayList<>();
        items.add(new ScreenItem("Read", "Sunderkand in 19 pages, each verse with its meaning.", R.drawable.intro_read));
        items.add(new ScreenItem("Listen", "Seven audio tracks beside their texts, with repeat and play all.", R.drawable.intro_listen));
        items.add(new ScreenItem("Favourites", "Tap a verse to keep it in your favourites or to share it.", R.drawable.intro_fav));

        ViewPager pager = findViewById(R.id.intro_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // all the pager needs to match a key to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // attachToRoot is false so inflate returns the page, not the container. The
                // addView below is what actually puts the page in the pager.
                View page = getLayoutInflater().inflate(R.layout.intro_page, container, false);
                ScreenItem item = items.get(position);
                ((ImageView) page.findViewById(R.id.intro_img)).setImageResource(item.getScreenImg());
                ((TextView) page.findViewById(R.id.intro_title)).setText(item.getTitle());
                ((TextView) page.findViewById(R.id.intro_description)).setText(item.getDescription());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast holds because the key given back here is the View that instantiateItem
                // returned.
                container.removeView((View) object);
            }
        });
    }
}
