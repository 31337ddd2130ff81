/*
 * Fetches a JSON document over HTTP as soon as an instance is constructed, with a "Loading..."
 * dialog shown until the request ends. The constructor shows the dialog and then calls getdata. On
 * success the body is decoded as UTF-8, and Gson maps its "result" member onto a Result stored in
 * the public result field. The request is asynchronous, so result reads null right after
 * construction until onSuccess has run.
 */
package com.tordevex.Swaminarayanlivetv.models;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class GetLiveTvData {
    public GetLiveTvData(Context activity) {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.show();
        getdata(activity);
    }

    /**
     * Set by the constructor and dismissed by both response callbacks. Because of this, getdata
     * relies on the constructor having run first.
     */
    ProgressDialog pDialog;
    /**
     * The live TV channels, once the response has arrived; null until then.
     */
    public Result result;
    public void getdata(Context ctx){

        //Request params
        RequestParams params = new RequestParams();

        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(60000); //60 seconds
        httpClient.get(ctx, "https://goo.gl/KCiHmK", params, new AsyncHttpResponseHandler() {

            //on success operation
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
                // A success or a failure dismisses the dialog.
                pDialog.dismiss();
                String response = null;
                try {
                    response = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                GsonBuilder builder1 = new GsonBuilder();
                Gson gson = builder1.create();
                // The body is parsed twice: first into a generic JsonObject to pick out the
                // "result" member, and then that member alone into Result.
                result = gson.fromJson(gson.fromJson(response, JsonObject.class).get("result"), Result.class);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure, result stays null and no error is passed on.
                pDialog.dismiss();
            }

        });

    }
}
