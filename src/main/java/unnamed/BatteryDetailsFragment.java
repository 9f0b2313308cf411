/*
 * Shows the battery level and charging state on the home screen. The receiver is registered in
 * onResume and removed in onPause, so it only writes to the text views created in onCreateView
 * while the fragment is in front.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvanor.fullbatteryalarm.R;

/**
 * The home screen: the battery level and whether it is charging, from the battery broadcast.
 */
public class BatteryDetailsFragment extends Fragment {
    private TextView levelText, statusText;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the level extra shows 0%.
            levelText.setText(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "%");
            // Any nonzero plug type (AC, USB or wireless) counts as charging, and 0 means the
            // phone runs on battery.
            boolean charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            statusText.setText(charging ? R.string.status_charging : R.string.status_not_charging);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery_details, container, false);
        levelText = (TextView) view.findViewById(R.id.battery_level_text);
        statusText = (TextView) view.findViewById(R.id.battery_status_text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky, so the current level arrives at once.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onPause() {
        // Unregistering here mirrors the registration in onResume; without it the receiver would
        // stay registered with the activity after the fragment leaves the front.
        getActivity().unregisterReceiver(batteryReceiver);
        super.onPause();
    }
}
