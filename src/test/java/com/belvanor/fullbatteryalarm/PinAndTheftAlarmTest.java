/*
 * Robolectric tests that drive the PIN and unplug-alarm flows through the settings screen, the PIN
 * entry activity, the broadcast watcher service and the alarm service, and check the results
 * through SettingsStore and PinStore on the shared application. Each test builds activities with
 * intents that carry boolean extras, taps the digit views one by one through type, and then reads
 * the next started activity or service from the shadow application. Started intents are consumed
 * in order, so each nextActivity or assertStarted call must match the start it expects. The
 * theftScreen helper arms the alarm, plugs and unplugs the charger, and returns the PIN screen
 * that the watcher opened, so the theft tests share one setup path.
 */
package com.belvanor.fullbatteryalarm;

import static com.belvanor.fullbatteryalarm.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvanor.fullbatteryalarm.activity.ActivityMobioSettings;
import com.belvanor.fullbatteryalarm.activity.ActivityPasswordMobio;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.service.MobioAlarmBroadcastService;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.PinStore;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

/**
 * The Robolectric runner runs the Android framework classes used here on the JVM, so activities,
 * services and broadcasts run in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class PinAndTheftAlarmTest {

    /**
     * Indexed by digit value, so the order must stay 0 to 9: for the key '7', '7' - '0' is 7,
     * which selects R.id.layout_digit_7.
     */
    private static final int[] DIGITS = {R.id.layout_digit_0, R.id.layout_digit_1, R.id.layout_digit_2,
            R.id.layout_digit_3, R.id.layout_digit_4, R.id.layout_digit_5, R.id.layout_digit_6,
            R.id.layout_digit_7, R.id.layout_digit_8, R.id.layout_digit_9};

    /**
     * Replaced in setUp before each test; stored flags, the e-mail and the PIN are read through
     * settings and pins rather than the UI.
     */
    private Application app;
    private SettingsStore settings;
    private PinStore pins;

    @Before
    public void setUp() {
        // Called before the stores are built, so each test starts from whatever state resetStatics
        // leaves.
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsStore(app);
        pins = new PinStore(app);
    }

    /** Set PIN: the settings switch asks the e-mail, the PIN twice, then arms the alarm and reopens settings. */
    @Test
    public void setPinFromSettingsSwitchArmsUnplugAlarm() {
        // setup() takes the activity through create, start and resume, so its preferences can be
        // clicked.
        ActivityMobioSettings screen = Robolectric.buildActivity(ActivityMobioSettings.class).setup().get();
        // With no PIN saved, clicking the switch leads to the e-mail dialog rather than arming the
        // alarm at once.
        TestSupport.clickPreference(screen, "chk_unplug_alarm");
        AlertDialog emailDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) emailDialog.findViewById(R.id.edit_email)).setText("a@b.c");
        emailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The e-mail confirmation must start the PIN screen with both the set-PIN and the
        // set-and-enable extras.
        Intent intent = nextActivity(ActivityPasswordMobio.class);
        assertTrue(intent.getBooleanExtra(RatingAndDialogUtils.setPinKey, false));
        assertTrue(intent.getBooleanExtra(RatingAndDialogUtils.setPinAndEnableKey, false));
        ActivityPasswordMobio pinScreen = Robolectric.buildActivity(ActivityPasswordMobio.class, intent).setup().get();
        // The first four digits are the new PIN, and the second four are the confirmation.
        type(pinScreen, "1234");
        type(pinScreen, "1234");

        // The e-mail typed in the dialog is stored with the PIN.
        assertEquals("1234", pins.getSavedPin());
        assertTrue(pins.verifyEmail("a@b.c"));
        assertTrue(settings.isUnplugActive());
        assertTrue(pinScreen.isFinishing());
        // The second started activity is the settings screen; it is taken only after the PIN
        // screen's intent was consumed above.
        ActivityMobioSettings reopened = Robolectric.buildActivity(ActivityMobioSettings.class,
                nextActivity(ActivityMobioSettings.class)).setup().get();
        assertTrue(((CheckBoxPreference) reopened.findPreference("chk_unplug_alarm")).isChecked());
        // The watcher service must have been started as part of arming.
        assertStarted(MobioAlarmBroadcastService.class);
    }

    /** Set PIN: a mismatched confirmation shows the dialog and asks only the confirmation again. */
    @Test
    public void mismatchedConfirmationAsksOnlyTheConfirmationAgain() {
        // The e-mail is stored directly because this test skips the settings dialog.
        settings.setEmail("a@b.c");
        ActivityPasswordMobio pinScreen = pinScreen(RatingAndDialogUtils.setPinKey, RatingAndDialogUtils.setPinAndEnableKey);
        type(pinScreen, "1234");
        type(pinScreen, "1243");

        // assertDialog also dismisses the mismatch dialog, so later clicks reach the digits.
        assertDialog(R.string.text_password_login_pin_mismatch_msg);
        // Nothing is saved after a mismatch; the saved PIN reads back as an empty string.
        assertEquals("", pins.getSavedPin());
        assertFalse(settings.isUnplugActive());
        // The re-enter prompt shows that the first PIN is kept, so the next four digits count as
        // the confirmation only.
        assertStatus(pinScreen, R.string.text_password_login_reenter_new_pin_msg);
        type(pinScreen, "1234");
        assertEquals("1234", pins.getSavedPin());
        assertTrue(settings.isUnplugActive());
    }

    /** The switch with a saved PIN: on arms the alarm and starts the watcher; off asks the PIN first. */
    @Test
    public void unplugSwitchWithSavedPinArmsAndAsksPinToDisarm() {
        savePin("1234");
        ActivityMobioSettings screen = Robolectric.buildActivity(ActivityMobioSettings.class).setup().get();
        CheckBoxPreference unplug = (CheckBoxPreference) screen.findPreference("chk_unplug_alarm");
        TestSupport.clickPreference(screen, "chk_unplug_alarm");
        assertTrue(unplug.isChecked());
        assertTrue(settings.isUnplugActive());
        assertStarted(MobioAlarmBroadcastService.class);
        // With a PIN already saved, arming starts no PIN screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second click would turn the switch off, but it stays checked and armed until the PIN
        // screen, opened with the disable extra, accepts the PIN.
        TestSupport.clickPreference(screen, "chk_unplug_alarm");
        assertTrue(unplug.isChecked());
        assertTrue(settings.isUnplugActive());
        assertTrue(nextActivity(ActivityPasswordMobio.class).getBooleanExtra(RatingAndDialogUtils.disableAlarmKey, false));
    }

    /** Change PIN: the old PIN, then the new one twice, saves it and reopens settings. */
    @Test
    public void changePinWithOldPin() {
        savePin("1111");
        // The change-PIN action starts at the old-PIN step.
        ActivityPasswordMobio pinScreen = pinScreen(RatingAndDialogUtils.changePinAction);
        type(pinScreen, "1111");
        assertStatus(pinScreen, R.string.text_password_login_enter_new_pin_msg);
        type(pinScreen, "2222");
        type(pinScreen, "2222");

        assertEquals("2222", pins.getSavedPin());
        // Changing the PIN keeps the e-mail given in savePin.
        assertTrue(pins.verifyEmail("a@b.c"));
        assertTrue(pinScreen.isFinishing());
        nextActivity(ActivityMobioSettings.class);
    }

    /** Change PIN: a wrong old PIN is refused; "forgot" needs the saved e-mail to reach the new-PIN step. */
    @Test
    public void changePinRefusesWrongOldPinAndWrongEmail() {
        savePin("1111");
        ActivityPasswordMobio pinScreen = pinScreen(RatingAndDialogUtils.changePinAction);
        type(pinScreen, "9999");
        // After a wrong old PIN the screen stays at the old-PIN step.
        assertDialog(R.string.text_password_login_incorrect_pin_msg);
        assertStatus(pinScreen, R.string.text_password_login_enter_old_pin_msg);

        // A wrong e-mail shows a toast and leaves the step unchanged, so the 2222 that follows is
        // checked as an old PIN and refused.
        forgot(pinScreen, "x@y.z");
        assertEquals("Please check your EmailID.", ShadowToast.getTextOfLatestToast());
        type(pinScreen, "2222");
        assertDialog(R.string.text_password_login_incorrect_pin_msg);

        // The saved e-mail skips the old-PIN check and goes to the new-PIN step.
        forgot(pinScreen, "a@b.c");
        assertStatus(pinScreen, R.string.text_password_login_enter_new_pin_msg);
        type(pinScreen, "3333");
        type(pinScreen, "3333");
        assertEquals("3333", pins.getSavedPin());
        assertTrue(pinScreen.isFinishing());
    }

    /** Disable: a wrong PIN shows the dialog and stays; the right one switches the unplug alarm off and closes. */
    @Test
    public void disableUnplugAlarmNeedsTheRightPin() {
        savePin("1234");
        settings.setUnplugActive(true);
        ActivityPasswordMobio pinScreen = pinScreen(RatingAndDialogUtils.disableAlarmKey);
        type(pinScreen, "4321");
        assertDialog(R.string.text_password_login_incorrect_pin_msg);
        // A wrong PIN leaves the unplug alarm armed and the screen open.
        assertTrue(settings.isUnplugActive());
        assertFalse(pinScreen.isFinishing());

        type(pinScreen, "1234");
        assertFalse(settings.isUnplugActive());
        assertTrue(pinScreen.isFinishing());
    }

    /** Theft: unplugging the armed phone rings ALARM_TONE.mp3 in silent mode until the PIN; the charger back keeps both alarms on. */
    @Test
    public void unplugRingsTheftAlarmUntilPinAndChargerBackKeepsAlarmsOn() throws IOException {
        ActivityPasswordMobio pinScreen = theftScreen();
        // Runs the alarm service that the unplug started, so its media player exists.
        ServiceController<MobioAlarmService> alarm = TestSupport.runNextStarted(MobioAlarmService.class);
        assertTrue(MobioAlarmService.theftMode);
        // The ringer is silent (set in theftScreen), yet the player must be in STARTED.
        ShadowMediaPlayer player = shadowOf(alarm.get().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The comparison relies on the descriptor transform installed in theftScreen, which makes
        // two descriptors for the same asset content and offset give equal data sources.
        AssetFileDescriptor tone = app.getAssets().openFd("ALARM_TONE.mp3");
        assertEquals(DataSource.toDataSource(tone.getFileDescriptor(), tone.getStartOffset(), tone.getLength()),
                player.getDataSource());

        // Back must not close the PIN screen while the theft alarm rings.
        pinScreen.onBackPressed();
        assertFalse(pinScreen.isFinishing());
        type(pinScreen, "1111");
        // Theft mode uses its own wrong-PIN message, and the alarm service keeps running.
        assertDialog(R.string.text_password_login_incorrect_screen_pin_msg);
        assertFalse(shadowOf(alarm.get()).isStoppedBySelf());

        // The charger goes back in before the right PIN, which decides that both alarms stay on.
        TestSupport.sendBattery(60, BatteryManager.BATTERY_PLUGGED_AC);
        type(pinScreen, "1234");
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
        // destroy runs the service's onDestroy; the player reaching END shows it was released.
        alarm.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(settings.isAlarmActive());
        assertTrue(settings.isUnplugActive());
        assertTrue(pinScreen.isFinishing());
        // After theft mode the app returns to the main activity instead of settings.
        nextActivity(MobioFullBatteryApplication.class);
    }

    /** Theft: the right PIN with the charger still out switches both alarms off. */
    @Test
    public void pinWithChargerOutSwitchesAlarmsOff() {
        ActivityPasswordMobio pinScreen = theftScreen();
        ServiceController<MobioAlarmService> alarm = TestSupport.runNextStarted(MobioAlarmService.class);
        // No charger broadcast was sent after the unplug in theftScreen, so the right PIN is
        // entered with the charger out.
        type(pinScreen, "1234");
        alarm.destroy();
        assertFalse(settings.isAlarmActive());
        assertFalse(settings.isUnplugActive());
    }

    /** Theft: while the theft alarm rings, opening the app goes to the PIN screen in theft mode. */
    @Test
    public void openingAppWhileTheftAlarmRingsShowsPinScreen() {
        theftScreen();
        TestSupport.runNextStarted(MobioAlarmService.class);
        Activity main = Robolectric.buildActivity(MobioFullBatteryApplication.class).setup().get();
        // The main activity finishes at once and hands over to the PIN screen with the disconnect
        // extra.
        assertTrue(main.isFinishing());
        assertTrue(nextActivity(ActivityPasswordMobio.class).getBooleanExtra(RatingAndDialogUtils.onDisconnectKey, false));
    }

    /** Theft trigger: neither the first (sticky) unplugged broadcast on arming nor an unplug while disarmed fires it. */
    @Test
    public void unplugFiresOnlyWhenArmedAndAfterPlugged() {
        savePin("1234");
        settings.setUnplugActive(true);
        // This unplugged state is sent before the service starts, so the service receives it as
        // the sticky battery broadcast when it registers, and it must not fire.
        TestSupport.sendBattery(50, 0);
        TestSupport.run(MobioAlarmBroadcastService.class, new Intent(app, MobioAlarmBroadcastService.class));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Disarmed: a plug followed by an unplug starts nothing.
        settings.setUnplugActive(false);
        TestSupport.sendBattery(50, BatteryManager.BATTERY_PLUGGED_AC);
        TestSupport.sendBattery(50, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** High temperature: on the PIN screen, 40.5 degrees with the alert on posts notification 159 once; 39.9 or the alert off posts none. */
    @Test
    public void highTemperatureOnPinScreenPostsNotificationOnce() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        pinScreen(RatingAndDialogUtils.disableAlarmKey);
        // 405 tenths is 40.5 degrees; with the high-temperature preference not yet set, nothing is
        // posted.
        sendTemperature(405);
        assertEquals(0, shadowOf(notifications).size());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("chk_high_temp", true).apply();
        // 39.9 degrees is below the threshold even with the alert on.
        sendTemperature(399);
        assertEquals(0, shadowOf(notifications).size());
        sendTemperature(405);
        assertNotNull(shadowOf(notifications).getNotification(159));
        notifications.cancelAll();
        // After the first post is cancelled, a still higher 41.0 degrees posts nothing, which
        // shows a single post while the temperature stays high.
        sendTemperature(410);
        assertEquals(0, shadowOf(notifications).size());
    }

    /** Arms the unplug alarm, plugs, unplugs, and opens the PIN screen that the watcher started. */
    private ActivityPasswordMobio theftScreen() {
        savePin("1234");
        settings.setAlarmActive(true);
        settings.setUnplugActive(true);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Data sources are keyed by offset and content hash, so the asset opened twice compares
        // equal.
        DataSource.setFileDescriptorTransform((fd, offset) -> offset + ":" + contentHash(fd));
        // Every source reports a 1000 ms duration and no preparation delay, so the player can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Plugging before the watcher starts gives the plugged state that a later unplug must
        // follow.
        TestSupport.sendBattery(50, BatteryManager.BATTERY_PLUGGED_AC);
        TestSupport.run(MobioAlarmBroadcastService.class, new Intent(app, MobioAlarmBroadcastService.class));
        assertNull(shadowOf(app).getNextStartedActivity());
        TestSupport.sendBattery(50, 0);

        Intent intent = nextActivity(ActivityPasswordMobio.class);
        assertTrue(intent.getBooleanExtra(RatingAndDialogUtils.onDisconnectKey, false));
        // The PIN screen is started from a service, which requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(ActivityPasswordMobio.class, intent).setup().get();
    }

    /**
     * Reads the descriptor's whole file from position 0 into a buffer sized to the channel length
     * and hashes its bytes; an IOException is rethrown as AssertionError so the test fails.
     */
    private static String contentHash(FileDescriptor fd) {
        try {
            FileChannel channel = new FileInputStream(fd).getChannel();
            ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
            channel.read(bytes, 0);
            return String.valueOf(Arrays.hashCode(bytes.array()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The state that setting a PIN from the settings screen leaves. */
    private void savePin(String pin) {
        // Mirrors what the settings flow stores: the e-mail in settings, and the PIN with the same
        // e-mail in the PIN store.
        settings.setEmail("a@b.c");
        pins.savePin(pin, "a@b.c");
    }

    /**
     * Each key becomes a true boolean extra; with no keys the intent carries no extras.
     */
    private ActivityPasswordMobio pinScreen(String... keys) {
        Intent intent = new Intent(app, ActivityPasswordMobio.class);
        for (String key : keys) {
            intent.putExtra(key, true);
        }
        return Robolectric.buildActivity(ActivityPasswordMobio.class, intent).setup().get();
    }

    /**
     * Only the characters 0 to 9 are valid; any other character indexes outside DIGITS. idle runs
     * once after all the digits are clicked.
     */
    private static void type(Activity pinScreen, String digits) {
        for (char digit : digits.toCharArray()) {
            pinScreen.findViewById(DIGITS[digit - '0']).performClick();
        }
        idle();
    }

    /**
     * Opens the forgot dialog, types the e-mail and confirms it, calling idle after each click.
     */
    private static void forgot(Activity pinScreen, String email) {
        pinScreen.findViewById(R.id.layout_forgot_password).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_email)).setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sends a sticky battery broadcast at 80 of 100 on AC, with the temperature given in tenths of
     * a degree.
     */
    private void sendTemperature(int tenths) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        idle();
    }

    /**
     * Consumes one started activity and fails if there is none or it is a different class.
     */
    private Intent nextActivity(Class<? extends Activity> activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("expected a start of " + activity.getSimpleName(), intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Consumes one started service intent in the same way.
     */
    private void assertStarted(Class<?> service) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("expected a start of " + service.getSimpleName(), intent);
        assertEquals(service.getName(), intent.getComponent().getClassName());
    }

    /**
     * Checks that the most recent dialog is showing with the given message, then dismisses it.
     */
    private static void assertDialog(int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    /**
     * Compares the status label with the string resource as the activity resolves it.
     */
    private static void assertStatus(Activity pinScreen, int text) {
        assertEquals(pinScreen.getString(text), ((TextView) pinScreen.findViewById(R.id.text_status)).getText().toString());
    }
}
