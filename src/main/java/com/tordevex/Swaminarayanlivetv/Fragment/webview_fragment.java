/*
 * Plays an embedded video in a WebView. The "put_url" argument is appended to an embed address
 * inside a small inline HTML page, and that page's iframe is fixed to fill the whole screen.
 * JavaScript is enabled and the page is loaded as inline data, with link navigation kept inside
 * the WebView. A key listener sends back presses into the WebView's own history before the hosting
 * activity sees them.
 */
package com.tordevex.Swaminarayanlivetv.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordevex.Swaminarayanlivetv.R;

public class webview_fragment extends Fragment {
    WebView webview;
    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment,container,false);
        webview = view.findViewById(R.id.web_view);
        // The argument is inserted raw as the last path segment of the embed address. For example,
        // "abc123" gives a source ending in /embed/abc123. An argument that is missing or null
        // would appear as the text "null".
        String get_url = getArguments().getString("put_url");
        String frameVideo = "\n\t<HTML>\n"
                + "<HEAD>\n"
                + "<style>\n"
                + "iframe {\n"
                + "position: fixed;\n"
                + "right: 0;\n"
                + "bottom: 0;\n"
                + "min-width: 100%;\n"
                + "min-height: 100%;\n"
                + "width: auto;\n"
                + "height: auto;\n"
                + "}\n"
                + "</style>\n"
                + "</HEAD>\n"+
                "<BODY>\n" +
                "<iframe id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"\n" +
                "src=\"https://www.youtube.com/embed/" + get_url + "\"" + "frameborder=\"0\" allow=\"autoplay; encrypted-media\"\n" +
                "frameborder=\"0\" allowfullscreen>\n" +
                "</iframe>\n" +
                "</BODY>";
        // Logs the whole generated page at error level.
        Log.e("Web VIew URL 3",frameVideo);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigated URL itself instead of
                // handing it to another app.
                return false;
            }
        });

        // Back's key-down steps one page through the WebView history first; returning false once
        // there is none lets the activity handle back.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean back_pressed =false;
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webview.canGoBack()){
                    webview.goBack();
                    back_pressed =true;
                }
                return back_pressed;
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // The page is loaded last, after the client, the key listener and the JavaScript setting
        // are in place, so all of them apply to it.
        webview.loadData(frameVideo, "text/html", null);
        return view;
    }
}
