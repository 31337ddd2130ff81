/*
 * Shows a fixed two-column grid of fourteen temples. onCreateView inflates the layout, builds
 * every entry in code with no network request, and hands the list to Daily_Darshan_Adapter for the
 * RecyclerView to draw.
 */
package com.tordevex.Swaminarayanlivetv.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevex.Swaminarayanlivetv.Adapter.Daily_Darshan_Adapter;
import com.tordevex.Swaminarayanlivetv.R;
import com.tordevex.Swaminarayanlivetv.models.daily_darshan;

import java.util.ArrayList;

public class daily_darshan_fragment extends Fragment  {

    /**
     * Both are replaced with new lists each time the view is created.
     */
    ArrayList<daily_darshan> list,list1;
    RecyclerView recyclerView1,recyclerView2;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.daily_darshan_fragment, container, false);


        recyclerView1 = view.findViewById(R.id.daily_darshan1);
        // Two columns, scrolling vertically and not reversed, so entries fill left to right, row
        // by row, in list order.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false));

        list = new ArrayList<>();
        list1 = new ArrayList<>();
        // Each entry is a display title, a lowercase key and a drawable; the drawables repeat
        // mandir1, mandir2, mandir3 down the list.
        list.add(new daily_darshan("Bhuj Mandir", "bhuj",R.drawable.mandir1));
        list.add(new daily_darshan("Chhapaiya Mandir", "chhapaiya",R.drawable.mandir2));
        list.add(new daily_darshan("Gadhada Mandir", "gadhada",R.drawable.mandir3));
        list.add(new daily_darshan("Vadtal Mandir", "vadtal",R.drawable.mandir1));
        list.add(new daily_darshan("Ahmedabad Mandir", "ahmedabad",R.drawable.mandir2));
        list.add(new daily_darshan("Junagadh Mandir", "junagadh",R.drawable.mandir3));
        list.add(new daily_darshan("Anajar Mandir", "anjar",R.drawable.mandir1));
        list.add(new daily_darshan("Auckland (ISSO) Mandir", "auckland",R.drawable.mandir2));
        list.add(new daily_darshan("Cardiff Mandir", "cardiff",R.drawable.mandir3));
        list.add(new daily_darshan("Perth Mandir", "perth",R.drawable.mandir1));
        list.add(new daily_darshan("Colonia Mandir", "colonia",R.drawable.mandir2));
        list.add(new daily_darshan("Washington DC (ISSO) Mandir", "washington",R.drawable.mandir3));
        list.add(new daily_darshan("Surat Mandir", "surat",R.drawable.mandir1));
        list.add(new daily_darshan("Mandvi Mandir", "mandvi",R.drawable.mandir2));


        Log.e("Data List :-  ",list+ " \t   \n " +list1 +"\n");


        // The adapter is set once; this fragment has no refresh path, so the grid shows exactly
        // the fourteen entries built above.
        Daily_Darshan_Adapter daily_darshan_adapter1 = new Daily_Darshan_Adapter(getActivity(),list);
        recyclerView1.setAdapter(daily_darshan_adapter1);


        return view;
    }


}
