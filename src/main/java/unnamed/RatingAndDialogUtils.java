/*
 * Collects static helpers for the app's notifications, fonts, dialogs, store link and sharing,
 * along with shared key strings and flags. Some static fields are shared state. typeface holds the
 * face last loaded by loadTypeface or setTypefaceFromAsset, and sharePrompt holds the single share
 * dialog. ratingLabel and ratingBar point at the views of the rating dialog opened most recently,
 * and the rating listeners read them. Share and five-star choices are recorded through
 * SettingsStore under shareKey and rateKey, while Cancel buttons bump SettingsStore counters
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvanor.fullbatteryalarm.R;

/*
 * This is common Class to show dialog box and alerts and also Rating dialog with stars.
 * Use this where ever you want to show dialog.
 */

public class RatingAndDialogUtils {
    public static String changePinAction = "changePin";
    public static int pinRequestCode = 100;
    public static String disableAlarmKey = "disableAlarm";
    /**
     * These three keys name the settings written when a notification carrying a type is tapped.
     * notificationTypeKey also names the intent extra sent with it.
     */
    public static String isFromNotificationKey = "isfrom_notification";
    public static String notificationTitleKey = "notification_title";
    public static String notificationTypeKey = "notification_type";
    public static String isProVersionKey = "isProVersion";
    public static Uri uri;
    /**
     * Overwritten by loadTypeface and by setTypefaceFromAsset. setTypeface uses a local variable
     * and leaves this field as it was.
     */
    public static Typeface typeface;
    public static String blinkFlashLightSelectedKey = "is_selected_checkbox_of_blink_flash_light";
    public static String fontM9File = "Font_M9.TTF";
    public static String normalMessageKey = "normalMessage";
    public static String normalTitleKey = "normalTitle";
    public static String onDisconnectKey = "onDisconnect";
    /**
     * Written true only after a five-star rating sends the user to the store.
     */
    public static String rateKey = "rate";
    public static String fontT9File = "FontT9.ttf";
    public static String setPinKey = "setPin";
    public static String setPinAndEnableKey = "setPinAndEnable";
    /**
     * Written true when the share prompt's Yes or No is pressed, but not on Cancel.
     */
    public static String shareKey = "share";
    public static boolean isRatingPending = false;
    public static boolean isAlarmDisabled = false;
    public static boolean isLowBatteryAlertShown = false;
    public static boolean isSnackbarShown = false;
    public static String lowBatteryAlarmStopKey = "STRLOWBATTERYALARMSTOP";
    public static String alarmStopKey = "ALARMSTOP";
    public static AlertDialog sharePrompt;
    /**
     * Each showRatingDialog call repoints these two fields. The listeners read the fields rather
     * than their own dialog's views, so they always see the dialog opened last.
     */
    private static TextView ratingLabel;
    private static RatingBar ratingBar;
    private static AdPolicy adPolicy = new AdPolicy();

