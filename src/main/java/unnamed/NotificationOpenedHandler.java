/*
 * Reacts to a tapped OneSignal notification. If the payload has additional data and a non-empty
 * type, it writes a from-notification flag, the title and the type to default settings, then opens
 * the splash activity in a fresh task. Data without a type opens the splash activity only. Without
 * additional data, the launch URL, if any, is opened for viewing. Afterwards, a tapped action
 * button is logged, and the two known button IDs also show a toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belvanor.fullbatteryalarm.activity.GoogleAnalyticsApp;
import com.belvanor.fullbatteryalarm.activity.MobioSplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on OneSignal notifications. type and title are cleared on each call and assigned
 * only when their keys exist.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    String type, title;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        type = null;
        title = null;
        OSNotificationAction.ActionType actionType = result.action.type;
        // A null here selects the launch-URL branch below.
        JSONObject data = result.notification.payload.additionalData;

        Log.i("OneSignalExample", "customkey set with value: " + data);

        // Custom data sent with the notification is nested in the additionalData field
        if (data != null) {
            Log.e("OneSignalExample", "type set with value: " + data.toString());
            try {
                if (data.has("type")) {
                    type = data.getString("type");
                }
                if (data.has("title")) {
                    title = data.getString("title");
                }


                // The three tests reduce to "type is non-empty". A type key holding "" therefore
                // falls to the plain launch and stores nothing. Because of the "" + concatenation,
                // a missing title is written as the text "null": for example, {"type":"promo"}
                // stores flag true, title "null" and type "promo".
                if (type != null && !type.equals("") && type.length() > 0) {

                    SettingsStore.writeDefaultBoolean(GoogleAnalyticsApp.getAppContext()
                            , RatingAndDialogUtils.isFromNotificationKey, true);
                    SettingsStore.writeDefaultString(GoogleAnalyticsApp.getAppContext()
                            , RatingAndDialogUtils.notificationTitleKey, "" + title);
                    SettingsStore.writeDefaultString(GoogleAnalyticsApp.getAppContext()
                            , RatingAndDialogUtils.notificationTypeKey, "" + type);

                    Intent intent = new Intent(GoogleAnalyticsApp.getAppContext(), MobioSplashActivity.class);
                    // Together these flags clear any existing task and start the splash activity
                    // at the root of a new one. NEW_TASK is required because the start comes from
                    // the application context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The type also travels as an intent extra, under the same key used for the
                    // stored setting.
                    intent.putExtra(RatingAndDialogUtils.notificationTypeKey, "" + type);
                    GoogleAnalyticsApp.getAppContext().startActivity(intent);

                } else {

                    // This launch carries no extra and leaves settings untouched.
                    Intent intent = new Intent(GoogleAnalyticsApp.getAppContext(), MobioSplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    GoogleAnalyticsApp.getAppContext().startActivity(intent);

                }

            } catch (JSONException e) {
                // A JSONException from reading either key skips both launches for this tap; it is
                // only printed.
                e.printStackTrace();
            }
        } else {
            // Without additional data, the notification's launch URL, if any, is opened in a viewer,
            // tagged with type URL.
            String launchUrl = result.notification.payload.launchURL;
            Log.i("Launch URL", "Launch URL" + launchUrl);
            // type is set even when no URL exists, so after any tap without data the field reads
            // URL.
            type = "URL";

            // A null launch URL starts nothing.
            if (launchUrl != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the parsed URI lets the system choose which app opens it.
                intent.setData(Uri.parse(launchUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(RatingAndDialogUtils.notificationTypeKey, "" + type);
                GoogleAnalyticsApp.getAppContext().startActivity(intent);
            }

        }

        // This runs after either branch, whatever the payload held. Only the IDs ActionOne and
        // ActionTwo produce a toast; any other button ID is just logged.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {

            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

            if (result.action.actionID.equals("ActionOne"))
                Toast.makeText(GoogleAnalyticsApp.getAppContext(), "ActionOne Button was pressed", Toast.LENGTH_LONG).show();
            else if (result.action.actionID.equals("ActionTwo"))
                Toast.makeText(GoogleAnalyticsApp.getAppContext(), "ActionTwo Button was pressed", Toast.LENGTH_LONG).show();
        }
    }
}
