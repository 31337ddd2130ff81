/*
 * Names the external-storage folder that DownloadTask saves downloaded files into.
 */
package com.tordevex.Swaminarayanlivetv.FileDownlaod;

public class Utils  {


    public static final String downloadDirectory = "Swaminarayan";
}
