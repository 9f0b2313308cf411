package com.onesignal;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import unnamed.ActivityLifecycleTracker;

/**
 * Stand-in for the OneSignal push SDK's entry point: init keeps the notification handlers in static
 * fields and registers {@link ActivityLifecycleTracker} with the Application. Nothing is sent or
 * received over the network.
 */
public class OneSignal {
    private static final String TAG = "OneSignal";

    static NotificationOpenedHandler notificationOpenedHandler;
    static NotificationReceivedHandler notificationReceivedHandler;

    /** Log levels of {@link #Log(LOG_LEVEL, String, Throwable)}. */
    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** Called when the user opens a notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Called when a notification arrives. */
    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /** Starts the init of the SDK for the given context. */
    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Writes the message and the throwable to android.util.Log at the given level. */
    public static void Log(LOG_LEVEL level, String message, Throwable t) {
        switch (level) {
            case NONE:
                break;
            case FATAL:
            case ERROR:
                Log.e(TAG, message, t);
                break;
            case WARN:
                Log.w(TAG, message, t);
                break;
            case INFO:
                Log.i(TAG, message, t);
                break;
            case DEBUG:
                Log.d(TAG, message, t);
                break;
            default:
                Log.v(TAG, message, t);
                break;
        }
    }

    /** Collects the handlers; {@link #init()} finishes the init. */
    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        /** Keeps the handlers and registers the activity lifecycle tracker with the Application. */
        public void init() {
            notificationOpenedHandler = openedHandler;
            notificationReceivedHandler = receivedHandler;
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }
        }
    }
}
