package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences. A value that a preference screen
 * also shows is stored under that preference's key, so the screen and this store always agree.
 */
public class SettingsStore {
    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean read(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private void write(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private String read(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void write(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void increment(String key) {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    // Full-battery alarm (settings screen), its level ("90%"; "101%" is 100% two minutes later)
    // and the watcher's once-only flag.
    public boolean isAlarmActive() { return read("chk_full_battery_alarm", false); }
    public void setAlarmActive(boolean value) { write("chk_full_battery_alarm", value); }
    public void setEnableAlarm(boolean value) { setAlarmActive(value); }
    public String getLevelThreshold() { return read("list_alarm_level", ""); }
    public boolean isServiceInit() { return read("serviceInit", false); }
    public void setServiceInit(boolean value) { write("serviceInit", value); }

    // Low-battery alarm (settings screen), its level ("20%") and the watcher's once-only flag.
    public boolean isBatteryLowAlarmActive() { return read("chk_low_battery_alarm", false); }
    public String getLowLevel() { return read("list_low_level", ""); }
    public boolean isBatteryLowServiceInit() { return read("batteryLowServiceInit", false); }
    public void setBatteryLowServiceInit(boolean value) { write("batteryLowServiceInit", value); }

    // Unplug (theft) alarm and high-temperature alert (settings screen).
    public boolean isUnplugActive() { return read("chk_unplug_alarm", false); }
    public void setUnplugActive(boolean value) { write("chk_unplug_alarm", value); }
    public void setTheftAlarm(boolean value) { setUnplugActive(value); }
    public boolean isHighTempAlertEnabled() { return read("chk_high_temp", false); }

    // Sound screen.
    public String getRingtone() { return read("ringtone_name", ""); }
    public void setRingtone(String value) { write("ringtone_name", value); }
    public String getRingtoneUri() { return read("ringtone_uri", ""); }
    public void setRingtoneUri(String value) { write("ringtone_uri", value); }
    public boolean isVibrateOnAlarm() { return read("chk_vibration", false); }
    public void setVibrateOnAlarm(boolean value) { write("chk_vibration", value); }
    public boolean isPlayOnSilentMode() { return read("chk_silent_mode", false); }
    public void setPlayOnSilentMode(boolean value) { write("chk_silent_mode", value); }

    // Notification screen; the notification is on by default, as in its preference XML.
    public boolean isShowNotification() { return read("chk_show_percentage", true); }
    public boolean isNotificationEnabled() { return isShowNotification(); }
    public void setShowNotification(boolean value) { write("chk_show_percentage", value); }
    public boolean isShowChargeTime() { return read("chk_charge_time", false); }
    public void setShowChargeTime(boolean value) { write("chk_charge_time", value); }

    // PIN screen: the e-mail for a forgotten PIN, and a new PIN parked until it is confirmed.
    public String getEmail() { return read("email", ""); }
    public void setEmail(String value) { write("email", value); }
    public String getPin() { return read("pin", ""); }
    public void setPin(String value) { write("pin", value); }

    // Update check: the target versions are parsed as numbers.
    public boolean isForceUpdateNotification() { return read("forceUpdateNotification", false); }
    public void setForceUpdateNotification(boolean value) { write("forceUpdateNotification", value); }
    public String getForceUpdateVersion() { return read("forceUpdateVersion", "0"); }
    public boolean isNormalUpdateNotification() { return read("normalUpdateNotification", false); }
    public void setNormalUpdateNotification(boolean value) { write("normalUpdateNotification", value); }
    public String getNormalUpdateVersion() { return read("normalUpdateVersion", "0"); }

    // Share and rating prompts.
    public int getShareCount() { return prefs.getInt("shareCount", 0); }
    public void incrementShareCount() { increment("shareCount"); }
    public int getRateCount() { return prefs.getInt("rateCount", 0); }
    public void incrementRateCount() { increment("rateCount"); }

    // First start: isFirstStartDone() is true once the defaults have been written.
    public boolean isFirstStartDone() { return read("firstStartDone", false); }
    public void markFirstStartDone() { write("firstStartDone", true); }
    public void setStartAutomatically(boolean value) { write("startAutomatically", value); }
    public void setStartAppAutomatically(Context context, boolean value) { write("startAppAutomatically", value); }
    public void setEnableAlarmAutomatically(Context context, boolean value) { write("enableAlarmAutomatically", value); }

    // The same default SharedPreferences, by key.
    public static boolean readDefaultBooleanOr(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean readDefaultBoolean(Context context, String key) {
        return readDefaultBooleanOr(context, key, false);
    }

    public static boolean readDefaultSwitch(Context context, String key) {
        return readDefaultBooleanOr(context, key, false);
    }

    public static void writeDefaultBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void writeDefaultSwitch(Context context, String key, boolean value) {
        writeDefaultBoolean(context, key, value);
    }

    public static String readDefaultString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void writeDefaultString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
