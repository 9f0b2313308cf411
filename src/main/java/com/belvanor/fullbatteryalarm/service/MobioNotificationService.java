package com.belvanor.fullbatteryalarm.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

/**
 * The ongoing notification 151 with the battery level, and the time to a full charge when that is
 * chosen and the phone charges. A non-null instance means the service runs.
 */
public class MobioNotificationService extends Service {
    public static MobioNotificationService instance = null;
    SettingsStore settings;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "%";
            boolean charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            if (settings.isShowChargeTime() && charging && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // -1 while the platform cannot tell.
                long remaining = ((BatteryManager) getSystemService(BATTERY_SERVICE)).computeChargeTimeRemaining();
                if (remaining > 0) {
                    long minutes = remaining / 60000;
                    text = getString(R.string.notification_charge_time, text, minutes / 60, minutes % 60);
                }
            }
            PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, MobioFullBatteryApplication.class), 0);
            startForeground(151, RatingAndDialogUtils.buildNotification(context, pi, null, getString(R.string.app_name), text));
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        if (settings == null) {
            settings = new SettingsStore(this);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // The watcher runs while the full-battery or the unplug alarm is on; it posts no
        // notification of its own while this one shows.
        if ((settings.isAlarmActive() || settings.isUnplugActive()) && MobioAlarmBroadcastService.instance == null) {
            startService(new Intent(this, MobioAlarmBroadcastService.class));
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        unregisterReceiver(batteryReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
