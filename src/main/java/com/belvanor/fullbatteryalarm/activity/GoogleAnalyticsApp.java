/*
 * Application subclass that enables MultiDex as soon as its base context is attached, then, on
 * creation, stores the application context in a static field for getAppContext and starts
 * OneSignal with handlers for received and opened notifications.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import java.util.HashMap;

import unnamed.NotificationOpenedHandler;
import unnamed.NotificationReceivedHandler;

public class GoogleAnalyticsApp extends Application {
    public HashMap<Object, Tracker> trackers = new HashMap<Object, Tracker>();
    public static int activeCount = 0;

    /**
     * Null until onCreate runs, so getAppContext returns null before then.
     */
    private static Context sContext;
    public static Context getAppContext() {
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate runs, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
         sContext = getApplicationContext();

         OneSignal.startInit(GoogleAnalyticsApp.this)
                 .setNotificationOpenedHandler(new NotificationOpenedHandler())
                 .setNotificationReceivedHandler(new NotificationReceivedHandler())
                 .init();
    }
}
