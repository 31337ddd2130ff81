/*
 * Shows a two-column grid of live-stream entries whose links come from one JSON document. On first
 * display, and on each swipe or RETRY, getdata queues a Volley GET for URL; the response listener
 * reads eight strings from its "result" object, builds a new list and replaces the RecyclerView's
 * adapter. Both the response and the error listener clear the spinner, and list and the eight link
 * fields are replaced by each successful response.
 */
package com.tordevex.Swaminarayanlivetv.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tordevex.Swaminarayanlivetv.Adapter.Live_Darshan_Adapter;
import com.tordevex.Swaminarayanlivetv.R;
import com.tordevex.Swaminarayanlivetv.models.live_darshan;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class live_darshan_fragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {
    /**
     * The only source of links; every entry in the grid depends on this one response.
     */
    String URL = "https://live-darshan.example/SwaminarayanLiveTv/swaminarayanlivetv.json";
    RequestQueue requestQueue;

    ArrayList<live_darshan> list;
    RecyclerView recyclerView;

    /**
     * Overwritten by each successful response; they are only read while building the list.
     */
    String Vadtal_url,Gadhpur_url,Ahmedabad_url,Bhuj_url,Junagadh_url,Auckland_url,LosAngeles_url,Jetlpur_url;
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_darshan,container,false);
        // A new Volley queue is created each time the view is created, and stopped with the view.
        requestQueue = Volley.newRequestQueue(getActivity());

        swipeRefreshLayout = view.findViewById(R.id.refresh_live_darshan_content);




        recyclerView = view.findViewById(R.id.live_darshan_recycler_view);
        // Two columns, scrolling vertically, entries placed left to right in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false));

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so it runs once the view is attached, where setRefreshing(true) shows the
        // spinner.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isInternetActive(swipeRefreshLayout)) {
                    swipeRefreshLayout.setRefreshing(true);
                    getdata();
                }
            }
        });



        return view;
    }


    public void getdata() {

        // A one-element array so the anonymous listener can assign it; its slot is still null when
        // passed to the request, so the GET is sent without a body.
        final JSONObject jsonObject[] = new JSONObject[1];
        Log.e("Json Object ", "Creting");



        // Volley delivers both listeners on the main thread, so they may update views directly.
        final JsonObjectRequest obreq = new JsonObjectRequest(Request.Method.GET, URL, jsonObject[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Json Object ", "Requested");


                try {
                    // getJSONObject and getString throw JSONException for a missing key; the catch
                    // then skips building the list, and the grid keeps its earlier adapter.
                    jsonObject[0] = response.getJSONObject("result");
                    Vadtal_url = jsonObject[0].getString("Vadtal");
                    Gadhpur_url = jsonObject[0].getString("Gadhpur");
                    Ahmedabad_url = jsonObject[0].getString("Ahmedabad");
                    Bhuj_url = jsonObject[0].getString("Bhuj");
                    Junagadh_url = jsonObject[0].getString("Junagadh");
                    Auckland_url = jsonObject[0].getString("Auckland");
                    Jetlpur_url = jsonObject[0].getString("Jetlpur");
                    LosAngeles_url = jsonObject[0].getString("LosAngeles");





                    Log.e("color ", Auckland_url);

                    // A new list for each response; the JSON only supplies the links, while
                    // drawables, titles and display order are fixed here.
                    list = new ArrayList<>();
                    list.add(new live_darshan(R.drawable.mandir1, "Gadhpur Mandir",Gadhpur_url));
                    list.add(new live_darshan(R.drawable.mandir2, "Vadtal Mandir",Vadtal_url));
                    list.add(new live_darshan(R.drawable.mandir3, "Bhuj Mandir",Bhuj_url));
                    list.add(new live_darshan(R.drawable.mandir1, "Ahmedabad Mandir",Ahmedabad_url));
                    list.add(new live_darshan(R.drawable.mandir1, "Jetlpur Mandir",Jetlpur_url));
                    list.add(new live_darshan(R.drawable.mandir2, "Chicago Mandir",Auckland_url));
                    list.add(new live_darshan(R.drawable.mandir3, "Cardiff Mandir",Junagadh_url));
                    list.add(new live_darshan(R.drawable.mandir2, "Los Angeles Mandir",LosAngeles_url));




                    Log.e("Data List",list+"");


                    Live_Darshan_Adapter live_darshan_adapter = new Live_Darshan_Adapter(getActivity(),list);
                    recyclerView.setAdapter(live_darshan_adapter);

                } catch (JSONException e) {

                    e.printStackTrace();
                }
                // Reached after success and after a JSONException alike, so the spinner stops
                // either way.
                swipeRefreshLayout.setRefreshing(false);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs and stops the spinner; the list is left as it is.
                Log.e("VolleyError ", error+"");
                swipeRefreshLayout.setRefreshing(false);

            }

        });

        // Each refresh adds a separate request to the queue; whichever answers last sets the
        // adapter.
        requestQueue.add(obreq);


    }



    @Override
    public void onDestroyView() {
        // Stops the queue's dispatcher threads before the view is torn down.
        requestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A swipe shows the spinner on its own, so only the offline branch must clear it.
        if (isInternetActive(swipeRefreshLayout)) {
            getdata();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }



    /**
     * Returns false and shows a Snackbar when no active network is connected; RETRY checks again
     * and, if online, shows the spinner and reloads.
     */
    public boolean isInternetActive(final View view){
        boolean flag = true;

        ConnectivityManager ConnectionManager=(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if(networkInfo == null || !networkInfo.isConnected()){
            Snackbar.make(view, "No iternet Connection!", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isInternetActive(view)) {
                                swipeRefreshLayout.setRefreshing(true);
                                getdata();
                            }
                        }
                    })
                    .show();
            flag = false;
        }
        return flag;
    }

}
