package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's notification: holds its payload.
 */
public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
