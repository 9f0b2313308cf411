/*
 * Checks the battery details screen under Robolectric by sending sticky ACTION_BATTERY_CHANGED
 * intents built by battery() and reading the seven text rows back in ROWS order. Each test starts
 * from TestSupport.resetStatics. The screen is driven through its lifecycle with
 * Robolectric.buildActivity, and its receiver, back handling and ad container are then checked
 * through the activity's public fields and views. Expected strings show how raw extras are turned
 * into text, so changing a format here means changing the screen.
 */
package com.belvanor.fullbatteryalarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvanor.fullbatteryalarm.activity.ActivityBatteryDetailMobio;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class BatteryDetailTest {

    /**
     * The order here must match the expected arrays in the tests: level, voltage, temperature,
     * health, plugged, status, technology.
     */
    private static final int[] ROWS = {R.id.level, R.id.voltage, R.id.temperature, R.id.health,
            R.id.plugged, R.id.chargingStatus, R.id.technology};

    /**
     * Broadcasts are sent on this application context, so any receiver the activity registers gets
     * them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    /**
     * Voltage is in millivolts and temperature in tenths of a degree, as the expected texts show:
     * 4123 becomes "4.1 Volt" and 312 becomes "31.2 °C". EXTRA_PRESENT is always true here and
     * must be overridden to test a missing battery.
     */
    private static Intent battery(int level, int scale, int voltage, int temperature, int health,
            int plugged, int status, String technology) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology);
    }

    private void send(Intent intent) {
        // A sticky broadcast stays as the current battery state, so a receiver registered later
        // still gets this intent at once.
        context.sendStickyBroadcast(intent);
        TestSupport.idle();
    }

    private static String[] rows(ActivityBatteryDetailMobio activity) {
        String[] texts = new String[ROWS.length];
        for (int i = 0; i < ROWS.length; i++) {
            texts[i] = ((TextView) activity.findViewById(ROWS[i])).getText().toString();
        }
        return texts;
    }

    private static ActivityBatteryDetailMobio open() {
        // setup() runs create, start and resume, so the screen is registered for broadcasts before
        // it is returned.
        ActivityBatteryDetailMobio activity = Robolectric.buildActivity(ActivityBatteryDetailMobio.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** The details screen fills its rows from the battery broadcast, follows later ones, also after a pause, and says when no battery is present. */
    @Test
    public void showsBatteryDetailsFromBroadcasts() {
        // Sent before the screen exists, so the first row values can only come from the sticky
        // intent delivered when the screen registers. Level 57 of scale 60 is 0.95, shown as 95%;
        // health 2, plugged 1 and status 2 are BatteryManager's good, AC and charging codes.
        send(battery(57, 60, 4123, 312, 2, 1, 2, "Li-ion"));
        ActivityController<ActivityBatteryDetailMobio> screen = Robolectric.buildActivity(ActivityBatteryDetailMobio.class).setup();
        TestSupport.idle();
        ActivityBatteryDetailMobio activity = screen.get();
        assertArrayEquals(new String[]{"95%", "4.1 Volt", "31.2 °C", "Good", "AC", "Charging", "Li-ion"}, rows(activity));

        // 3650 mV must show as 3.7, so voltage is rounded to one decimal rather than cut to 3.6;
        // health 3, plugged 2 and status 3 are the overheat, USB and discharging codes.
        send(battery(20, 100, 3650, 255, 3, 2, 3, "Li-poly"));
        assertArrayEquals(new String[]{"20%", "3.7 Volt", "25.5 °C", "Over Heat", "USB", "Discharging", "Li-poly"}, rows(activity));

        // Only EXTRA_PRESENT changes, yet every row and the capacity view must switch to the
        // not-present text.
        send(battery(20, 100, 3650, 255, 3, 2, 3, "Li-poly").putExtra(BatteryManager.EXTRA_PRESENT, false));
        for (String text : rows(activity)) {
            assertEquals("Battery not present!!!", text);
        }
        assertEquals("Battery not present!!!", ((TextView) activity.findViewById(R.id.capacity)).getText().toString());

        // After a pause and resume the screen must still be listening: the level goes from the
        // not-present text back to 95%.
        screen.pause().resume();
        send(battery(57, 60, 4123, 312, 2, 1, 2, "Li-ion"));
        assertEquals("95%", activity.levelText.getText().toString());
    }

    /** The voltage row is filled where the locale writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void showsVoltageInACommaLocale() {
        send(battery(57, 60, 4123, 312, 2, 1, 2, "Li-ion"));
        // A locale-aware decimal format would give "4,1" under de-DE; the screen has to print a
        // dot whatever the locale.
        assertEquals("4.1 Volt", open().voltageText.getText().toString());
    }

    /** Charger, health and status codes get the names of the BatteryManager constants, others "Unknown". */
    @Test
    public void namesChargerHealthAndStatusCodes() {
        ActivityBatteryDetailMobio activity = open();
        // Columns are plugged, health and status codes, then the three expected texts. Plugged 4
        // and 0, health 7 and status 9 have no name on this screen and must show Unknown; health 6
        // is BatteryManager's unspecified-failure code.
        Object[][] cases = {
                {4, 4, 4, "Unknown", "Dead", "Not Charging"},
                {0, 5, 5, "Unknown", "Over Voltage", "Full"},
                {2, 6, 1, "USB", "Failure", "Unknown"},
                {1, 7, 9, "AC", "Unknown", "Unknown"},
        };
        for (Object[] c : cases) {
            // battery() takes health before plugged, so c[1] is passed ahead of c[0].
            send(battery(50, 100, 4000, 300, (int) c[1], (int) c[0], (int) c[2], "Li-ion"));
            assertEquals(c[3], activity.pluggedText.getText().toString());
            assertEquals(c[4], activity.healthText.getText().toString());
            assertEquals(c[5], activity.chargingStatusText.getText().toString());
        }
    }

    /** Back, by key or by the back image, closes the screen and opens the main screen. */
    @Test
    public void backClosesAndOpensMainScreen() {
        ActivityBatteryDetailMobio byKey = open();
        // A down then an up event, as a real key press delivers them; both go through
        // dispatchKeyEvent.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();

        ActivityBatteryDetailMobio byImage = open();
        byImage.findViewById(R.id.backButton).performClick();
        TestSupport.idle();

        for (ActivityBatteryDetailMobio activity : new ActivityBatteryDetailMobio[]{byKey, byImage}) {
            assertTrue(activity.isFinishing());
            // Each screen must both finish and have started the main screen as its next activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(MobioFullBatteryApplication.class.getName(), next.getComponent().getClassName());
        }
    }

    /** A user who is not pro sees the banner once it loads, even when the screen opened offline; a pro user gets no ad. */
    @Test
    public void bannerForNonProUsersOnly() {
        // Clearing the active network makes the screen open offline; the banner is still expected
        // to load.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityBatteryDetailMobio free = open();
        assertEquals(View.VISIBLE, free.adContainer.getVisibility());
        // One child inside ad_view_4 shows the banner view was added to it.
        assertEquals(1, ((ViewGroup) free.findViewById(R.id.ad_view_4)).getChildCount());

        // The pro switch is written before a fresh screen opens, and that screen must add nothing
        // to ad_view_4.
        SettingsStore.writeDefaultSwitch(context, RatingAndDialogUtils.isProVersionKey, true);
        ActivityBatteryDetailMobio pro = open();
        assertEquals(0, ((ViewGroup) pro.findViewById(R.id.ad_view_4)).getChildCount());
    }
}
