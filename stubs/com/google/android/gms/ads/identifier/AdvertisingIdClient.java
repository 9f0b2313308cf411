package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Google Play services advertising-id client: the id is a random UUID made once
 * per device and kept in its own SharedPreferences file, whose limit-ad-tracking flag (false unless
 * set) is read back with it.
 */
public class AdvertisingIdClient {
    static final String PREFS_NAME = "advertising_id";
    static final String KEY_ID = "id";
    static final String KEY_LIMIT_AD_TRACKING = "limit_ad_tracking";

    /** Returns the device's id and limit flag, making and saving the id on the first call. */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id, prefs.getBoolean(KEY_LIMIT_AD_TRACKING, false));
    }

    /** An advertising id and whether the user limits ad tracking. */
    public static class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
