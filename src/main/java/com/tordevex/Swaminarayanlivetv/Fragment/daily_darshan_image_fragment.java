/*
 * Shows a two-column staggered grid of images for the place named by the "daily_link" argument. On
 * first display, and on each swipe or RETRY, getdata issues an HTTP GET for time_url, parses the
 * JSON body with Gson into Data and gives its list to Daily_Darshan_Image_Adapter. place, time_url
 * and the counter i are fields shared by the first load, the retry chain in onFailure and
 * onRefresh, so a refresh asks for whatever date the last request used.
 */
package com.tordevex.Swaminarayanlivetv.Fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tordevex.Swaminarayanlivetv.Adapter.Daily_Darshan_Image_Adapter;
import com.tordevex.Swaminarayanlivetv.R;
import com.tordevex.Swaminarayanlivetv.models.Data;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Loads one temple's image list from url/place/yyyy/MM/dd. After each failure that the server
 * answers it retries with the day moved back by one more, up to MAX_DAYS_BACK days.
 */
public class daily_darshan_image_fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * place is the path segment taken from the arguments; time_url holds the full address of the
     * next request.
     */
    String place,time_url;
    String year,month,day;


    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Data res1;
    ProgressDialog pDialog;


    String url = "https://dailydarshan.imgix.net";
    /**
     * Days stepped back from today; it is only ever incremented here, so a later chain continues
     * from the count the last one reached.
     */
    int i=0;
    /** The most days back that a failed load steps to. */
    static final int MAX_DAYS_BACK = 60;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_darshan_image_fragment, container, false);
        recyclerView = view.findViewById(R.id.daily_drashan_image_recycler);
        swipeRefreshLayout = view.findViewById(R.id.refresh_daily_darshan_image_content);


        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        // getArguments() must hold a "daily_link" string; with no arguments bundle this call
        // throws NullPointerException.
        place = getArguments().getString("daily_link");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat myear = new SimpleDateFormat("yyyy");
        SimpleDateFormat mdate = new SimpleDateFormat("dd");
        SimpleDateFormat mmonth = new SimpleDateFormat("MM");
        year = myear.format(cal.getTime());
        month = mmonth.format(cal.getTime());
        day = mdate.format(cal.getTime());
        // parseInt drops the zero padding, as "03" gives 3; time_url is set here only when both
        // are below 10, and the posted runnable sets it again before any request.
        if(Integer.parseInt(month) < 10 && Integer.parseInt(day) <10){

            time_url = url+"/"+place+"/"+year+"/"+month+"/"+day;

        }


        Log.e("Date",year+"/"+month+"/"+day);


        //created SwipeReFresh
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs once the view is attached, where setRefreshing(true) shows the
        // spinner; the first load always asks for today's date.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                time_url = url+"/"+place+"/"+year+"/"+month+"/"+day;

                if (isInternetActive(swipeRefreshLayout)) {
                    swipeRefreshLayout.setRefreshing(true);
                    getdata();
                }
            }
        });

        return view;
    }


    public void getdata(){


        RequestParams params = new RequestParams();

        AsyncHttpClient httpClient1=new AsyncHttpClient();
        // Connect and response timeout of 60000 ms, that is 60 seconds.
        httpClient1.setTimeout(60000);
        httpClient1.get(getActivity(), time_url,params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {


                Log.e("URL : ",time_url);
                String response1 =null;

                try {
                    // On a decoding error response1 stays null, and Gson returns null for a null
                    // string, so the adapter update below is skipped.
                    response1 = new String(bytes, "UTF-8");
                } catch (UnsupportedEncodingException e1) {

                    e1.printStackTrace();
                }

                Log.e("Data~Response","Response : "+response1);

                GsonBuilder builder1 = new GsonBuilder();

                Gson mGson1 = builder1.create();
                res1 = mGson1.fromJson(response1,Data.class);

                // A null parse leaves the grid's earlier adapter, if any, in place.
                if (res1 != null) {
                    Daily_Darshan_Image_Adapter daily_darshan_image_adapter = new Daily_Darshan_Image_Adapter(getActivity(),res1.getData());
                    recyclerView.setAdapter(daily_darshan_image_adapter);
                }

                // The failure path clears the spinner only once it stops retrying.
                swipeRefreshLayout.setRefreshing(false);

            }

            // Runs for HTTP error statuses and for requests with no response, where statusCode is
            // 0. As i is tested before it is raised, one chain starting at i = 0 makes at most 61
            // requests: the first plus i = 1 through 60.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {


                // With no answer from the server the date is not at fault, and past
                // MAX_DAYS_BACK days there is nothing more to look for: stop the spinner here.
                if (statusCode == 0 || i >= MAX_DAYS_BACK) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                //step back one more day and try again
                i=i+1;
                // The date i days before today, in the first request's yyyy/MM/dd form.
                Calendar before = Calendar.getInstance();
                // Calendar.add rolls the month and year over: on the 1st of a month, i = 1 lands
                // on the last day of the month before.
                before.add(Calendar.DAY_OF_MONTH, -i);
                time_url = url+"/"+place+"/"+new SimpleDateFormat("yyyy/MM/dd").format(before.getTime());

                // Each other failure immediately issues the next request from inside the callback.
                getdata();

            }
        });

    }






    @Override
    public void onRefresh() {
        // A swipe shows the spinner on its own, so only the offline branch must clear it; the
        // reload reuses time_url as last set rather than today's date.
        if (isInternetActive(swipeRefreshLayout)) {
            getdata();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns false and shows a Snackbar when there is no connected active network; its RETRY
     * action checks again and, if online, shows the spinner and calls getdata.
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