    /**
     * The notification argument is not read; it is replaced by a newly built one. Html.fromHtml
     * parses the text, and "" + flattens the result to plain text, so markup such as <b>Full</b>
     * shows as Full with no styling.
     */
    public static Notification buildNotification(Context context, PendingIntent pendingIntent, Notification notification, String title, String text) {
        // Above KITKAT_WATCH, that is from API 21, the notification gets the small notification
        // icon and the app colour; older versions get the launcher icon and no colour. Auto-cancel
        // removes the notification once it is tapped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.mbnotification)
                    .setColor(context.getResources().getColor(R.color.game350abbf))
                    .setContentTitle(title)
                    .setContentText("" + Html.fromHtml(text))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("" + Html.fromHtml(text)))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.big_ic_launcher)
                    .setContentTitle(title)
                    .setContentText("" + Html.fromHtml(text))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("" + Html.fromHtml(text)))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        }

        return notification;

    }

    // load type face from asset to app;
    public static Typeface loadTypeface(Context context, String fontName) {
        // A new Typeface is created from the asset on every call and stored in the shared field.
        // createFromAsset throws if the named asset does not exist.
        typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        return typeface;
    }

    /**
     * Shows the share-the-app prompt. One dialog is kept in sharePrompt; a repeat call only
     * re-shows it if it is hidden. Every button clears the field, so the next call builds a fresh
     * dialog.
     */
    public static void showSharePrompt(final Context context) {
        try {
            if (sharePrompt == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getResources().getString(R.string.share_app));
                builder.setMessage(context.getResources().getString(R.string.already_shared_app))
                        .setCancelable(false)
                        .setNeutralButton(context.getResources().getString(R.string.cancel_caps), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only counts the refusal and leaves shareKey unset, so the
                                // app can ask again later.
                                new SettingsStore(context).incrementShareCount();
                                if (sharePrompt != null) {
                                    sharePrompt.dismiss();
                                    sharePrompt = null;
                                }
                            }
                        }).setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The share chooser is started before the dialog is dismissed and
                                // its reference cleared.
                                shareApp(context);
                                if (sharePrompt != null) {
                                    sharePrompt.dismiss();
                                }
                                sharePrompt = null;
                                SettingsStore.writeDefaultSwitch
                                        (context, shareKey, true);
                            }
                        })
                        .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (sharePrompt != null) {
                                    sharePrompt.dismiss();
                                }
                                sharePrompt = null;
                                SettingsStore.writeDefaultSwitch
                                        (context, shareKey, true);
                            }
                        });
                // The field is assigned before show(), so the button handlers can find and clear
                // it.
                sharePrompt = builder.create();
                sharePrompt.show();
            } else {
                // A kept dialog is reused even when this call passes a different context. Its
                // buttons still act on the context captured when it was built.
                if (!sharePrompt.isShowing()) {
                    sharePrompt.show();
                }
            }
        } catch (Exception e) {
            // Failures are only logged. If show() threw after create(), sharePrompt still holds
            // the dialog, and the next call retries show().
            Log.e("catch Error", "showSharePrompt: " + e.getMessage());
        }
    }

    // to set view type face to custom font;
    public static void setTypefaceFromAsset(Context context, TextView view, String fontName) {
        // Works like loadTypeface but applies the face to the view, so it also overwrites the
        // shared field.
        typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        view.setTypeface(typeface);
    }

    //show error dialog as a system alert
    public static void showErrorDialog(final Context context, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.error));
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.dismiss), new DismissClickListener());
        AlertDialog alertDialog = builder.create();
        // The window type is set before show(), while the window is not yet attached, so the
        // dialog shows as a system-level alert instead of belonging to an activity. A failing
        // show() is caught and only printed.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //show message dialog with an OK button
    public static void showMessageDialog(Context context, String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The "" + concatenation turns a null title or message into the text "null".
        builder.setTitle("" + title);
        builder.setMessage("" + message);
        // Not cancelable, so only OK closes the dialog. An AlertDialog button dismisses its dialog
        // by default even though this listener does nothing, and any failure to show is ignored.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new NoOpClickListener());
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    //show rating dialog with stars
    public static void showRatingDialog(final Context context, String title, String message, int rateTextId, int cancelTextId) {
        final View dialogView = View.inflate(context, R.layout.dialog_rating, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_rating_dialog_title);
        Button rateNowButton = (Button) dialogView.findViewById(R.id.btn_rate_now);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        TextView txt_message = (TextView) dialogView.findViewById(R.id.rating_dialog_message);
        // Overwrites the shared fields with this dialog's views; both listeners below read them.
        ratingLabel = (TextView) dialogView.findViewById(R.id.rating_dialog_label);
        ratingBar = (RatingBar) dialogView.findViewById(R.id.rating_dialog_rating_bar);
        // A step of 1 keeps ratings to whole stars, which the == checks depend on. For example, 3
        // stars selects the neutral label, while 0 matches no branch and the label keeps its text.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (RatingAndDialogUtils.ratingBar.getRating() == 1) {
                    ratingLabel.setText(context.getResources().getString(R.string.unsatisfied));
                } else if (RatingAndDialogUtils.ratingBar.getRating() == 2) {
                    ratingLabel.setText(context.getResources().getString(R.string.ilyusatisfied));
                } else if (RatingAndDialogUtils.ratingBar.getRating() == 3) {
                    ratingLabel.setText(context.getResources().getString(R.string.neutral));
                } else if (RatingAndDialogUtils.ratingBar.getRating() == 4) {
                    ratingLabel.setText(context.getResources().getString(R.string.satisfied));
                } else if (RatingAndDialogUtils.ratingBar.getRating() == 5) {
                    ratingLabel.setText(context.getResources().getString(R.string.completely_satisfied));
                }
            }
        });
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Tints layer 2 of the bar's LayerDrawable, the filled-star layer of the standard star
        // drawable, with the app colour.
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.game350abbf), PorterDuff.Mode.SRC_ATOP);
        setTypeface(context, txt_message, fontM9File);
        setTypeface(context, txt_title, fontM9File);
        txt_message.setText(message);
        txt_title.setText(title);
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One to four stars just closes the dialog and records nothing. Zero shows a
                // snackbar and keeps the dialog open. Only five stars opens the store, closes the
                // dialog and writes rateKey true.
                if (RatingAndDialogUtils.ratingBar.getRating() >= 1 && RatingAndDialogUtils.ratingBar.getRating() < 5) {
                    alertDialog.dismiss();
                } else if (RatingAndDialogUtils.ratingBar.getRating() == 0) {
                    showSnackbar(dialogView, "" + context.getString(R.string.please_rate_it));
                } else {
                    openPlayStore(context);
                    alertDialog.dismiss();
                    SettingsStore.writeDefaultSwitch(context, rateKey, true);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel counts the refusal through SettingsStore and writes nothing under
                // rateKey.
                new SettingsStore(context).incrementRateCount();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public static void showSnackbar(View view, String snackbarText) {
        // The "" + concatenation keeps a null text from reaching Snackbar; it appears as the text
        // "null".
        Snackbar.make(view, "" + snackbarText, Snackbar.LENGTH_SHORT).show();
    }

    //open application page in play-store to rate it.
    public static void openPlayStore(Context context) {
        // When offline, only a toast is shown and no intent is started.
        if (NetworkUtils.isOnline(context)) {
            try {
                // The market: scheme needs a store app. If none handles it,
                // ActivityNotFoundException switches to the https store page, whose start is not
                // guarded.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else {
            Toast.makeText(context.getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    //set type face of any TextView pass the asset file name.
    public static void setTypeface(Context mContext, TextView textView, String typeFaceName) {
        // Uses a local Typeface, so the shared typeface field is left unchanged.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), typeFaceName);
        textView.setTypeface(typeface);
    }

    //Show Dialog
    public static void showDialog(Context mContext, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);

        // The OK button cancels the dialog. builder.show() creates and shows it in one step, and
        // nothing here catches a failure.
        builder.setPositiveButton("OK", new CancelClickListener());
        builder.show();
    }

    //sharing Application
    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/*");
        String shareBody = context.getString(R.string.progress_dialog_message);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " Created By :" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(sharingIntent, "Share App"));
    }

    /**
     * Dismisses the dialog that owns the clicked button.
     */
    static class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing itself; the AlertDialog's default button handling still dismisses the dialog.
     */
    static class NoOpClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * cancel() runs the dialog's cancel listener, if one is set, and then dismisses it, unlike a
     * plain dismiss().
     */
    static class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
