/*
 * Bundles an image resource id with a display name and a URL. Note that the constructor takes the
 * name before the URL.
 */
package com.tordevex.Swaminarayanlivetv.models;

public class live_darshan {
    public int image;
    public String url;
    public String name;

    public live_darshan(int imageRes, String name_darshan, String url_darshan) {
        image = imageRes;
        url = url_darshan;
        name = name_darshan;

    }

}
