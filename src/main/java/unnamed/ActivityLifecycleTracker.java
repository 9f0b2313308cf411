/*
 * Forwards each Android activity lifecycle callback to the static ActivityTracker method for the
 * same stage, so one registered instance reports every activity's transitions in the order the
 * framework delivers them. Saving instance state has no ActivityTracker counterpart, so that
 * callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.activityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.activityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.activityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.activityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker.activityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.activityDestroyed(activity);
    }
}
