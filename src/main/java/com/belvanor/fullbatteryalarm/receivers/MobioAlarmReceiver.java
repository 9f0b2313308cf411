package com.belvanor.fullbatteryalarm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

/**
 * The full-battery alarm that MobioAlarmBroadcastService schedules: rings MobioAlarmService with
 * the chosen tone ("null" for the default one) and opens the main screen on its stop button.
 */
public class MobioAlarmReceiver extends BroadcastReceiver {

    protected Class<?> getAlarmService() {
        return MobioAlarmService.class;
    }

    protected void putStopKeys(Intent main) {
        main.putExtra(RatingAndDialogUtils.alarmStopKey, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String uri = new SettingsStore(context).getRingtoneUri();
        Intent alarm = new Intent(context, getAlarmService());
        alarm.putExtra("uri", uri.length() > 0 ? uri : "null");
        context.startService(alarm);

        Intent main = new Intent(context, MobioFullBatteryApplication.class);
        putStopKeys(main);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(main);
    }
}
