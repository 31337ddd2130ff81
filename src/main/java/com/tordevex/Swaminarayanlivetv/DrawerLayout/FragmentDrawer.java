/*
 * Hosts the navigation drawer and fills its two ListViews: three main menu items through
 * DrawerAdapter and three app actions through StringAdapter. Taps in both lists go to one
 * FragmentDrawerListener in a single index space, with main items reported as 0 to 2 and action
 * items as 3 to 5. setUp wires the DrawerLayout and toolbar toggle and stores the layout and
 * container view in static fields. The click handlers use those fields to close the drawer, so
 * setUp and setDrawerListener must both run before the first tap.
 */
package com.tordevex.Swaminarayanlivetv.DrawerLayout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordevex.Swaminarayanlivetv.R;

import java.util.ArrayList;

public class FragmentDrawer extends Fragment {

    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Static, so the value is shared by all instances and outlives any one of them; the most
     * recent setUp call decides it.
     */
    public static View containerView;
    TextView developer_lable,main_title;
    public static DrawerLayout mDrawerLayout;
    public static Context context;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Implemented by the host to act on a tap; view is the tapped row.
     */
    public static interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

    public FragmentDrawer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // drawer labels

        View layout = inflater.inflate(R.layout.fragement_drawer, container, false);
        // The order of these entries fixes the index the listener receives: Home is 0, Live Arti
        // 1, Daily Darshan 2.
        ArrayList<Menus> menu=new ArrayList<Menus>();
        developer_lable=layout.findViewById(R.id.developer_lebal);
        main_title=layout.findViewById(R.id.title_drawer);
        menu.add(new Menus("Home",R.drawable.swaminarayan));
        menu.add(new Menus("Live Arti",R.drawable.live_tv));
        menu.add(new Menus("Daily Darshan",R.drawable.swaminarayan));
        ArrayList<String> deloper=new ArrayList<String>();
        deloper.add("More App");
        deloper.add("Rate App");
        deloper.add("Share App");
        context=getActivity();
        ListView listView_menu = layout.findViewById(R.id.listView);
        ListView listView_developer=layout.findViewById(R.id.listView2);
        StringAdapter stringAdapter=new StringAdapter(getActivity(),deloper);
        listView_developer.setAdapter(stringAdapter);
        listView_developer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset of 3 makes More App, Rate App and Share App arrive as 3, 4 and 5, so
                // they never collide with the main menu indices.
                drawerListener.onDrawerItemSelected(view, position+3);
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        final DrawerAdapter adapter = new DrawerAdapter(getActivity(),menu);
        listView_menu.setAdapter(adapter);
        listView_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        return layout;
    }

    /**
     * Must be called once the fragment is attached, because getActivity() is used. toolbar gets
     * the button that opens and closes the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registering the toggle lets it animate the toolbar icon as the drawer opens and closes;
        // syncState then matches the icon to the drawer's current state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

  }

}
