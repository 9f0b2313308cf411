package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal push SDK's notification payload: the custom data and the launch URL
 * sent with a notification.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;
    public String launchURL;
}
