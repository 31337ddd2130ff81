/*
 * Sets up the toolbar and navigation drawer, makes this activity the listener for three channel
 * buttons and creates GetLiveTvData, whose result field onClick reads at tap time. Neither a tap
 * nor a drawer choice changes this screen. Each starts FragmentActivity with an active_no extra
 * that picks its screen (plus web_view_url for a channel), or sends a view or share intent
 * outward.
 */
package com.tordevex.Swaminarayanlivetv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tordevex.Swaminarayanlivetv.DrawerLayout.FragmentDrawer;
import com.tordevex.Swaminarayanlivetv.models.GetLiveTvData;
import com.tordevex.Swaminarayanlivetv.models.Result;

/**
 * The launcher: the drawer menu, and on the home screen one button per live TV channel that
 * GetLiveTvData loads. The other screens open in FragmentActivity.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, View.OnClickListener {
    /**
     * Read only in onClick; its result may still be null when a button is tapped.
     */
    GetLiveTvData liveTvData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The drawer fragment comes from activity_main, so it exists only after setContentView;
        // setUp gets the toolbar so the drawer can be opened from it.
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setDrawerListener(this);
        findViewById(R.id.lakshya).setOnClickListener(this);
        findViewById(R.id.sanskruti).setOnClickListener(this);
        findViewById(R.id.sadvidya).setOnClickListener(this);
        // Created after the buttons are wired, so a tap can arrive before any channel data has
        // loaded.
        liveTvData = new GetLiveTvData(this);
    }

    /**
     * Plays the tapped channel in the web view; before the channels have loaded, does nothing.
     */
    @Override
    public void onClick(View v) {
        Result result = liveTvData.result;
        if (result == null) {
            return;
        }
        // Any id other than lakshya or sanskruti falls to sadvidya; for example, a sanskruti tap
        // sends result.getSanskruti() as web_view_url.
        String id = v.getId() == R.id.lakshya ? result.getLakshya()
                : v.getId() == R.id.sanskruti ? result.getSanskruti() : result.getSadvidya();
        // The channel value travels as web_view_url, the same extra the web view screen reads for
        // a url.
        startActivity(new Intent(this, FragmentActivity.class).putExtra("active_no", 1).putExtra("web_view_url", id));
    }

    /**
     * 0 Home stays here, 1 Live Arti and 2 Daily Darshan open FragmentActivity, 3 More App, 4 Rate
     * App and 5 Share App go to the store.
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        // Position 0 falls to default and does nothing, since the home screen is already showing.
        switch (position) {
            case 1:
                startActivity(new Intent(this, FragmentActivity.class).putExtra("active_no", 0));
                break;
            case 2:
                startActivity(new Intent(this, FragmentActivity.class).putExtra("active_no", 2));
                break;
            case 3:
                // A market: link needs an app that handles it; with none installed, startActivity
                // throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:tordevex")));
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case 5:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Built from getPackageName, so the shared link follows whatever application id
                // the app is built with.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(share);
                break;
            default:
                break;
        }
    }
}
