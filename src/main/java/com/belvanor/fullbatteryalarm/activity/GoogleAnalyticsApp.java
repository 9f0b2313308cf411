package com.belvanor.fullbatteryalarm.activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.NotificationOpenedHandler;
import unnamed.NotificationReceivedHandler;

/**
 * Application class that holds the process-wide context. getAppContext returns null until onCreate
 * has run.
 */
public class GoogleAnalyticsApp extends Application {
    public HashMap<Object, AnalyticsTracker> trackers = new HashMap<Object, AnalyticsTracker>();
    public static int activeCount = 0;

    private static Context sContext;
    public static Context getAppContext() {
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context already exists.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
         sContext = getApplicationContext();

         // Registers the push opened and received handlers once at each process start.
         OneSignal.a_4(GoogleAnalyticsApp.this)
                 .a(new NotificationOpenedHandler())
                 .a(new NotificationReceivedHandler())
                 .a();
    }
}
