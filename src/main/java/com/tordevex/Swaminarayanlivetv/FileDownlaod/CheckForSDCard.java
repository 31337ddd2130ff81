/*
 * Reports whether external storage is mounted and whether StatFs finds at least one whole mebibyte
 * free on it.
 */
package com.tordevex.Swaminarayanlivetv.FileDownlaod;

import android.os.Environment;
import android.os.StatFs;

public class CheckForSDCard  {
    //Check If SD Card is present or not method
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public boolean isMemoryAvalable(){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long bytesAvailable = stat.getAvailableBytes();

        // Integer division floors, so 1048575 free bytes gives 0 and the method returns false.
        long megAvailable = bytesAvailable / 1048576;

        if(megAvailable > 0){
            return  true;
        }else {
            return false;
        }

    }

}
