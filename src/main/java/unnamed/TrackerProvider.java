/*
 * Hands out one analytics Tracker per application, stored in the application's trackers map under
 * TrackerProvider.class and created on the first request.
 */
package unnamed;

import android.content.Context;

import com.belvanor.fullbatteryalarm.activity.GoogleAnalyticsApp;
import com.google.android.gms.analytics.Tracker;

public class TrackerProvider {

    /**
     * The app's tracker, created once and kept in GoogleAnalyticsApp.trackers.
     */
    public static synchronized Tracker getTracker(Context context) {
        // The cast throws ClassCastException unless the application object is a
        // GoogleAnalyticsApp; the static synchronized lock keeps two concurrent first calls from
        // both creating a tracker.
        GoogleAnalyticsApp app = (GoogleAnalyticsApp) context.getApplicationContext();
        Tracker tracker = app.trackers.get(TrackerProvider.class);
        if (tracker == null) {
            tracker = new Tracker();
            app.trackers.put(TrackerProvider.class, tracker);
        }
        return tracker;
    }
}
