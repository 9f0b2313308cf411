/*
 * Logs the additional data of each received OneSignal notification and, when present, its
 * customkey value. It changes no state.
 */
package unnamed;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        String customKey;
        Log.i("Notification Check", "Notification Check" + data);
        if (data != null) {
            // The null fallback makes a missing key yield null, so only a present customkey is
            // logged.
            customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }
    }
}
