/*
 * Drives the settings, sound and notification screens and the services behind them through
 * Robolectric. The tests check that each switch, list and picker writes its value through
 * SettingsStore and starts or stops the matching service. Each test opens screens with open and
 * clicks preferences with TestSupport.clickPreference. It then runs any service the app asked to
 * start with runNextStarted, because Robolectric only records the start. Battery changes arrive as
 * sticky broadcasts through sendBattery. Results are read back from the store, the shadowed alarm
 * and notification managers, and the queue of started activities.
 */
package com.belvanor.fullbatteryalarm;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static com.belvanor.fullbatteryalarm.TestSupport.idle;
import static com.belvanor.fullbatteryalarm.TestSupport.run;
import static com.belvanor.fullbatteryalarm.TestSupport.runNextStarted;
import static com.belvanor.fullbatteryalarm.TestSupport.sendBattery;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.provider.MediaStore;
import android.provider.Settings;

import com.belvanor.fullbatteryalarm.activity.ActivityMobioSettings;
import com.belvanor.fullbatteryalarm.activity.ActivityMobioSoundPreference;
import com.belvanor.fullbatteryalarm.activity.ActivityNotificationPreferenceMobio;
import com.belvanor.fullbatteryalarm.activity.ActivityPasswordMobio;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.receivers.MobioBatteryLowAlarmReceiver;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    /**
     * Built over the same application as the screens, so a value written by a click can be read
     * here, and a value set here is seen by any screen opened afterwards.
     */
    private SettingsStore store;

    @Before
    public void setUp() {
        // Service instances and flags held in static fields survive from the previous test, and
        // clearing them first keeps an earlier test's running watcher or flag from changing what a
        // screen does here.
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        store = new SettingsStore(app);
    }

    /** Settings screen: the full-battery switch resets serviceInit and starts the watcher; off stops it. */
    @Test
    public void fullBatterySwitchStartsAndStopsTheWatcher() {
        // Set to true first, so the test can see the switch put it back to false.
        store.setServiceInit(true);
        ActivityMobioSettings settings = open(ActivityMobioSettings.class);
        TestSupport.clickPreference(settings, "chk_full_battery_alarm");
        assertTrue(store.isAlarmActive());
        assertFalse(store.isServiceInit());
        // The click only records a start, so running the service here gives a live watcher whose
        // self-stop can be checked after the second click.
        MobioAlarmBroadcastService watcher = runNextStarted(MobioAlarmBroadcastService.class).get();

        TestSupport.clickPreference(settings, "chk_full_battery_alarm");
        assertFalse(store.isAlarmActive());
        assertTrue(shadowOf(watcher).isStoppedBySelf());
    }

    /** Settings screen: the low-battery switch resets its once-only flag and starts its watcher; off stops it. */
    @Test
    public void lowBatterySwitchStartsAndStopsTheWatcher() {
        // Set to true first, so the switch can be seen clearing it.
        store.setBatteryLowServiceInit(true);
        ActivityMobioSettings settings = open(ActivityMobioSettings.class);
        TestSupport.clickPreference(settings, "chk_low_battery_alarm");
        assertTrue(store.isBatteryLowAlarmActive());
        assertFalse(store.isBatteryLowServiceInit());
        MobioBatteryLowAlarmBroadcastService watcher = runNextStarted(MobioBatteryLowAlarmBroadcastService.class).get();

        TestSupport.clickPreference(settings, "chk_low_battery_alarm");
        assertFalse(store.isBatteryLowAlarmActive());
        assertTrue(shadowOf(watcher).isStoppedBySelf());
    }

    /** Settings screen: the lists show 100% and 15% until chosen; the chosen levels reach the watchers ("101%" rings at 100% two minutes later, "20%" at 20%). */
    @Test
    public void levelListsSetTheWatchersThresholds() {
        ActivityMobioSettings settings = open(ActivityMobioSettings.class);
        // Before any choice, the summaries show the defaults.
        assertEquals("100%", settings.findPreference("list_alarm_level").getSummary().toString());
        assertEquals("15%", settings.findPreference("list_low_level").getSummary().toString());
        // The value goes through the list's choice dialog, as a user would pick it, instead of
        // being set on the preference.
        choose(settings, "list_alarm_level", "101%");
        choose(settings, "list_low_level", "20%");
        assertEquals("101%", store.getLevelThreshold());
        assertEquals("20%", store.getLowLevel());
        // Both watchers must be running before the broadcasts, since they react to the level.
        TestSupport.clickPreference(settings, "chk_full_battery_alarm");
        runNextStarted(MobioAlarmBroadcastService.class);
        TestSupport.clickPreference(settings, "chk_low_battery_alarm");
        runNextStarted(MobioBatteryLowAlarmBroadcastService.class);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        long before = System.currentTimeMillis();
        // Level 100 with plugged 1 under the "101%" choice schedules an alarm: the trigger must
        // fall 120000 ms (two minutes) after the send, bounded by the clock read before it and
        // after it.
        sendBattery(100, 1);
        long at = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at >= before + 120000 && at <= System.currentTimeMillis() + 120000);
        // Level 20 with plugged 0 (on battery) meets the 20% low level, and the alarm it schedules
        // is identified by the receiver class its PendingIntent targets.
        sendBattery(20, 0);
        ScheduledAlarm low = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(MobioBatteryLowAlarmReceiver.class.getName(),
                shadowOf(low.operation).getSavedIntent().getComponent().getClassName());
    }

    /** Settings screen: the entries open the sound, notification and change-PIN screens; back opens the main screen. */
    @Test
    public void entriesOpenTheirScreensAndBackGoesHome() {
        ActivityMobioSettings settings = open(ActivityMobioSettings.class);
        TestSupport.clickPreference(settings, "pref_sound");
        // Each nextStarted call consumes one queued start, so each check must follow its own click
        // in order.
        assertEquals(ActivityMobioSoundPreference.class.getName(), nextStarted(settings).getComponent().getClassName());
        TestSupport.clickPreference(settings, "pref_notification");
        assertEquals(ActivityNotificationPreferenceMobio.class.getName(), nextStarted(settings).getComponent().getClassName());
        TestSupport.clickPreference(settings, "pref_change_pin");
        Intent pin = nextStarted(settings);
        assertEquals(ActivityPasswordMobio.class.getName(), pin.getComponent().getClassName());
        // Without the changePinAction extra set to true, the extra would read as the false
        // default.
        assertTrue(pin.getBooleanExtra(RatingAndDialogUtils.changePinAction, false));

        // A fresh screen keeps the back check apart from the three starts queued above.
        settings = open(ActivityMobioSettings.class);
        settings.onBackPressed();
        assertEquals(MobioFullBatteryApplication.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** The full-battery watcher also serves the unplug alarm: the screen starts it, switching full off keeps it, no second start. */
    @Test
    public void watcherKeepsRunningForTheUnplugAlarm() {
        // Both alarms are on before opening, so the screen itself starts the watcher when it is
        // created.
        store.setAlarmActive(true);
        store.setUnplugActive(true);
        ActivityMobioSettings settings = open(ActivityMobioSettings.class);
        MobioAlarmBroadcastService watcher = runNextStarted(MobioAlarmBroadcastService.class).get();

        TestSupport.clickPreference(settings, "chk_full_battery_alarm");
        assertFalse(store.isAlarmActive());
        // The unplug alarm is still on, so turning the full alarm off must leave the watcher
        // running.
        assertFalse(shadowOf(watcher).isStoppedBySelf());
        TestSupport.clickPreference(settings, "chk_full_battery_alarm");
        assertTrue(store.isAlarmActive());
        // The watcher is still running, so turning the full alarm back on must not queue a second
        // start.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Sound screen: vibration stores its flag and sets the summary; play-on-silent stores its flag. */
    @Test
    public void soundSwitchesStoreTheirFlags() {
        ActivityMobioSoundPreference sound = open(ActivityMobioSoundPreference.class);
        TestSupport.clickPreference(sound, "chk_vibration");
        assertTrue(store.isVibrateOnAlarm());
        // The summary comes from string resources, so it is compared against them rather than
        // against literals.
        assertEquals(sound.getString(R.string.vibration_enabled), sound.findPreference("chk_vibration").getSummary());
        TestSupport.clickPreference(sound, "chk_vibration");
        assertFalse(store.isVibrateOnAlarm());
        assertEquals(sound.getString(R.string.vibration_disabled), sound.findPreference("chk_vibration").getSummary());

        TestSupport.clickPreference(sound, "chk_silent_mode");
        assertTrue(store.isPlayOnSilentMode());
    }

    /** Sound screen: with storage access the entry opens the picker; "Alarm.mp3" stores "Alarm" and its URI, a null pick the default. */
    @Test
    public void pickedRingtoneIsStored() {
        // Access is granted up front, so the entry goes straight to the picker, and the provider
        // is registered under the authority that the URI below uses.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Ringtones.class, "ringtones");
        Uri alarm = Uri.parse("content://ringtones/Alarm.mp3");
        ActivityMobioSoundPreference sound = open(ActivityMobioSoundPreference.class);

        Intent picker = pickRingtone(sound);
        // Nothing has been picked yet, so the picker is given no existing URI.
        assertNull(picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        // The provider answers this URI with the display name Alarm.mp3, and the store keeps it as
        // "Alarm".
        shadowOf(sound).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, alarm));
        assertEquals("Alarm", store.getRingtone());
        assertEquals(alarm.toString(), store.getRingtoneUri());
        assertEquals("Alarm", sound.findPreference("sound_selection").getSummary());

        picker = pickRingtone(sound);
        // The stored URI is now handed back to the picker as the current choice.
        assertEquals(alarm, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        // A result with no picked-URI extra is a null pick, which stores the default name and an
        // empty URI.
        shadowOf(sound).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals("Default Ringtone", store.getRingtone());
        assertEquals("", store.getRingtoneUri());
    }

    /** Sound screen without storage access: request 145; grant opens the picker, denial the allow dialog, a permanent one the settings dialog. */
    @Test
    public void ringtoneEntryAsksForStorageAccess() {
        // Access is denied, so the entry asks for it instead of opening the picker.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        ActivityMobioSoundPreference sound = open(ActivityMobioSoundPreference.class);
        TestSupport.clickPreference(sound, "sound_selection");
        PermissionsRequest request = shadowOf(sound).getLastRequestedPermission();
        assertEquals(145, request.requestCode);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Pops the entry queued under code 145 so the queue is empty, which makes the picker
        // started on grant the next entry read below.
        assertEquals(145, shadowOf(sound).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(sound).getNextStartedActivityForResult());
        answer(sound, PackageManager.PERMISSION_GRANTED);
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(sound).getNextStartedActivityForResult().intent.getAction());

        // With a rationale allowed, a denial shows the explanation dialog, whose positive button
        // asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        answer(sound, PackageManager.PERMISSION_DENIED);
        AlertDialog allow = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Read External Storage Permission required for this app..", shadowOf(allow).getMessage().toString());
        allow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A different request object shows that a new request was made.
        assertNotSame(request, shadowOf(sound).getLastRequestedPermission());

        // With no rationale, the denial offers the app's system settings page instead of asking
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        answer(sound, PackageManager.PERMISSION_DENIED);
        AlertDialog toSettings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(allow, toSettings);
        toSettings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent details = nextStarted(sound);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details page is aimed at this package through a package: URI.
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    /** Notification screen: on stops the watcher, starts the service and enables charge time; off clears it and stops the service. */
    @Test
    public void notificationSwitchStartsAndStopsTheService() {
        // The notification is off and the watcher is running first, so turning the notification on
        // can be seen stopping it.
        store.setShowNotification(false);
        MobioAlarmBroadcastService watcher = run(MobioAlarmBroadcastService.class,
                new Intent(app, MobioAlarmBroadcastService.class)).get();
        ActivityNotificationPreferenceMobio screen = open(ActivityNotificationPreferenceMobio.class);
        CheckBoxPreference chargeTime = (CheckBoxPreference) screen.findPreference("chk_charge_time");
        // Charge time stays disabled while the notification is off.
        assertFalse(chargeTime.isEnabled());

        TestSupport.clickPreference(screen, "chk_show_percentage");
        assertTrue(store.isShowNotification());
        assertTrue(shadowOf(watcher).isStoppedBySelf());
        assertTrue(chargeTime.isEnabled());
        MobioNotificationService service = runNextStarted(MobioNotificationService.class).get();
        TestSupport.clickPreference(screen, "chk_charge_time");
        assertTrue(store.isShowChargeTime());

        // Turning the notification off also unchecks charge time and sets its stored flag back to
        // false.
        TestSupport.clickPreference(screen, "chk_show_percentage");
        assertFalse(store.isShowNotification());
        assertFalse(chargeTime.isEnabled());
        assertFalse(chargeTime.isChecked());
        assertFalse(store.isShowChargeTime());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Notification service: 151 gives the level, and the platform's charge time only when chosen, charging and known. */
    @Test
    public void notificationShowsLevelAndChargeTime() {
        // Notification 151 is posted with the level as its text.
        run(MobioNotificationService.class, new Intent(app, MobioNotificationService.class));
        sendBattery(87, 1);
        assertEquals("87%", notificationText());

        store.setShowChargeTime(true);
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // 85 * 60000 ms is 85 minutes, which the text shows as 1 h 25 min.
        shadowOf(battery).setChargeTimeRemaining(85 * 60000L);
        sendBattery(87, 1);
        assertEquals("87%, full in 1 h 25 min", notificationText());
        // Plugged 0 means on battery, so no charge time is shown even though one is set.
        sendBattery(87, 0);
        assertEquals("87%", notificationText());
        // -1 is the platform's value for an unknown charge time, and it also drops the suffix.
        shadowOf(battery).setChargeTimeRemaining(-1);
        sendBattery(87, 1);
        assertEquals("87%", notificationText());
    }

    /** Notification service: on start it starts the full-battery watcher while that alarm is on, and not otherwise. */
    @Test
    public void notificationServiceStartsTheWatcherWhileTheAlarmIsOn() {
        ServiceController<MobioNotificationService> service =
                run(MobioNotificationService.class, new Intent(app, MobioNotificationService.class));
        // The full alarm is off by default, so the first start command starts no watcher.
        assertNull(shadowOf(app).getNextStartedService());
        store.setAlarmActive(true);
        // A second start command, with start id 2 after the first run's 1, picks up the alarm that
        // is now on.
        service.startCommand(0, 2);
        runNextStarted(MobioAlarmBroadcastService.class);
    }

    /** Boot: the manifest receiver starts the notification service when it is on and stops a running one when off. */
    @Test
    public void bootStartsOrStopsTheNotificationService() {
        // The notification is on by default, so this boot broadcast starts the service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        MobioNotificationService service = runNextStarted(MobioNotificationService.class).get();

        // With the notification off, the same broadcast stops the running service.
        store.setShowNotification(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A value set through SettingsStore shows on its screen: the defaults agree, and so do the sound and notification flags. */
    @Test
    public void screensShowWhatTheStoreHolds() {
        ActivityNotificationPreferenceMobio notification = open(ActivityNotificationPreferenceMobio.class);
        // The store's default and the screen's checkbox agree.
        assertTrue(store.isShowNotification());
        assertTrue(((CheckBoxPreference) notification.findPreference("chk_show_percentage")).isChecked());

        // The values are set through the store and then new screens are opened, so the values are
        // read as those screens are built.
        store.setShowNotification(false);
        store.setVibrateOnAlarm(true);
        store.setPlayOnSilentMode(true);
        notification = open(ActivityNotificationPreferenceMobio.class);
        assertFalse(((CheckBoxPreference) notification.findPreference("chk_show_percentage")).isChecked());
        ActivityMobioSoundPreference sound = open(ActivityMobioSoundPreference.class);
        CheckBoxPreference vibration = (CheckBoxPreference) sound.findPreference("chk_vibration");
        assertTrue(vibration.isChecked());
        assertEquals(sound.getString(R.string.vibration_enabled), vibration.getSummary());
        assertTrue(((CheckBoxPreference) sound.findPreference("chk_silent_mode")).isChecked());
    }

    /** Answers a ringtone query with the last path segment as the display name. */
    public static class Ringtones extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the provider count as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the display-name column is served, whatever projection or selection is asked
            // for: one row holding the last path segment, such as Alarm.mp3.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Unused by these tests, but ContentProvider declares these methods abstract, so they
            // must be present.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static <T extends Activity> T open(Class<T> activity) {
        // setup takes the activity through create, start, resume and visible, and the idle after
        // it lets work the screen posted run before returning.
        T opened = Robolectric.buildActivity(activity).setup().get();
        idle();
        return opened;
    }

    /**
     * Clicks the entry to open its choice dialog, maps the value to its row with findIndexOfValue
     * and clicks that row, so the value must be one of the list's values.
     */
    private static void choose(PreferenceActivity activity, String key, String value) {
        TestSupport.clickPreference(activity, key);
        int index = ((ListPreference) activity.findPreference(key)).findIndexOfValue(value);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /**
     * Clicks the ringtone entry and returns the intent started for result, failing unless it is
     * the ringtone picker, so storage access must already be granted.
     */
    private static Intent pickRingtone(ActivityMobioSoundPreference sound) {
        TestSupport.clickPreference(sound, "sound_selection");
        Intent picker = shadowOf(sound).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        return picker;
    }

    private static void answer(ActivityMobioSoundPreference sound, int result) {
        // Delivers the permission result as the system would, under the same code 145 and
        // permission that the screen asked with.
        sound.onRequestPermissionsResult(145, new String[] {READ_EXTERNAL_STORAGE}, new int[] {result});
        idle();
    }

    private static Intent nextStarted(Activity activity) {
        // Consumes the next queued activity start and returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the text extra of notification 151, which has to have been posted already, or the
        // call throws a NullPointerException.
        return shadowOf(manager).getNotification(151).extras.getCharSequence("android.text").toString();
    }
}
