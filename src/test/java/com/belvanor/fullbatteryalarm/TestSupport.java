package com.belvanor.fullbatteryalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;
import com.belvanor.fullbatteryalarm.service.MobioNotificationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.RatingAndDialogUtils;

/**
 * Plays the device's part for the tests: battery broadcasts, and running the services that the
 * app starts (Robolectric only records a start). Static state outlives a test, so each test
 * class resets it first.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The sticky battery broadcast that a device keeps: level in percent, plugged 0 on battery. */
    public static void sendBattery(int level, int plugged) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a service with the intent that the app started it with, as the system would. */
    public static <T extends Service> ServiceController<T> run(Class<T> service, Intent intent) {
        ServiceController<T> controller = Robolectric.buildService(service, intent).create().startCommand(0, 1);
        idle();
        return controller;
    }

    /** Runs the next service that the app started, which must be of the given class. */
    public static <T extends Service> ServiceController<T> runNextStarted(Class<T> service) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || !intent.getComponent().getClassName().equals(service.getName())) {
            throw new AssertionError("expected a start of " + service.getSimpleName() + ", got " + intent);
        }
        return run(service, intent);
    }

    /** Opens the main screen with the given intent and lets its fragment show. */
    public static MobioFullBatteryApplication openMain(Intent intent) {
        MobioFullBatteryApplication main = Robolectric.buildActivity(MobioFullBatteryApplication.class, intent).setup().get();
        idle();
        return main;
    }

    public static Fragment shownFragment(MobioFullBatteryApplication main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks a preference the way the screen's ListView does. */
    public static void clickPreference(PreferenceActivity activity, String key) {
        idle();
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == activity.findPreference(key)) {
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    public static void resetStatics() {
        MobioAlarmService.instance = null;
        MobioAlarmService.theftMode = false;
        MobioAlarmService.vibrator = null;
        MobioBatteryLowAlarmService.instance = null;
        MobioBatteryLowAlarmService.vibrator = null;
        MobioAlarmBroadcastService.instance = null;
        MobioBatteryLowAlarmBroadcastService.instance = null;
        MobioNotificationService.instance = null;
        MobioFullBatteryApplication.currentTag = null;
        RatingAndDialogUtils.sharePrompt = null;
        RatingAndDialogUtils.isRatingPending = false;
        RatingAndDialogUtils.isAlarmDisabled = false;
        RatingAndDialogUtils.isLowBatteryAlertShown = false;
        RatingAndDialogUtils.isSnackbarShown = false;
        RatingAndDialogUtils.pinRequestCode = 100;
        RatingAndDialogUtils.uri = null;
    }
}
