/*
 * Inflates the alarm layout, fills in its message from getMessage and wires the Stop button to
 * this fragment. Stop stops the service named by getAlarmService, opens the main screen and
 * finishes the host activity; BatteryAlarmFragment overrides both hooks for the low-battery alarm.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;

/**
 * Shown while the full-battery alarm rings: its message and a Stop button that stops the alarm
 * service and opens the main screen afresh.
 */
public class AlarmFragment extends Fragment implements View.OnClickListener {

    /**
     * Subclass hook; the base class gives the full-battery message here and MobioAlarmService
     * below.
     */
    protected int getMessage() {
        return R.string.alarm_full_message;
    }

    protected Class<?> getAlarmService() {
        return MobioAlarmService.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        ((TextView) view.findViewById(R.id.alarm_message)).setText(getMessage());
        view.findViewById(R.id.btn_stop_alarm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Stopping the service ends the ringing, and finishing the host afterward drops the alarm
        // screen from the back stack.
        getActivity().stopService(new Intent(getActivity(), getAlarmService()));
        startActivity(new Intent(getActivity(), MobioFullBatteryApplication.class));
        getActivity().finish();
    }
}
