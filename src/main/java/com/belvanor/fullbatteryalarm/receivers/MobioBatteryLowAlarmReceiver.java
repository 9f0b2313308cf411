package com.belvanor.fullbatteryalarm.receivers;

import android.content.Intent;

import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;

import unnamed.RatingAndDialogUtils;

/**
 * The low-battery alarm that MobioBatteryLowAlarmBroadcastService schedules: rings
 * MobioBatteryLowAlarmService and opens the main screen on its stop button.
 */
public class MobioBatteryLowAlarmReceiver extends MobioAlarmReceiver {

    @Override
    protected Class<?> getAlarmService() {
        return MobioBatteryLowAlarmService.class;
    }

    @Override
    protected void putStopKeys(Intent main) {
        main.putExtra(RatingAndDialogUtils.lowBatteryAlarmStopKey, true);
        super.putStopKeys(main);
    }
}
