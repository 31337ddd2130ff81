package com.tordevex.Swaminarayanlivetv.FileDownlaod;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.widget.Toast;

import com.tordevex.Swaminarayanlivetv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * The download starts inside the constructor, and no reference to the running task is kept, so it
 * can't be cancelled from here.
 */
public class DownloadTask  {


        private static final String TAG = "Download Task";
        private String downloadUrl = "", downloadFileName = "";
        private Context context;
        private FloatingActionButton buttonText;
        String year,month,day;

        public DownloadTask(Context context, FloatingActionButton buttonText, String downloadUrl) {

            this.context = context;
            this.buttonText = buttonText;

            this.downloadUrl = downloadUrl;
            downloadFileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);//Create file name by picking download file name from URL
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat myear = new SimpleDateFormat("yyyy");
            SimpleDateFormat mdate = new SimpleDateFormat("dd");
            SimpleDateFormat mmonth = new SimpleDateFormat("MM");
            year = myear.format(cal.getTime());
            month = mmonth.format(cal.getTime());
            day = mdate.format(cal.getTime());

            //prefix the file name with the current date and a random number
            Random rand = new Random();
            int rn = rand.nextInt(1000);

            // The saved name is yyyyMMdd, then a number from 0 to 999 with no padding, then the
            // URL name. For example, rn 7 with "song.mp3" gives the eight date digits, then
            // "7song.mp3".
            downloadFileName = year+month+day+rn+downloadFileName;

            Log.e(TAG, downloadFileName);//Name of file am saving

            // AsyncTask.execute must be called on the UI thread, so this object must only be
            // constructed there.
            new DownloadingTask().execute();
        }

        /**
         * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker. A
         * null outputFile after the background step is the only failure signal passed between
         * them.
         */
        private class DownloadingTask extends AsyncTask<Void, Void, Void> {

            File apkStorage = null;
            File outputFile = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Stays disabled until the download succeeds, or until the delayed re-enable after
                // a failure, so the button can't start a second download meanwhile.
                buttonText.setEnabled(false);//Disable download button
                Toast.makeText(context, R.string.downloadStarted, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPostExecute(Void result) {


                try {

                    if (outputFile != null) {
                        buttonText.setEnabled(true);//Enable download button
                        Toast.makeText(context,R.string.downloadCompleted,Toast.LENGTH_SHORT).show();

                    } else {


                        Toast.makeText(context,R.string.downloadFailed,Toast.LENGTH_SHORT).show();

                        // This Handler binds to the UI thread's looper, so the runnable touches
                        // the button on that thread 3000 ms (3 s) later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                buttonText.setEnabled(true);
                                Toast.makeText(context,R.string.downloadAgain,Toast.LENGTH_SHORT).show();

                            }
                        }, 3000);

                        Log.e(TAG, "Download Failed");//download failed

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Toast.makeText(context,R.string.downloadFailed,Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            buttonText.setEnabled(true);
                            Toast.makeText(context,R.string.downloadAgain,Toast.LENGTH_SHORT).show();

                        }
                    }, 3000);

                    Log.e(TAG, "Download Failed with Exception - " + e.getLocalizedMessage());

                }


                super.onPostExecute(result);
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    URL url = new URL(downloadUrl);//Create Download URl
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();//Open Url Connection
                    c.setRequestMethod("GET");//Set Request Method to "GET" since we are grtting data
                    c.connect();//connect the URL Connection

                    //If Connection response is not OK then show Logs
                    if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                                + " " + c.getResponseMessage());

                    }


                    if(new CheckForSDCard().isSDCardPresent()){

                        // Files go into the Utils.downloadDirectory folder under the external
                        // storage root.
                        apkStorage = new File(Environment.getExternalStorageDirectory() + "/" + Utils.downloadDirectory);
                    }
                    else
                        // A toast can only be made on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                            }
                        });

                    //If directory is not present create it
                    if (!apkStorage.exists()) {
                        apkStorage.mkdir();
                        Log.e(TAG, "Directory Created.");
                    }

                    outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File

                    //Create New File if not present
                    if (!outputFile.exists()) {
                        // FileOutputStream below truncates the file anyway; this only makes sure
                        // it exists.
                        outputFile.createNewFile();
                        Log.e(TAG, "File Created");
                    }

                    FileOutputStream fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                    InputStream is = c.getInputStream();//Get InputStream for connection

                    // Copies in 1 KiB chunks. read may return fewer bytes than the buffer holds,
                    // so only len1 bytes are written; -1 means end of stream.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;//init length
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);//Write new file
                    }

                    //Close all connection after doing task
                    fos.close();
                    is.close();

                } catch (Exception e) {

                    //Read exception if something went wrong
                    e.printStackTrace();
                    // A part-written file is deleted, and clearing outputFile makes onPostExecute
                    // take the failure branch.
                    if (outputFile != null)
                        outputFile.delete();
                    outputFile = null;
                    Log.e(TAG, "Download Error Exception " + e.getMessage());
                }

                return null;
            }
        }

    }
