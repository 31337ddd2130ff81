/*
 * Robolectric tests of FragmentActivity screens 0 and 1 with stubs/www served. They cover the live
 * list of eight temples, each tap putting its stream id into the web view's page, the web view
 * given an id directly, pull-to-refresh, a failed load and no network. page reads the HTML last
 * given to the web view's loadData, so the checks look at markup rather than a rendered page.
 */
package com.tordevex.Swaminarayanlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LiveDarshanTest {
    ContentServer server;

    @Before
    public void serve() throws Exception {
        server = new ContentServer(new File("stubs/www"));
    }

    @After
    public void stop() {
        server.stop();
    }

    static String page(FragmentActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadData().data;
    }

    @Test
    public void liveArtiShowsEightTemplesAndATapPlaysTheirStream() {
        FragmentActivity activity = Ui.start(0, null);
        assertEquals(Arrays.asList("Gadhpur Mandir", "Vadtal Mandir", "Bhuj Mandir", "Ahmedabad Mandir",
                "Jetlpur Mandir", "Chicago Mandir", "Cardiff Mandir", "Los Angeles Mandir"),
                Ui.names(activity, R.id.live_darshan_recycler_view, R.id.daily_darshan_name));
        // Ids go by card position and don't follow the names: position 5, Chicago, plays
        // aucklandLv6, and position 6, Cardiff, plays junagadhLv5, as the served data says.
        String[] ids = {"gadhpurLiv2", "vadtalLive1", "bhujLiveTv4", "ahmedabadL3", "jetlpurLiv7", "aucklandLv6",
                "junagadhLv5", "losAngeles8"};
        for (int p = 0; p < ids.length; p++) {
            Ui.card(activity.findViewById(R.id.live_darshan_recycler_view), p).performClick();
            Ui.idle(1);
            // The closing quote stops a longer id that merely starts with the expected one from
            // passing.
            assertTrue(page(activity).contains("https://www.youtube.com/embed/" + ids[p] + "\""));
            // Back returns to the list; names then waits for the adapter again before the next
            // card is tapped.
            activity.onBackPressed();
            Ui.names(activity, R.id.live_darshan_recycler_view, R.id.daily_darshan_name);
        }
    }

    @Test
    public void theWebViewPlaysTheIdItIsGiven() {
        assertTrue(page(Ui.start(1, "lakshyaTv01")).contains("https://www.youtube.com/embed/lakshyaTv01\""));
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        FragmentActivity activity = Ui.start(0, null);
        Ui.names(activity, R.id.live_darshan_recycler_view, R.id.daily_darshan_name);
        RecyclerView list = activity.findViewById(R.id.live_darshan_recycler_view);
        // Clearing the adapter lets the wait tell the refresh's result apart from the first
        // load's.
        list.setAdapter(null);
        ((SwipeRefreshLayout.OnRefreshListener) activity.getFragmentManager()
                .findFragmentById(R.id.framelayout_activity_main)).onRefresh();
        Ui.waitFor(() -> list.getAdapter() != null);
        assertEquals(8, list.getAdapter().getItemCount());
        // The spinner also stops after a successful refresh.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refresh_live_darshan_content)).isRefreshing());
    }

    @Test
    public void aFailedLoadStopsTheSpinner() {
        // Stopped before the activity starts, so its first load finds nothing on the port.
        server.stop();
        FragmentActivity activity = Ui.start(0, null);
        Ui.waitFor(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.refresh_live_darshan_content)).isRefreshing());
    }

    @Test
    public void withoutNetworkRetryShowsAndNothingIsFetched() {
        // With no active network, the screen shows RETRY and must not fetch anything.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity activity = Ui.start(0, null);
        // About 1.2 s (20 rounds of 60 ms) for any fetch to land, so a null adapter really means
        // none was set.
        Ui.idle(20);
        assertTrue(Ui.showsText(activity.getWindow().getDecorView(), "RETRY"));
        assertNull(((RecyclerView) activity.findViewById(R.id.live_darshan_recycler_view)).getAdapter());
    }
}
