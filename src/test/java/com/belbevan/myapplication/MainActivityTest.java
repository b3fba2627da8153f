package com.belbevan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher intent opens the home screen; the README's start command runs this and prints it. */
    @Test
    public void launcherShowsHomeScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.belbevan.myapplication", MainActivity.class.getName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        Menu options = toolbar.getMenu();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        ViewGroup body = home.findViewById(R.id.home);
        assertEquals("Sunderkand", toolbar.getTitle().toString());
        assertNotNull(options.findItem(R.id.action_abt));
        assertEquals(28, drawer.size());
        assertEquals(8, body.getChildCount());

        System.out.println("== Home screen: " + toolbar.getTitle());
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
}
