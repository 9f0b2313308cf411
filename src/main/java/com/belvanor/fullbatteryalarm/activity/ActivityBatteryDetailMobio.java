/*
 * Shows the device's battery details on one screen. onCreate inflates the layout, binds the views,
 * reads the design capacity once by reflection and, unless the pro switch is set, starts a banner
 * ad request. onResume registers BatteryReceiver for the battery-changed broadcast, and each
 * broadcast rewrites every text view, using the batteryCapacity field that onCreate filled in.
 * onPause unregisters the receiver. Back navigation always closes this screen and opens
 * MobioFullBatteryApplication.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belvanor.fullbatteryalarm.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.AdPolicy;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

public class ActivityBatteryDetailMobio extends Activity implements View.OnClickListener {
    public LinearLayout adContainer;
    AdRequest adRequest;
    AdView adView;
    /**
     * Stays 0.0 when the reflective lookup in loadBatteryCapacity fails, so the screen then shows
     * "0.0 mAh".
     */
    double batteryCapacity;
    ImageView backButton;
    public LinearLayout capacityLayout;
    public TextView capacityText;
    public LinearLayout chargingLayout;
    public TextView chargingStatusText;
    Double voltageValue;
    public LinearLayout healthLayout;
    public TextView healthText;
    public LinearLayout levelLayout;
    public TextView levelText;
    public LinearLayout pluggedLayout;
    public TextView pluggedText;
    public LinearLayout technologyLayout;
    public TextView technologyText;
    public LinearLayout temperatureLayout;
    public TextView temperatureText;
    public LinearLayout voltageLayout;
    public TextView voltageText;
    public TextView noteText;
    float voltage;
    DecimalFormat decimalFormat;


    /**
     * Kept in a field so that onPause unregisters the same instance that onResume registered.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver();
    private AdPolicy adPolicy = new AdPolicy();

    class BannerAdListener extends AdListener {
        BannerAdListener() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Runs on every successful load, so the container becomes visible even when onCreate
            // hid it because shouldShowAds returned false.
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Routes the on-screen back arrow through the same path as the system back key.
            onBackPressed();
        }
    }

    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "present" extra counts as no battery and shows the
            // not-present texts.
            boolean present = intent.getBooleanExtra("present", false);
            String technology = intent.getStringExtra("technology");
            int plugged = intent.getIntExtra("plugged", -1);
            int scale = intent.getIntExtra("scale", -1);
            int health = intent.getIntExtra("health", 0);
            int status = intent.getIntExtra("status", 0);
            int rawLevel = intent.getIntExtra("level", -1);
            int rawVoltage = intent.getIntExtra("voltage", 0);
            // The extra is in tenths of a degree Celsius, so 315 becomes 31.5.
            float temperature = intent.getIntExtra("temperature", 0) / 10.0f;
            if (present) {
                int level = 0;
                // A missing level (-1) or a scale of 0 leaves level at 0 and avoids dividing by
                // zero; integer division truncates, so level 2 of scale 3 gives 66.
                if (rawLevel >= 0 && scale > 0) {
                    level = (rawLevel * 100) / scale;
                }
                String healthString = getHealthName(health);
                String plugType = getPluggedName(plugged);
                String statusName = getStatusName(status);
                capacityText.setText(String.valueOf(batteryCapacity) + " mAh");
                healthText.setText(healthString);
                levelText.setText(level + "%");
                pluggedText.setText(plugType);
                technologyText.setText(technology);
                temperatureText.setText(temperature + " °C");
                try {
                    // The extra is in millivolts, so 4123 becomes 4.123 volts.
                    voltage = (float) (rawVoltage * 0.001d);
                    decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // Rounds to one decimal by formatting and parsing back, e.g. 4.123 becomes
                    // "4.1" and then 4.1. The format keeps a point as decimal separator in every
                    // locale, since parseDouble reads no comma.
                    voltageValue = Double.valueOf(Double.parseDouble(decimalFormat.format(voltage)));
                    voltageText.setText(voltageValue + " Volt");
                } catch (NumberFormatException e) {
                    // Only a parse failure is caught, and voltageText then keeps whatever it
                    // showed before.
                    Log.e("Error number Format", "Number Format Error: ");
                }
                chargingStatusText.setText(statusName);
                // Returns so the not-present texts below only run when present is false.
                return;
            }
            capacityText.setText("Battery not present!!!");
            healthText.setText("Battery not present!!!");
            levelText.setText("Battery not present!!!");
            pluggedText.setText("Battery not present!!!");
            technologyText.setText("Battery not present!!!");
            temperatureText.setText("Battery not present!!!");
            voltageText.setText("Battery not present!!!");
            chargingStatusText.setText("Battery not present!!!");
        }
    }

    private String getPluggedName(int plugged) {
        // Only AC and USB have names; any other value, including the -1 default, shows "Unknown".
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            default:
                return "Unknown";
        }
    }

    /**
     * Health codes not listed here, and the 0 default, show "Unknown".
     */
    private String getHealthName(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Over Heat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            default:
                return "Unknown";
        }
    }

    /**
     * Status codes not listed here, and the 0 default, show "Unknown".
     */
    private String getStatusName(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            default:
                return "Unknown";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because bindViews looks up views in this layout.
        setContentView(R.layout.bettry_detail);
        bindViews();
        // Runs in onCreate, which precedes onResume, so the capacity is set before the receiver
        // can deliver its first broadcast.
        loadBatteryCapacity();
        // When the pro switch is on, no ad is requested and adContainer keeps the visibility the
        // layout gives it.
        if (!SettingsStore.readDefaultSwitch(this, RatingAndDialogUtils.isProVersionKey)) {
            if (this.adPolicy.shouldShowAds(this)) {
                this.adContainer.setVisibility(View.VISIBLE);
            } else {
                this.adContainer.setVisibility(View.GONE);
            }
            this.adView = (AdView) findViewById(R.id.ad_view_4);
            this.adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // The listener is attached before loadAd so that it receives the load result.
            this.adView.setAdListener(new BannerAdListener());
            this.adView.loadAd(this.adRequest);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        registerBatteryReceiver();
    }

    /**
     * Any exception during registration is swallowed, so the fields then keep their layout text
     * until a later resume registers successfully.
     */
    private void registerBatteryReceiver() {
        try {
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
        }
    }

    // Reads the battery design capacity through the hidden PowerProfile class.
    public void loadBatteryCapacity() {
        Object powerProfileObject = null;
        try {
            // If construction fails, powerProfileObject stays null and the invoke below throws;
            // that is caught there, and batteryCapacity keeps its previous value.
            powerProfileObject = Class.forName("com.android.internal.os.PowerProfile").getConstructor(new Class[]{Context.class}).newInstance(new Object[]{this});
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getAveragePower returns a boxed Double for the "battery.capacity" key, and it is
            // unboxed into batteryCapacity.
            this.batteryCapacity = ((Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getAveragePower", new Class[]{String.class}).invoke(powerProfileObject, new Object[]{"battery.capacity"})).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView; it ends with setClickListeners, which relies on every layout
     * field and backButton having been assigned just above.
     */
    private void bindViews() {
        this.healthLayout = (LinearLayout) findViewById(R.id.healthLay);
        this.capacityLayout = (LinearLayout) findViewById(R.id.capacityLay);
        this.levelLayout = (LinearLayout) findViewById(R.id.levelLay);
        this.technologyLayout = (LinearLayout) findViewById(R.id.technologyLay);
        this.temperatureLayout = (LinearLayout) findViewById(R.id.temperatureLay);
        this.chargingLayout = (LinearLayout) findViewById(R.id.chargingLay);
        this.voltageLayout = (LinearLayout) findViewById(R.id.voltageLay);
        this.pluggedLayout = (LinearLayout) findViewById(R.id.pluggedLay);
        this.capacityText = (TextView) findViewById(R.id.capacity);
        this.healthText = (TextView) findViewById(R.id.health);
        this.levelText = (TextView) findViewById(R.id.level);
        this.pluggedText = (TextView) findViewById(R.id.plugged);
        this.technologyText = (TextView) findViewById(R.id.technology);
        this.temperatureText = (TextView) findViewById(R.id.temperature);
        this.voltageText = (TextView) findViewById(R.id.voltage);
        this.chargingStatusText = (TextView) findViewById(R.id.chargingStatus);
        this.backButton = (ImageView) findViewById(R.id.backButton);
        noteText = (TextView) findViewById(R.id.noteTxt);
        // The note text is set from a string resource here rather than being refreshed by the
        // receiver.
        noteText.setText(getString(R.string.detail_note_message));
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        setClickListeners();
    }

    /**
     * The eight row layouts share this activity's onClick, while the back arrow gets its own
     * listener.
     */
    private void setClickListeners() {
        this.healthLayout.setOnClickListener(this);
        this.capacityLayout.setOnClickListener(this);
        this.levelLayout.setOnClickListener(this);
        this.technologyLayout.setOnClickListener(this);
        this.temperatureLayout.setOnClickListener(this);
        this.chargingLayout.setOnClickListener(this);
        this.voltageLayout.setOnClickListener(this);
        this.pluggedLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(new BackClickListener());
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so tapping a row changes nothing.
        switch (v.getId()) {
        }
    }

    /**
     * Both the system back key and BackClickListener end here: super closes the activity, finish
     * is called as well, and a new MobioFullBatteryApplication activity is started from the
     * application context.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(), MobioFullBatteryApplication.class));
    }

    @Override
    public void onPause() {
        // IllegalArgumentException is what unregisterReceiver throws when the receiver is not
        // registered, for example after registerBatteryReceiver swallowed a failure.
        try {
            // onResume registers the receiver again.
            unregisterReceiver(this.batteryReceiver);
        } catch (IllegalArgumentException e) {
        }
        // The receiver is removed before super.onPause, so no broadcast updates the views once the
        // screen is paused.
        super.onPause();
    }
}
