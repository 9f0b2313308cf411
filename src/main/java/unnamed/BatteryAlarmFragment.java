package unnamed;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;

/**
 * Shown while the low-battery alarm rings; Stop stops MobioBatteryLowAlarmService.
 */
public class BatteryAlarmFragment extends AlarmFragment {

    @Override
    protected int getMessage() {
        return R.string.alarm_low_message;
    }

    @Override
    protected Class<?> getAlarmService() {
        return MobioBatteryLowAlarmService.class;
    }
}
