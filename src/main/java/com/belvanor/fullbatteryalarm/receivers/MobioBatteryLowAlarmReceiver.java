package com.belvanor.fullbatteryalarm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

/**
 * The low-battery alarm that MobioBatteryLowAlarmBroadcastService schedules: rings
 * MobioBatteryLowAlarmService and opens the main screen on its stop button.
 */
public class MobioBatteryLowAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String uri = new SettingsStore(context).getRingtoneUri();
        Intent alarm = new Intent(context, MobioBatteryLowAlarmService.class);
        alarm.putExtra("uri", uri.length() > 0 ? uri : "null");
        context.startService(alarm);

        Intent main = new Intent(context, MobioFullBatteryApplication.class);
        main.putExtra(RatingAndDialogUtils.lowBatteryAlarmStopKey, true);
        main.putExtra(RatingAndDialogUtils.alarmStopKey, true);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(main);
    }
}
