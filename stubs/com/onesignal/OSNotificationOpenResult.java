package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's open result: the opened notification and the action taken.
 */
public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
    public OSNotificationAction action = new OSNotificationAction();
}
