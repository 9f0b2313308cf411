/*
 * Builds the settings screen from its preference XML, puts a back toolbar above the list, and
 * turns switch changes into starting or stopping the alarm services. The full-battery and unplug
 * alarms share one watcher service, so it starts when either is on and stops only when both are
 * off; the low-battery alarm has its own service. The unplug switch never turns itself off: it
 * hands off to the PIN screen, which writes the stored value, and onResume copies that value back
 * into the checkbox. Opening the PIN screen for a new or changed PIN finishes this activity, and
 * both the back key and the toolbar arrow return to the main screen.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmBroadcastService;

import unnamed.PinStore;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

/**
 * The settings hub: the full-battery, low-battery and unplug alarms, the high-temperature alert,
 * and the sound, notification and change-PIN screens. The switches store themselves under the
 * keys that SettingsStore reads.
 */
public class ActivityMobioSettings extends PreferenceActivity {
    SettingsStore alarmPreferences;
    CheckBoxPreference unplugPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preferences);
        setContentView(R.layout.activity_preference_mobio);
        // The list sits three parents below the LinearLayout that holds the content, so the cast
        // fails if the layout's nesting changes.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list)
                .getParent().getParent().getParent();
        // The toolbar is inflated with root as parent for its layout params but not attached, so
        // addView can place it at index 0.
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(
                R.layout.layout_toolbar_back_navigator, root, false);
        root.addView(bar, 0); // insert at top
        bar.setNavigationOnClickListener(new NavigationBackListener());
        alarmPreferences = new SettingsStore(this);

        // The watcher runs while the full-battery or the unplug alarm is on.
        if (alarmPreferences.isAlarmActive() || alarmPreferences.isUnplugActive()) {
            startWatcher();
        }
        // Each listener returns true to let the checkbox store the new value under its key, or
        // false to keep the old one.
        findPreference("chk_full_battery_alarm").setOnPreferenceChangeListener(new FullAlarmChangeListener());
        findPreference("chk_low_battery_alarm").setOnPreferenceChangeListener(new LowAlarmChangeListener());
        unplugPreference = (CheckBoxPreference) findPreference("chk_unplug_alarm");
        unplugPreference.setOnPreferenceChangeListener(new UnplugAlarmChangeListener());
        findPreference("pref_sound").setIntent(new Intent(this, ActivityMobioSoundPreference.class));
        findPreference("pref_notification").setIntent(new Intent(this, ActivityNotificationPreferenceMobio.class));
        findPreference("pref_change_pin").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                openPinScreen(RatingAndDialogUtils.changePinAction);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The PIN screen switches the unplug alarm on or off once the PIN is entered.
        unplugPreference.setChecked(alarmPreferences.isUnplugActive());
    }

    private void startWatcher() {
        // The watcher is started only while its static instance is null, so a running watcher gets
        // no second start command.
        if (MobioAlarmBroadcastService.instance == null) {
            startService(new Intent(this, MobioAlarmBroadcastService.class));
        }
    }

    /**
     * The PIN screen opens this screen again when it is done, so this one finishes.
     */
    private void openPinScreen(String... keys) {
        Intent i = new Intent(this, ActivityPasswordMobio.class);
        // Each key becomes a boolean extra set to true; a new PIN, for example, passes setPinKey
        // and setPinAndEnableKey together.
        for (String key : keys) {
            i.putExtra(key, true);
        }
        finish();
        startActivity(i);
    }

    class FullAlarmChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if ((Boolean) newValue) {
                // Clearing the watcher's once-only flag lets that step run again for the newly
                // enabled alarm.
                alarmPreferences.setServiceInit(false);
                startWatcher();
            } else if (MobioAlarmBroadcastService.instance != null && !alarmPreferences.isUnplugActive()) {
                MobioAlarmBroadcastService.instance.stopSelf();
            }
            return true;
        }
    }

    class LowAlarmChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if ((Boolean) newValue) {
                // Same pattern for the low-battery service, which has its own once-only flag and
                // instance check.
                alarmPreferences.setBatteryLowServiceInit(false);
                if (MobioBatteryLowAlarmBroadcastService.instance == null) {
                    startService(new Intent(ActivityMobioSettings.this, MobioBatteryLowAlarmBroadcastService.class));
                }
            } else if (MobioBatteryLowAlarmBroadcastService.instance != null) {
                MobioBatteryLowAlarmBroadcastService.instance.stopSelf();
            }
            return true;
        }
    }

    /**
     * On with a saved PIN arms the alarm at once; without one, the e-mail for a forgotten PIN is
     * asked and the PIN screen sets the PIN and arms it. Off asks for the PIN first.
     */
    class UnplugAlarmChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Turning the alarm off is refused here: the PIN screen opens with disableAlarmKey,
            // and the checkbox stays on until the stored value changes and onResume reads it.
            if (!(Boolean) newValue) {
                Intent i = new Intent(ActivityMobioSettings.this, ActivityPasswordMobio.class);
                i.putExtra(RatingAndDialogUtils.disableAlarmKey, true);
                startActivity(i);
                return false;
            }
            // A saved PIN reads as a non-empty string; with one, returning true stores the switch
            // as on, and the watcher is started.
            if (new PinStore(ActivityMobioSettings.this).getSavedPin().length() > 0) {
                startWatcher();
                return true;
            }
            View view = LayoutInflater.from(ActivityMobioSettings.this).inflate(R.layout.dialog_email, null);
            final EditText emailField = (EditText) view.findViewById(R.id.edit_email);
            new AlertDialog.Builder(ActivityMobioSettings.this)
                    .setTitle(R.string.enter_email)
                    .setView(view)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The e-mail is stored in SettingsStore here; the PIN screen then asks
                            // for the new PIN and arms the alarm.
                            alarmPreferences.setEmail(emailField.getText().toString());
                            openPinScreen(RatingAndDialogUtils.setPinKey, RatingAndDialogUtils.setPinAndEnableKey);
                        }
                    })
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
            // Returning false keeps the switch off while the dialog shows; Cancel leaves
            // everything unchanged.
            return false;
        }
    }

    class NavigationBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The toolbar arrow takes the same path as the back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen and opens the main screen, whatever lies below it on
        // the stack.
        finish();
        startActivity(new Intent(this, MobioFullBatteryApplication.class));
    }
}
