package unnamed;

import android.content.Context;

import com.belvanor.fullbatteryalarm.activity.GoogleAnalyticsApp;

public class TrackerProvider {

    /**
     * The app's tracker, created once and kept in GoogleAnalyticsApp.trackers.
     */
    public static synchronized AnalyticsTracker getTracker(Context context) {
        GoogleAnalyticsApp app = (GoogleAnalyticsApp) context.getApplicationContext();
        AnalyticsTracker tracker = app.trackers.get(TrackerProvider.class);
        if (tracker == null) {
            tracker = new AnalyticsTracker();
            app.trackers.put(TrackerProvider.class, tracker);
        }
        return tracker;
    }
}
