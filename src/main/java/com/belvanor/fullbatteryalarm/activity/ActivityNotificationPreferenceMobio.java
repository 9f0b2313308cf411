/*
 * Shows notification options and ties the charge-time checkbox to the show-notification setting in
 * SettingsStore. Turning that setting on stops the alarm broadcast service if its instance is set,
 * then starts the notification service. Turning it off disables and unchecks charge time and stops
 * the notification service. While the screen is resumed, a battery receiver records the plug
 * state.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioNotificationService;

import unnamed.SettingsStore;

public class ActivityNotificationPreferenceMobio extends PreferenceActivity {
    CheckBoxPreference chargeTimePreference;
    int plugged;
    /**
     * Starts at -2, a value plugged never takes, so the first broadcast always counts as a change.
     */
    float lastPlugged = -2;
    SettingsStore alarmPreferences;
    final int ringtoneRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.notification_preferences);
        // setContentView runs after the preferences are added and before the list lookup, so the
        // list found is the one in this layout.
        setContentView(R.layout.activity_preference_mobio);
        // Same toolbar insertion as the sound screen: the list's third ancestor must be a
        // LinearLayout.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list)
                .getParent().getParent().getParent();
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(
                R.layout.layout_toolbar_back_navigator, root, false);
        root.addView(bar, 0); // insert at top
        bar.setNavigationOnClickListener(new NavigationBackListener());
        alarmPreferences = new SettingsStore(this);

        final CheckBoxPreference showPercentagePreference = (CheckBoxPreference) findPreference("chk_show_percentage");
        chargeTimePreference = (CheckBoxPreference) findPreference("chk_charge_time");

        // Charge time can be chosen only while notifications are shown; otherwise it is disabled
        // and unchecked.
        if (alarmPreferences.isShowNotification()) {
            chargeTimePreference.setEnabled(true);
        } else {
            chargeTimePreference.setEnabled(false);
            chargeTimePreference.setChecked(false);
        }
        showPercentagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // isChecked() still holds the value from before this change, so checked means the
                // user is turning notifications off.
                if (showPercentagePreference.isChecked()) {
                    chargeTimePreference.setEnabled(false);
                    alarmPreferences.setShowNotification(false);
                    chargeTimePreference.setChecked(false);
                    // The null check on the service's static instance field limits stopSelf to a
                    // set instance.
                    if (MobioNotificationService.instance != null) {
                        MobioNotificationService.instance.stopSelf();
                    }
                } else {
                    chargeTimePreference.setEnabled(true);
                    alarmPreferences.setShowNotification(true);
                    if (MobioAlarmBroadcastService.instance != null) {
                        MobioAlarmBroadcastService.instance.stopSelf();
                    }
                    startService(new Intent(ActivityNotificationPreferenceMobio.this, MobioNotificationService.class));
                }
                return true;
            }
        });

        chargeTimePreference.setOnPreferenceChangeListener(new ChargeTimeChangeListener());
        if (alarmPreferences.isShowNotification()) {

        }
    }

    class ChargeTimeChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Stores the inverse of the pre-change checked state, which matches the new value.
            if (chargeTimePreference.isChecked()) {
                alarmPreferences.setShowChargeTime(false);
            } else {
                alarmPreferences.setShowChargeTime(true);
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
    public void onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
        super.onPause();


    }

    @Override
    public void onResume() {
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, ifilter);

        super.onResume();

    }

    private BroadcastReceiver batteryReceiver = new BatteryReceiver();

    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // EXTRA_PLUGGED is 0 on battery power or when the extra is absent; otherwise it holds
            // the charger type.
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            if (lastPlugged != plugged) {
                lastPlugged = plugged;

            }

        }

    }
}
