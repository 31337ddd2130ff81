/*
 * Shows one fragment at a time in framelayout_activity_main and keeps its own back stack of
 * fragments. onCreate reads the starting screen from the launching intent. setFragment maps a
 * screen number to a new fragment with its URL argument and pushes it. popFragment serves both the
 * system back key and the btn_back image. Adapters reach this activity by casting their context
 * and calling setFragment: case 3 from the daily darshan list and case 4 from the image list.
 */
package com.tordevex.Swaminarayanlivetv;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tordevex.Swaminarayanlivetv.Fragment.daily_darshan_fragment;
import com.tordevex.Swaminarayanlivetv.Fragment.daily_darshan_image_fragment;
import com.tordevex.Swaminarayanlivetv.Fragment.live_darshan_fragment;
import com.tordevex.Swaminarayanlivetv.Fragment.live_darshan_image_show_fragment;
import com.tordevex.Swaminarayanlivetv.Fragment.webview_fragment;

import java.util.Stack;

public class FragmentActivity extends AppCompatActivity {
    Fragment livedarshan_fragment = null;
    Fragment web_view=null;
    Fragment daily_darshan_fragment=null;
    Fragment daily_darshanimage_fragment=null;
    Fragment live_darshan_image_show_fragment=null;
    /**
     * Holds fragments in display order, with the one on screen on top; popFragment re-shows an
     * existing entry without pushing it twice.
     */
    Stack<Fragment> stack;
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Extras must be present. active_no of 0, 1 or 2 picks the first screen and any other
        // value shows nothing; web_view_url is only used when active_no is 1.
        Bundle bundle=getIntent().getExtras();
        int position=bundle.getInt("active_no");
        String url=bundle.getString("web_view_url");
        stack = new Stack<Fragment>();
        if(position==1)
        {
            setFragment(1,0,url);
        }else if(position==0)
        {
            setFragment(0,0,null);
        }else if(position==2)
        {
            setFragment(2,0,null);
        }
        imageView=findViewById(R.id.btn_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
    }
    @Override
    public void onBackPressed() {
        popFragment();
    }
    public void pushFragment(Fragment fragment, boolean add) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transation = fm.beginTransaction();
        // add is false only when popFragment re-shows a fragment already on the stack, which keeps
        // one stack entry per screen.
        if (add) {
            stack.push(fragment);
        }
        // replace removes whatever is in the container, and nothing is added to the fragment
        // manager's own back stack, so back navigation rests entirely on stack.
        transation.replace(R.id.framelayout_activity_main, fragment);
        transation.commit();
    }

    public void popFragment() {
        if (!stack.isEmpty()) {
            // With more than one entry it drops the top and re-shows the one beneath, so [A, B, C]
            // shows B and leaves [A, B]; with one or zero entries the activity finishes.
            if (stack.size() != 1) {
                Fragment fragment = stack.elementAt(stack.size() - 2);
                stack.pop();
                pushFragment(fragment, false);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
    /**
     * position picks the screen, and url becomes its argument: 1 stores it under put_url, 3 under
     * daily_link and 4 under image_link, while 0 and 2 ignore it. Cases 0 to 4 each build a new
     * instance, so repeated taps stack up separate entries.
     */
    public void setFragment(int position,int caterogy_position,String url){

        switch (position) {
            case 0:
                livedarshan_fragment = null;
                daily_darshan_fragment=null;
                daily_darshanimage_fragment=null;
                web_view=null;
                livedarshan_fragment = new live_darshan_fragment();
                pushFragment(livedarshan_fragment, true);
                break;
            case 1:
                daily_darshan_fragment=null;
                livedarshan_fragment=null;
                daily_darshanimage_fragment=null;
                web_view=null;
                web_view = new webview_fragment();
                Bundle bundle=new Bundle();
                bundle.putString("put_url",url);
                web_view.setArguments(bundle);
                pushFragment(web_view, true);
                break;
            case 2:
                livedarshan_fragment = null;
                daily_darshanimage_fragment=null;
                web_view=null;
                daily_darshan_fragment = new daily_darshan_fragment();
                pushFragment(daily_darshan_fragment, true);
               break;
            case 3:
                livedarshan_fragment=null;
                daily_darshan_fragment=null;
                web_view=null;
                daily_darshanimage_fragment=new daily_darshan_image_fragment();
                Bundle bundle1=new Bundle();
                bundle1.putString("daily_link",url);
                Log.e("Name Of Place : ",""+url);
                daily_darshanimage_fragment.setArguments(bundle1);
                pushFragment(daily_darshanimage_fragment, true);
                break;
            case 4:
                livedarshan_fragment=null;
                daily_darshan_fragment=null;
                daily_darshanimage_fragment=null;
                web_view=null;
                live_darshan_image_show_fragment=new live_darshan_image_show_fragment();
                Bundle bundle2=new Bundle();
                bundle2.putString("image_link",url);
                live_darshan_image_show_fragment.setArguments(bundle2);
                pushFragment(live_darshan_image_show_fragment,true);
                break;
            // An unknown position only clears fields and pushes nothing, so the current screen
            // stays.
            default:
                livedarshan_fragment=null;
                daily_darshan_fragment=null;
                daily_darshanimage_fragment=null;
                web_view=null;
                break;
        }
    }
}
