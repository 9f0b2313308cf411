/*
 * Lets the user pick the alarm ringtone and toggle vibration and silent-mode playback, writing
 * each choice to SettingsStore. A click on the sound entry launches the system ringtone picker
 * once READ_EXTERNAL_STORAGE is granted. Otherwise it requests the permission with code 145, and
 * onRequestPermissionsResult either launches the picker or, on denial, shows a rationale dialog or
 * an app-settings dialog. onActivityResult stores the picked URI, derives a display name from the
 * media row and updates the summary. The checkbox listeners read the checkbox state before it
 * flips, so they store the inverse of isChecked().
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvanor.fullbatteryalarm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

public class ActivityMobioSoundPreference extends PreferenceActivity {

    /**
     * Sound selection entry whose summary shows the stored ringtone name or "Default Ringtone";
     * onActivityResult updates it again after a pick.
     */
    Preference soundPreference;
    /**
     * Persistent store that onCreate reads and that the listeners and result callbacks here write.
     */
    SettingsStore alarmPreferences;
    CheckBoxPreference vibrationPreference;
    public static boolean alarmSoundEnabled = false, vibrationEnabled = false;
    /**
     * Request code for the ringtone picker; onActivityResult ignores results that carry any other
     * code.
     */
    final int ringtoneRequestCode = 1;
    boolean flag = false;
    float previousLevel = -2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.alarm_sound_preference);
        // The preference ListView's third ancestor is cast to LinearLayout so the toolbar can sit
        // above the list; the cast fails if the layout nests differently.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list)
                .getParent().getParent().getParent();
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(
                R.layout.layout_toolbar_back_navigator, root, false);
        // Index 0 puts the toolbar before every existing child.
        root.addView(bar, 0); // insert at top
        bar.setNavigationOnClickListener(new NavigationBackListener());
        alarmPreferences = new SettingsStore(this);


        soundPreference = findPreference("sound_selection");
        final CheckBoxPreference silentModePreference = (CheckBoxPreference) findPreference("chk_silent_mode");
        vibrationPreference = (CheckBoxPreference) findPreference("chk_vibration");

        // The summary follows the stored vibration flag, not the checkbox's own state.
        if (alarmPreferences.isVibrateOnAlarm()) {
            vibrationPreference.setSummary(getResources().getString(R.string.vibration_enabled));
        } else {
            vibrationPreference.setSummary(getResources().getString(R.string.vibration_disabled));

        }
        // The stored name is shown only when it is non-blank and a URI is also stored; an empty
        // URI means the default ringtone is in use, whatever name is saved.
        if (alarmPreferences.getRingtone().trim().length() > 0
                && !alarmPreferences.getRingtoneUri().equals("")) {
            soundPreference.setSummary("" + alarmPreferences.getRingtone());
        } else {
            soundPreference.setSummary("Default Ringtone");

        }

        soundPreference.setOnPreferenceClickListener(new RingtonePickClickListener());
        vibrationPreference.setOnPreferenceChangeListener(new VibrationChangeListener());
        silentModePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
                // A change listener runs before the checkbox takes its new value, so isChecked()
                // still gives the old state: checked here means the user is unchecking it, and
                // false is stored.
                if (silentModePreference.isChecked()) {
                    alarmPreferences.setPlayOnSilentMode(false);
                } else {
                    alarmPreferences.setPlayOnSilentMode(true);
                }
                // Returning true lets the checkbox accept the new value.
                return true;
            }
        });

    }

    /**
     * Shown when the request can no longer be made in-app. It cannot be cancelled by back or
     * outside taps, so the user must choose Settings, which opens the app's details screen, or
     * Cancel.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.notice));
        alertDialogBuilder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.settings), new OpenSettingsListener())
                .setNegativeButton(getResources().getString(R.string.Cancel), new DismissListener());

        AlertDialog alertDialog = alertDialogBuilder.create();
        // Any exception thrown while showing is printed instead of ending the activity.
        try {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the button id it receives.
     */
    private void showAllowDialog(String rationale, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(rationale)
                .setPositiveButton("Allow", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();
    }

    class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            openAppSettings();
        }
    }

    class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Returns true only when there is nothing to request. Otherwise it starts an asynchronous
     * request with code 145 and returns false, and the outcome arrives in
     * onRequestPermissionsResult. Example: requestType 0 with the permission already granted gives
     * an empty list and true; requestType 1 always adds the permission, so it always requests and
     * returns false.
     */
    static public boolean requestStoragePermission(int requestType, Activity activity) {
        boolean state = false;
        int readStoragePermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (requestType == 1) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // 145 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 145);
        } else {
            state = true;
        }
        return state;
    }
    /**
     * Opens the system details screen for this package; the flags start it in a new task and keep
     * it out of history and the recents list. If no activity handles the intent, the exception is
     * printed and nothing opens.
     */
    public void openAppSettings() {
        try {
            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    class RingtonePickClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // The picker opens here only if the permission is already granted; otherwise
            // onRequestPermissionsResult opens it after a grant.
            int readStoragePermission = ContextCompat.checkSelfPermission(ActivityMobioSoundPreference.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readStoragePermission == PackageManager.PERMISSION_GRANTED) {
                Intent ringtonePicker = new Intent(
                        RingtoneManager.ACTION_RINGTONE_PICKER);
                ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                        "Select Ringtone for alarm");
                // SHOW_DEFAULT false hides the picker's "Default" entry.
                ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,false);
                // A stored URI preselects the current ringtone and is passed as both the existing
                // and the default URI; with no stored URI nothing is preselected.
                if (!alarmPreferences.getRingtoneUri().equals("")) {
                    ringtonePicker
                            .putExtra(
                                    RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                                    Uri.parse(alarmPreferences.getRingtoneUri()));
                    ringtonePicker
                            .putExtra(
                                    RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                                    Uri.parse(alarmPreferences.getRingtoneUri()));
                }
                startActivityForResult(ringtonePicker, ringtoneRequestCode);

            } else {
                // Type 0 requests only when the permission is missing, and returns true only if it
                // is already granted.
                if (requestStoragePermission(0, ActivityMobioSoundPreference.this)) {
                    Intent ringtonePicker = new Intent(
                            RingtoneManager.ACTION_RINGTONE_PICKER);
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                            "Select Ringtone for alarm");
                    ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,false);
                    if (!alarmPreferences.getRingtoneUri().equals("")) {
                        ringtonePicker
                                .putExtra(
                                        RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                                        Uri.parse(alarmPreferences.getRingtoneUri()));
                        ringtonePicker
                                .putExtra(
                                        RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                                        Uri.parse(alarmPreferences.getRingtoneUri()));
                    }
                    startActivityForResult(ringtonePicker, ringtoneRequestCode);
                }
            }
            // Returning true marks the click as handled.
            return true;
        }
    }

    /**
     * Listener for the rationale dialog: Cancel just closes it, and Allow asks for the permission
     * again, which leads back to onRequestPermissionsResult.
     */
    class PermissionRationaleListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;

                case Dialog.BUTTON_POSITIVE:
                    requestStoragePermission(0, ActivityMobioSoundPreference.this);
                    break;
            }
        }
    }


    class VibrationChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Same before-change rule as the silent-mode listener: the stored flag and summary are
            // set to the opposite of the current checked state.
            if (vibrationPreference.isChecked()) {
                alarmPreferences.setVibrateOnAlarm(false);
                vibrationPreference.setSummary(getResources().getString(R.string.vibration_disabled));
            } else {
                alarmPreferences.setVibrateOnAlarm(true);
                vibrationPreference.setSummary(getResources().getString(R.string.vibration_enabled));
            }
            return true;
        }
    }

    class NavigationBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, and cancelled picks, leave the settings untouched.
        if (requestCode == ringtoneRequestCode) {
            if (resultCode == Activity.RESULT_OK) {

                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                // The picked URI, possibly null, is also written to a static field of
                // RatingAndDialogUtils.
                RatingAndDialogUtils.uri = uri;
                if (uri != null) {
                    alarmPreferences.setRingtoneUri(uri.toString());
                    // The URI is saved before the query, so with a null cursor the new URI is
                    // stored but the name and summary keep their old values.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        // The display name is split on a literal dot, escaped because split takes
                        // a regex, and only the first piece is kept: "Morning Bell.ogg" gives
                        // "Morning Bell", "a.b.mp3" gives "a", and a name without a dot is kept
                        // whole.
                        String[] nameParts = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                                .split("\\.");
                        alarmPreferences.setRingtone("" + nameParts[0]);
                        soundPreference.setSummary("" + nameParts[0]);
                        cursor.close();
                    } else {
                        Log.e("TAG---", "onActivityResult: cursor null");
                    }
                } else {
                    // A null picked URI resets to the default: the name becomes "Default Ringtone"
                    // and the URI is cleared, which the onCreate check also reads as default.
                    alarmPreferences.setRingtone("Default Ringtone");
                    soundPreference.setSummary("Default Ringtone");
                    alarmPreferences.setRingtoneUri("");
                }


            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 145: {
                Map<String, Integer> perms = new HashMap<>();
                // The map starts with the permission marked granted and is then overwritten by the
                // real results, so if the result arrays do not name it, it counts as granted.
                // Duplicate names from a type-1 request overwrite each other, so the last result
                // wins.
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Empty results, as when the request is interrupted, do nothing.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Same picker setup as the click listener, launched now that reading
                        // storage is allowed.
                        Intent ringtonePicker = new Intent(
                                RingtoneManager.ACTION_RINGTONE_PICKER);
                        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                                "Select Ringtone for alarm");
                        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                        if (!alarmPreferences.getRingtoneUri().equals("")) {
                            ringtonePicker
                                    .putExtra(
                                            RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                                            Uri.parse(alarmPreferences.getRingtoneUri()));
                            ringtonePicker
                                    .putExtra(
                                            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                                            Uri.parse(alarmPreferences.getRingtoneUri()));
                        }
                        startActivityForResult(ringtonePicker, ringtoneRequestCode);
                    } else {
                        String permissionDeniedMessage = "";
                        // Right after a denial, shouldShowRequestPermissionRationale is true if
                        // the app may still ask, so the Allow dialog can request again. False
                        // means the system will not show the request, so only the settings dialog
                        // is offered.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityMobioSoundPreference.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissionDeniedMessage += "Read External Storage";
                            permissionDeniedMessage += " Permission required for this app..";
                        }
                        if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityMobioSoundPreference.this,android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                        showAllowDialog(permissionDeniedMessage, new PermissionRationaleListener());
                        }else {
                            showAlertDialog("Allow Full Battery & Unplugged Alarm to permission for use features.\nTap Setting -> Permissions and turn permissions on.");
                        }
                    }
                }
                break;
            }
        }
    }
}
