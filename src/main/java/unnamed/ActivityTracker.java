package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that is in front, as reported by {@link ActivityLifecycleTracker}. Held
 * weakly, so a finished activity is not kept alive.
 */
public class ActivityTracker {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    /**
     * The activity in front, or null when none is (between a pause and the next resume).
     */
    public static synchronized Activity getCurrentActivity() {
        return current.get();
    }

    public static void activityCreated(Activity activity) {
        setCurrent(activity);
    }

    public static void activityStarted(Activity activity) {
        setCurrent(activity);
    }

    public static void activityResumed(Activity activity) {
        setCurrent(activity);
    }

    public static void activityPaused(Activity activity) {
        clearIfCurrent(activity);
    }

    public static void activityStopped(Activity activity) {
        // Paused comes first, which has already cleared it.
    }

    public static void activityDestroyed(Activity activity) {
        clearIfCurrent(activity);
    }

    private static synchronized void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    private static synchronized void clearIfCurrent(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
