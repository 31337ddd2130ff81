/*
 * Gson fills the one list from the JSON key data; if the key is absent the field stays null and
 * getData returns null.
 */
package com.tordevex.Swaminarayanlivetv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one day's image list: paths to append to the image host.
 */
public class Data {

    @SerializedName("data")
    @Expose
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
