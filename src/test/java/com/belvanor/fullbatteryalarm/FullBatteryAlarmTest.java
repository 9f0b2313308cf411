/*
 * Checks the full-battery alarm end to end under Robolectric: the settings switch, the watcher
 * service that sets an AlarmManager alarm from battery broadcasts, the ringing service started
 * when that alarm fires, and the main screen's Stop path. Each test begins with
 * TestSupport.resetStatics and a fresh SettingsStore on the application. Battery states are sent
 * with TestSupport.sendBattery, and alarmAfter() clears the watcher's init flag and any pending
 * alarm first, so every threshold check starts from the same state. The ringing service is created
 * through a ServiceController, and its player, vibration and settings side effects are read back
 * from shadows.
 */
package com.belvanor.fullbatteryalarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import com.belvanor.fullbatteryalarm.activity.ActivityMobioSettings;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.receivers.MobioAlarmReceiver;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import unnamed.AlarmFragment;
import unnamed.BatteryDetailsFragment;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class FullBatteryAlarmTest {
    /**
     * Used only as a URI the player's source is compared against.
     */
    private static final String TONE = "content://media/internal/audio/media/7";

    private Application app;
    private SettingsStore settings;
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
        alarmManager = app.getSystemService(AlarmManager.class);
        // Robolectric's shadow player needs media info for each data source; this gives every
        // source a 1000 ms duration and no preparation delay, so any tone can be set and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Alarm switched on, charger reaches 100%, the alarm rings once, Stop ends it and returns home. */
    @Test
    public void fullAlarmRingsAndStopReturnsHome() throws Exception {
        settings.setRingtoneUri(TONE);
        ActivityMobioSettings settingsScreen = Robolectric.buildActivity(ActivityMobioSettings.class).setup().get();
        // Clicking the preference is what turns the alarm on and starts the watcher, which is then
        // run by hand.
        TestSupport.clickPreference(settingsScreen, "chk_full_battery_alarm");
        assertTrue(settings.isAlarmActive());
        TestSupport.runNextStarted(MobioAlarmBroadcastService.class);

        TestSupport.sendBattery(100, 1);
        // getNextScheduledAlarm removes the alarm from the shadow's list, so the emptiness check
        // below shows that a second 100% broadcast sets no further alarm.
        ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertFired(alarm);
        TestSupport.sendBattery(100, 1);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        // Sending the alarm's PendingIntent stands in for AlarmManager firing it; the receiver
        // must then start MobioAlarmService.
        alarm.operation.send();
        TestSupport.idle();
        ServiceController<MobioAlarmService> ringing = TestSupport.runNextStarted(MobioAlarmService.class);
        MediaPlayer player = ringing.get().mediaPlayer;
        assertEquals(Uri.parse(TONE), shadowOf(player).getSourceUri());
        assertTrue(player.isPlaying());

        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MobioFullBatteryApplication.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(mainIntent.getBooleanExtra(RatingAndDialogUtils.alarmStopKey, false));
        // The main screen is started from outside an activity, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MobioFullBatteryApplication main = TestSupport.openMain(mainIntent);
        assertTrue(TestSupport.shownFragment(main) instanceof AlarmFragment);
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
        // Back while ringing must show no new dialog, keep the screen open and keep the alarm
        // fragment.
        Dialog shown = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        TestSupport.idle();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
        assertTrue(TestSupport.shownFragment(main) instanceof AlarmFragment);

        // Set just before Stop so the test can see Stop clear it.
        settings.setUnplugActive(true);
        main.findViewById(R.id.btn_stop_alarm).performClick();
        assertEquals(MobioAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The shadow only records the stop, so the service is destroyed through its controller to
        // run its teardown and release the player.
        ringing.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(settings.isAlarmActive());
        assertFalse(settings.isUnplugActive());
        assertTrue(main.isFinishing());

        Intent homeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MobioFullBatteryApplication.class.getName(), homeIntent.getComponent().getClassName());
        MobioFullBatteryApplication home = TestSupport.openMain(homeIntent);
        assertTrue(TestSupport.shownFragment(home) instanceof BatteryDetailsFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
    }

    /** Watcher thresholds: empty and "0%" mean 100, "90%" fires at 90 not 89, "101%" at 100 two minutes later. */
    @Test
    public void watcherFiresAtTheChosenLevel() {
        settings.setAlarmActive(true);
        startWatcher();
        // With no level chosen the threshold is 100: 99 sets nothing and 100 sets the alarm.
        assertNull(alarmAfter(99, 1));
        assertFired(alarmAfter(100, 1));
        // "0%" is treated like no choice, giving 100 again.
        setLevel("0%");
        assertNull(alarmAfter(99, 1));
        assertFired(alarmAfter(100, 1));
        setLevel("90%");
        assertNull(alarmAfter(89, 1));
        assertFired(alarmAfter(90, 1));
        // "101%" still fires at 100, but with a two-minute delay instead of at once.
        setLevel("101%");
        assertNull(alarmAfter(99, 1));
        // Reading the clock before and after the broadcast brackets the moment the alarm was
        // scheduled, so the trigger must lie 120000 ms after some instant in that span.
        long before = System.currentTimeMillis();
        ScheduledAlarm delayed = alarmAfter(100, 2);
        long after = System.currentTimeMillis();
        assertFired(delayed);
        assertTrue(delayed.triggerAtTime >= before + 120000 && delayed.triggerAtTime <= after + 120000);
    }

    /** Unplugging cancels a pending alarm; nothing is set while the alarm is off or already ringing. */
    @Test
    public void watcherCancelsOnUnplugAndStaysQuietWhenOffOrRinging() {
        settings.setAlarmActive(true);
        setLevel("101%");
        startWatcher();
        assertFired(alarmAfter(100, 1));
        // Plugged 0 means unplugged; that broadcast must remove the pending delayed alarm.
        TestSupport.sendBattery(100, 0);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        settings.setAlarmActive(false);
        assertNull(alarmAfter(100, 1));

        settings.setAlarmActive(true);
        // The literal string "null" is passed as the tone; a running ringing service must stop the
        // watcher from setting another alarm.
        ring("null");
        assertNull(alarmAfter(100, 1));
    }

    /** The watcher posts notification 151 with the level only while charging and the app's own notification is off. */
    @Test
    public void watcherNotificationOnlyWhileChargingWithShowNotificationOff() {
        MobioAlarmBroadcastService watcher = startWatcher().get();
        TestSupport.sendBattery(57, 1);
        // Charging with the app's own notification on posts no foreground notification.
        assertNull(shadowOf(watcher).getLastForegroundNotification());
        settings.setShowNotification(false);
        // Notification off but unplugged still posts nothing.
        TestSupport.sendBattery(57, 0);
        assertNull(shadowOf(watcher).getLastForegroundNotification());

        TestSupport.sendBattery(57, 1);
        // Read from NotificationManager by id 151, not from the service's foreground notification.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(151);
        assertEquals("57%", shadowOf(notification).getContentText().toString());
    }

    /** The alarm loops the chosen tone (or the default alarm tone) on the alarm stream and vibrates until stopped. */
    @Test
    public void alarmServicePlaysAndVibratesUntilStopped() {
        settings.setVibrateOnAlarm(true);
        ServiceController<MobioAlarmService> ringing = ring(TONE);
        MediaPlayer player = ringing.get().mediaPlayer;
        assertEquals(Uri.parse(TONE), shadowOf(player).getSourceUri());
        assertEquals(AudioManager.STREAM_ALARM, shadowOf(player).getTheAudioStreamType());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        assertTrue(vibrator.isVibrating());
        // Vibrator patterns alternate wait and on times: 0 ms wait, 600 ms on, 400 ms off; repeat
        // index 0 loops the whole pattern until cancelled.
        assertArrayEquals(new long[] {0, 600, 400}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        ringing.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(vibrator.isVibrating());

        settings.setAlarmActive(true);
        // With isRatingPending set, destroying the ringing service must leave the alarm switch on.
        RatingAndDialogUtils.isRatingPending = true;
        ringing = ring("null");
        // The "null" string tone gives the default alarm tone.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), shadowOf(ringing.get().mediaPlayer).getSourceUri());
        ringing.destroy();
        assertTrue(settings.isAlarmActive());
    }

    /** A chosen tone that cannot be read gives way to the default alarm tone. */
    @Test
    public void unreadableToneFallsBackToDefaultAlarmTone() {
        // Makes setting this URI as a data source throw IOException, so the service has to catch
        // it and load the default tone instead.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(TONE)), new IOException("deleted"));
        MediaPlayer player = ring(TONE).get().mediaPlayer;
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), shadowOf(player).getSourceUri());
        assertTrue(player.isPlaying());
    }

    /** Silent and vibrate ringer modes play only with play-on-silent on; no vibration when it is off. */
    @Test
    public void alarmServiceRespectsRingerModeAndVibrationSetting() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // In silent and vibrate ringer modes no player is created unless play-on-silent is on.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(ring("null").get().mediaPlayer);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(ring("null").get().mediaPlayer);
        settings.setPlayOnSilentMode(true);
        assertTrue(ring("null").get().mediaPlayer.isPlaying());
        // Vibration defaults to off, so playing must not start the vibrator.
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    private ServiceController<MobioAlarmBroadcastService> startWatcher() {
        // Runs the watcher through a ServiceController with a plain start intent.
        return TestSupport.run(MobioAlarmBroadcastService.class, new Intent(app, MobioAlarmBroadcastService.class));
    }

    private ServiceController<MobioAlarmService> ring(String uri) {
        // The tone is passed as the "uri" string extra.
        return TestSupport.run(MobioAlarmService.class, new Intent(app, MobioAlarmService.class).putExtra("uri", uri));
    }

    private void setLevel(String level) {
        // The watcher reads its threshold from the "list_alarm_level" string preference, with a
        // percent sign as in the list entries.
        SettingsStore.writeDefaultString(app, "list_alarm_level", level);
    }

    /** A broadcast with the init flag cleared and no alarm pending; returns the alarm it set, if any. */
    private ScheduledAlarm alarmAfter(int level, int plugged) {
        // Clearing the init flag and cancelling every pending alarm lets each call be judged
        // alone.
        settings.setServiceInit(false);
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        TestSupport.sendBattery(level, plugged);
        // peekNextScheduledAlarm leaves the alarm in place, so it returns null when nothing was
        // set.
        return shadowOf(alarmManager).peekNextScheduledAlarm();
    }

    private static void assertFired(ScheduledAlarm alarm) {
        // An alarm counts as fired only if its PendingIntent targets MobioAlarmReceiver.
        assertEquals(MobioAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
