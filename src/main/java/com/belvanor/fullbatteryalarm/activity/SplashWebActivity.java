package com.belvanor.fullbatteryalarm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The drawer's website entry: the app's store page in a WebView.
 */
public class SplashWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
    }
}
