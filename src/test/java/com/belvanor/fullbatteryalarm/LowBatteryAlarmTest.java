/*
 * Checks the low-battery alarm under Robolectric: the settings switch, the watcher that sets an
 * AlarmManager alarm when an unplugged phone falls to the chosen level, the ringing service and
 * the main screen's Stop path. It mirrors the full-alarm tests with the low-alarm keys,
 * preferences and receiver, and alarmAfter() again clears the watcher's init flag and pending
 * alarms before each broadcast. Unlike the full alarm, Stop here leaves the low alarm switched on.
 */
package com.belvanor.fullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import com.belvanor.fullbatteryalarm.activity.ActivityMobioSettings;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.receivers.MobioBatteryLowAlarmReceiver;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.BatteryAlarmFragment;
import unnamed.BatteryDetailsFragment;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class LowBatteryAlarmTest {
    private Application app;
    private SettingsStore settings;
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
        alarmManager = app.getSystemService(AlarmManager.class);
        // Gives every media source a 1000 ms duration and no delay, so the shadow player accepts
        // any tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Low alarm switched on, the unplugged phone drops to 15%, the alarm rings once, Stop returns home. */
    @Test
    public void lowAlarmRingsAndStopReturnsHome() throws Exception {
        ActivityMobioSettings settingsScreen = Robolectric.buildActivity(ActivityMobioSettings.class).setup().get();
        // The preference click turns the low alarm on and starts its watcher, which is then run by
        // hand.
        TestSupport.clickPreference(settingsScreen, "chk_low_battery_alarm");
        assertTrue(settings.isBatteryLowAlarmActive());
        TestSupport.runNextStarted(MobioBatteryLowAlarmBroadcastService.class);

        // 15% unplugged meets the default threshold; getNextScheduledAlarm removes this alarm, so
        // the later emptiness check means 14% added none.
        TestSupport.sendBattery(15, 0);
        ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertFired(alarm);
        TestSupport.sendBattery(14, 0);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        // Sending the PendingIntent stands in for AlarmManager firing it and must start the low
        // ringing service.
        alarm.operation.send();
        TestSupport.idle();
        ServiceController<MobioBatteryLowAlarmService> ringing = TestSupport.runNextStarted(MobioBatteryLowAlarmService.class);
        assertTrue(ringing.get().isPlaying());

        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        // The main intent carries both stop keys, the low one and the general one.
        assertTrue(mainIntent.getBooleanExtra(RatingAndDialogUtils.lowBatteryAlarmStopKey, false));
        assertTrue(mainIntent.getBooleanExtra(RatingAndDialogUtils.alarmStopKey, false));
        assertTrue((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MobioFullBatteryApplication main = TestSupport.openMain(mainIntent);
        assertTrue(TestSupport.shownFragment(main) instanceof BatteryAlarmFragment);
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());

        main.findViewById(R.id.btn_stop_alarm).performClick();
        assertEquals(MobioBatteryLowAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The shadow only records the stop, so teardown runs through the controller; the low alarm
        // must still be on afterwards.
        ringing.destroy();
        assertTrue(settings.isBatteryLowAlarmActive());

        Intent homeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MobioFullBatteryApplication.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(TestSupport.shownFragment(TestSupport.openMain(homeIntent)) instanceof BatteryDetailsFragment);
    }

    /** Low watcher: empty and "0%" mean 15, "20%" fires at 20 not 21; charging sets and cancels nothing. */
    @Test
    public void lowWatcherFiresAtTheChosenLevelOnlyUnplugged() {
        // Written straight to the default preferences under the switch's key instead of through a
        // SettingsStore setter.
        SettingsStore.writeDefaultBoolean(app, "chk_low_battery_alarm", true);
        TestSupport.run(MobioBatteryLowAlarmBroadcastService.class, new Intent(app, MobioBatteryLowAlarmBroadcastService.class));
        // With no level chosen the threshold is 15: 16 sets nothing and 15 sets the alarm.
        assertNull(alarmAfter(16, 0));
        assertFired(alarmAfter(15, 0));
        // "0%" is treated like no choice, giving 15 again.
        setLevel("0%");
        assertNull(alarmAfter(16, 0));
        assertFired(alarmAfter(15, 0));
        setLevel("20%");
        assertNull(alarmAfter(21, 0));
        assertFired(alarmAfter(20, 0));

        // The 20% alarm set above is still pending; a charging broadcast must not cancel it, as
        // the peek shows.
        TestSupport.sendBattery(20, 1);
        assertFired(shadowOf(alarmManager).peekNextScheduledAlarm());
        // While charging, even 5% sets no alarm.
        assertNull(alarmAfter(5, 1));
    }

    /** A chosen tone that cannot be read gives way to the default alarm tone. */
    @Test
    public void unreadableToneFallsBackToDefaultAlarmTone() {
        String tone = "content://media/internal/audio/media/7";
        // Setting this URI as a data source throws IOException, so the service must fall back to
        // the default alarm tone.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(tone)), new IOException("deleted"));
        Intent ring = new Intent(app, MobioBatteryLowAlarmService.class).putExtra("uri", tone);
        MobioBatteryLowAlarmService alarm = TestSupport.run(MobioBatteryLowAlarmService.class, ring).get();
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), shadowOf(alarm.mediaPlayer).getSourceUri());
        assertTrue(alarm.isPlaying());
    }

    private void setLevel(String level) {
        // The low watcher reads its threshold from the "list_low_level" string preference.
        SettingsStore.writeDefaultString(app, "list_low_level", level);
    }

    /** A broadcast with the init flag cleared and no alarm pending; returns the alarm it set, if any. */
    private ScheduledAlarm alarmAfter(int level, int plugged) {
        // The low watcher's own init flag is cleared and all pending alarms cancelled, so each
        // call starts alike.
        settings.setBatteryLowServiceInit(false);
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        TestSupport.sendBattery(level, plugged);
        // peekNextScheduledAlarm leaves the alarm scheduled and returns null when none was set.
        return shadowOf(alarmManager).peekNextScheduledAlarm();
    }

    private static void assertFired(ScheduledAlarm alarm) {
        // An alarm counts as fired only if its PendingIntent targets MobioBatteryLowAlarmReceiver.
        assertEquals(MobioBatteryLowAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
