/*
 * A plain holder whose public fields the constructor sets in argument order (name, url, image),
 * with no checks on null or empty values.
 */
package com.tordevex.Swaminarayanlivetv.models;

/**
 * One daily darshan temple: a display name, the place name used in the image path and a drawable
 * resource id.
 */
public class daily_darshan {
    public String name;
    public String url;
    public int image;

    public daily_darshan(String name, String url, int image) {
        this.name = name;
        this.url = url;
        this.image = image;
    }
}
