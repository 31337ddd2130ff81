/*
 * Robolectric tests of MainActivity with stubs/www served. They cover the channel buttons before
 * and after the channel data loads, each drawer item's intent, and the toolbar button opening the
 * drawer. start gives each test a server and a fresh activity. The first test stops that server,
 * builds an activity that can't load, then calls start again for a loaded one. Started intents are
 * taken one at a time from the ShadowActivity queue, so each check reads the intent its own click
 * produced.
 */
package com.tordevex.Swaminarayanlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ContentServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        server = new ContentServer(new File("stubs/www"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aChannelPlaysInTheWebViewOnceLoaded() throws Exception {
        // With the server down, loading fails, but the dialog still closes, and that closing is
        // what the wait watches for.
        server.stop();
        MainActivity unloaded = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        unloaded.findViewById(R.id.lakshya).performClick();
        // result stayed null, so onClick returned without starting anything.
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        // Replaces server and activity; @After then stops only this second server.
        start();
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity shadow = shadowOf(activity);
        int[] buttons = {R.id.lakshya, R.id.sanskruti, R.id.sadvidya};
        String[] ids = {"lakshyaTv01", "sanskrutiTv", "sadvidyaTv3"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(FragmentActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(1, started.getIntExtra("active_no", -1));
            assertEquals(ids[i], started.getStringExtra("web_view_url"));
        }
    }

    @Test
    public void drawerItemsStartWhatTheyName() {
        // Menu positions 0 to 2 reach onDrawerItemSelected as 0 to 2, and developer positions 0 to
        // 2 reach it as 3 to 5, as the intents below show.
        ListView menu = activity.findViewById(R.id.listView);
        ListView developer = activity.findViewById(R.id.listView2);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Share App", developer.getItemAtPosition(2));
        menu.performItemClick(null, 0, 0);
        // Position 0 starts nothing.
        assertNull(shadow.getNextStartedActivity());
        for (int activeNo : new int[] {0, 2}) {
            // Menu position 1 gives active_no 0, and position 2 gives active_no 2.
            menu.performItemClick(null, activeNo == 0 ? 1 : 2, 0);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(FragmentActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(activeNo, started.getIntExtra("active_no", -1));
        }
        developer.performItemClick(null, 0, 0);
        assertEquals("market://search?q=pub:tordevex", shadow.getNextStartedActivity().getDataString());
        developer.performItemClick(null, 1, 1);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Compares the package name exactly, so a build with another application id would fail
        // here.
        assertEquals("market://details?id=com.tordevex.Swaminarayanlivetv", rate.getDataString());
        developer.performItemClick(null, 2, 2);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.tordevex.Swaminarayanlivetv"));
    }

    @Test
    public void theToolbarButtonOpensTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The navigation button is the toolbar's ImageButton child; clicking every ImageButton
        // reaches it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Each frame of the opening slide runs in computeScroll, which drawing would call.
        for (int frame = 0; frame < 20; frame++) {
            // 20 rounds of about 60 ms give the slide roughly 1.2 s.
            Ui.idle(1);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
