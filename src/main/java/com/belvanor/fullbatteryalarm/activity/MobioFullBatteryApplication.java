/*
 * Hosts the app's main screen. In onCreate it sets up the toolbar and drawer, picks which fragment
 * fills fragment_container from the launch intent's extras and the alarm services' static instance
 * fields, shows any share, rating, notification or update prompts, and syncs the notification
 * service with the saved setting. While the activity is resumed, a battery broadcast receiver
 * tints the toolbar by charge band. On the home screen, back presses go through a drawer check, an
 * ad-backed exit dialog or a double-press timer. Two native-ad dialogs show at once and are filled
 * when the ad SDK's load callback fires.
 */
package com.belvanor.fullbatteryalarm.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.Tracker;
import com.belvanor.fullbatteryalarm.R;
import com.belvanor.fullbatteryalarm.service.MobioAlarmService;
import com.belvanor.fullbatteryalarm.service.MobioBatteryLowAlarmService;
import com.belvanor.fullbatteryalarm.service.MobioNotificationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NetworkUtils;
import unnamed.BatteryDetailsFragment;
import unnamed.AlarmFragment;
import unnamed.BatteryAlarmFragment;
import unnamed.AdPolicy;
import unnamed.SettingsStore;
import unnamed.RatingAndDialogUtils;
import unnamed.CustomTypefaceSpan;
import unnamed.TrackerProvider;

/**
 * Acts as its own listener for drawer item selection and for clicks on the upgrade banner. The
 * battery receiver, back-press timestamp, ad policy and dialog references are instance state
 * shared across the lifecycle callbacks below.
 */
public class MobioFullBatteryApplication extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    NativeAd dialogNativeAd;
    private NativeAd homeNativeAd;
    /**
     * Holds the exit dialog built in showExitDialog, so that its two button listeners can dismiss
     * it. It stays null until that method has built a dialog.
     */
    AlertDialog currentDialog = null;
    private NavigationView navigationView;
    /**
     * Set in onCreate: true when BatteryDetailsFragment is placed and false when an alarm fragment
     * is placed. Routing paths that place no fragment leave it at its default false, and
     * onBackPressed ignores the back key while it is false.
     */
    boolean homeScreenActive;
    /**
     * Static, so one value is shared by every instance of this activity; onCreate resets it on
     * each creation.
     */
    public static String currentTag = null;
    int batteryLevel;
    /**
     * Starts at -1 so the first broadcast, whose level defaults to 0 when absent, always differs
     * from it and colours the toolbar.
     */
    int lastBatteryLevel = -1;
    SettingsStore prefs;
    LinearLayout dialogAdSlot, dialogAdView, dialogAdContainer;
    private LinearLayout homeAdSlot, homeAdView, homeAdInner;
    private ProgressBar adProgressBar;
    private LinearLayout upgradeBanner;
    TextView toolbarTitle;
    CharSequence titleText = "";
    LoginManager loginManager;
    List<String> permissions;
    final int requestCode = 101;

    /**
     * Registered for ACTION_BATTERY_CHANGED in onResume and unregistered in onPause, so it only
     * runs while the activity is in the foreground. Because that broadcast is sticky, registering
     * delivers the current level straight away.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the raw level extra, defaulting to 0. EXTRA_SCALE is not read, so the bands
            // below treat the value directly as a percentage.
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Skips recolouring when the level is unchanged, since this broadcast also repeats for
            // other battery changes such as voltage or temperature.
            if (lastBatteryLevel != batteryLevel) {
                lastBatteryLevel = batteryLevel;
                // Bands are 20 and below, 21-40, 41-60, 61-80 and 81-100. For example, level 55
                // fails the first two tests and takes the mediumScreenColor branch; a negative
                // level also lands in this first band.
                if (batteryLevel <= 20) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.lowScreenColor));
                } else if (batteryLevel > 20 && batteryLevel <= 40) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.mediumLowScreenColor));
                } else if (batteryLevel > 40 && batteryLevel <= 60) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.mediumScreenColor));
                } else if (batteryLevel > 60 && batteryLevel <= 80) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.mediumHighScreenColor));
                } else if (batteryLevel > 80 && batteryLevel <= 100) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.highScreenColor));
                } else {
                    // Reached only for levels above 100, because every lower value, negative ones
                    // included, matched an earlier band.
                    toolbar.setBackgroundColor(ContextCompat.getColor(MobioFullBatteryApplication.this, R.color.colorPrimary));
                }
            }

        }
    };
    Tracker tracker;

    /**
     * Non-cancelable, so the user must choose Update or Exit. It is called from checkForUpdate for
     * a forced update and from onCreate for the "update" notification type.
     */
    public void showUpdateDialog(String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MobioFullBatteryApplication.this);
        dialog.setCancelable(false);
        dialog.setTitle("New Update");
        dialog.setMessage(title);

        dialog.setPositiveButton("Update", new UpdateClickListener());
        dialog.setNegativeButton("Exit", new ExitClickListener());
        dialog.create().show();
    }

    /**
     * Cancels the dialog and passes control to RatingAndDialogUtils.openPlayStore, leaving this
     * activity running.
     */
    class UpdateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            RatingAndDialogUtils.openPlayStore(MobioFullBatteryApplication.this);
        }
    }

    /**
     * Cancels the dialog and finishes the activity, so declining here closes this screen.
     */
    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            MobioFullBatteryApplication.this.finish();
        }
    }

    /**
     * Compares the installed versionCode with the versions stored for forced and normal update
     * notices. The first pass clears a notice whose stored version equals the installed one. The
     * second pass shows the non-cancelable or the optional dialog when the installed version is
     * lower. The forced flag wins: while it is set, the normal notice is not looked at. Example:
     * installed 12 with the forced flag set and stored 15 gives 12 != 15, so the flag stays, and
     * 12 < 15, so showUpdateDialog runs.
     */
    private void checkForUpdate() {
        // A fresh local SettingsStore that shadows the field of the same name.
        SettingsStore prefs = new SettingsStore(this);
        String versionNumber = "";
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null) {
            // Turns the int versionCode into its decimal string; the checks below parse it back
            // with Integer.parseInt.
            versionNumber = versionNumber + info.versionCode;
        }

        if (prefs.isForceUpdateNotification()) {
            if (Integer.parseInt(versionNumber) == Integer.parseInt(prefs.getForceUpdateVersion())) {
                prefs.setForceUpdateNotification(false);
            }
        } else if (prefs.isNormalUpdateNotification()) {
            if (Integer.parseInt(versionNumber) == Integer.parseInt(prefs.getNormalUpdateVersion())) {
                prefs.setNormalUpdateNotification(false);
            }
        }

        // Re-reads the flags after the clearing pass, so a notice cleared just above for the
        // installed version is not shown.
        if (prefs.isForceUpdateNotification()) {
            if (Integer.parseInt(versionNumber) < Integer.parseInt(prefs.getForceUpdateVersion())) {
                showUpdateDialog("Update new version of application from play store.");
            }
        } else if (prefs.isNormalUpdateNotification()) {
            if (Integer.parseInt(versionNumber) < Integer.parseInt(prefs.getNormalUpdateVersion())) {
                showOptionalUpdateDialog("Update new version of application from play store.");
            }
        }
    }

    /**
     * Replaces whatever is in fragment_container under the fixed tag "search", without adding to
     * the back stack, so back never returns to the earlier fragment. commit() is asynchronous, so
     * the fragment attaches after this method returns.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, "search");
        fragmentTransaction.commit();
    }

    /**
     * Must run before setListeners and before onCreate sets the title, since both use the views
     * found here. toolbarTitle is assigned only when the toolbar exists.
     */
    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.getHeaderView(0);
        upgradeBanner = (LinearLayout) findViewById(R.id.upgrade_ll);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu and the
            // drawer toggle icon appear in it.
            setSupportActionBar(this.toolbar);
            toolbarTitle = (TextView) toolbar.findViewById(R.id.app_name);
        }
    }

    private void setListeners() {
        upgradeBanner.setOnClickListener(this);
    }

    /**
     * Order matters here. Views and prefs come first, then first-run defaults and the drawer, then
     * the fragment choice from the launch intent, then the prompts, and the update check and
     * notification service sync come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mobio);
        currentTag = "";
        this.tracker = TrackerProvider.getTracker(this);
        prefs = new SettingsStore(this);
        loginManager = LoginManager.getInstance();
        permissions = Arrays.asList("publish_actions");
        initViews();
        setListeners();

        SpannableString spanString = new SpannableString("");
        spanString.setSpan(new CustomTypefaceSpan("", RatingAndDialogUtils.loadTypeface(this, RatingAndDialogUtils.fontT9File)), 0, spanString.length(), 0);
        // TextUtils.concat keeps the typeface span attached to its segment, so only that part of
        // the title gets the loaded font.
        titleText = TextUtils.concat("FULL BATTERY ALARM", " ", spanString, " ");
        toolbarTitle.setText(titleText);


        // The defaults below are written only while isFirstStartDone() returns false.
        // markFirstStartDone() is called inside this block.
        if (!prefs.isFirstStartDone()) {
            prefs.setStartAutomatically(true);
            prefs.setEnableAlarm(true);
            SettingsStore.writeDefaultSwitch(this, "isFromStartBackground", false);
            prefs.markFirstStartDone();
            // These context-taking setters sit in the same first-run block, so they also run on a
            // single launch only.
            prefs.setStartAppAutomatically(this, true);
            prefs.setEnableAlarmAutomatically(this, true);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        if (getIntent() != null) {
            try {
                Bundle extras = getIntent().getExtras();
                // The message dialog needs both the title and the message extra. Any exception
                // while reading them is printed and startup continues.
                if (extras != null && extras.containsKey(RatingAndDialogUtils.normalTitleKey) && extras.containsKey(RatingAndDialogUtils.normalMessageKey)) {
                    RatingAndDialogUtils.showMessageDialog(this, getIntent().getExtras().get(RatingAndDialogUtils.normalTitleKey).toString(), getIntent().getExtras().get(RatingAndDialogUtils.normalMessageKey).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent = getIntent();
        // Routing order: a low-battery-stop extra takes the low-battery branch. Otherwise, theft
        // mode on a running alarm service jumps to the PIN screen. Otherwise, an alarm-stop extra
        // or a running alarm service shows AlarmFragment. Anything else shows
        // BatteryDetailsFragment.
        if (intent != null && intent.hasExtra(RatingAndDialogUtils.lowBatteryAlarmStopKey)) {
            // && binds tighter than ||, so this is true when the alarm-stop extra is present or
            // the low-battery service instance exists.
            if (intent != null && intent.hasExtra(RatingAndDialogUtils.alarmStopKey) || MobioBatteryLowAlarmService.instance != null) {
                boolean alarmStopExtra = intent.getBooleanExtra(RatingAndDialogUtils.alarmStopKey, false);
                if (MobioBatteryLowAlarmService.instance != null || alarmStopExtra) {
                    homeScreenActive = false;
                    toolbar.setVisibility(View.GONE);
                    // The static pinRequestCode is set to 102 next to an alarm fragment and to 101
                    // next to the details screen.
                    RatingAndDialogUtils.pinRequestCode = 102;
                    replaceFragment(new BatteryAlarmFragment());
                }
            } else {
                homeScreenActive = true;
                toolbar.setVisibility(View.VISIBLE);
                RatingAndDialogUtils.pinRequestCode = 101;
                replaceFragment(new BatteryDetailsFragment());
            }
        
        }else if (MobioAlarmService.instance != null && MobioAlarmService.theftMode) {
            Intent pinIntent = new Intent(MobioFullBatteryApplication.this, ActivityPasswordMobio.class);
            pinIntent.putExtra(RatingAndDialogUtils.onDisconnectKey, true);
            finish();
            startActivity(pinIntent);
        }  else if (intent != null && intent.hasExtra(RatingAndDialogUtils.alarmStopKey) || MobioAlarmService.instance != null) {
            boolean alarmStopExtra = intent.getBooleanExtra(RatingAndDialogUtils.alarmStopKey, false);
            if (MobioAlarmService.instance != null || alarmStopExtra) {
                homeScreenActive = false;
                toolbar.setVisibility(View.GONE);
                RatingAndDialogUtils.pinRequestCode = 102;
                replaceFragment(new AlarmFragment());
            }

        } else {
            homeScreenActive = true;
            toolbar.setVisibility(View.VISIBLE);
            RatingAndDialogUtils.pinRequestCode = 101;
            replaceFragment(new BatteryDetailsFragment());
        }

        // The share prompt shows when the stored share count is a multiple of 5, zero included (so
        // 0, 5, 10 and so on), and the share flag is still false.
        if (prefs.getShareCount() % 5 == 0) {
            if (!SettingsStore.readDefaultBooleanOr(MobioFullBatteryApplication.this, RatingAndDialogUtils.shareKey, false)) {
                RatingAndDialogUtils.showSharePrompt(MobioFullBatteryApplication.this);
            }
        }

        // Same rule for the rating dialog, with multiples of 9 such as 0, 9 or 18, gated by the
        // rate flag.
        if (prefs.getRateCount() % 9 == 0) {
            if (!SettingsStore.readDefaultBooleanOr(MobioFullBatteryApplication.this, RatingAndDialogUtils.rateKey, false)) {
                RatingAndDialogUtils.showRatingDialog(MobioFullBatteryApplication.this, this.getString(R.string.rate_dialog_title), this.getString(R.string.rate_dialog_message), R.string.rate_dialog_rate, R.string.rate_dialog_no_thanks);
            }
        }

        // Acts on the notification-type extra only while the stored isFromNotification flag is
        // true. A null extras bundle throws inside the try and is printed, and startup goes on.
        try {
            if (SettingsStore.readDefaultBoolean(MobioFullBatteryApplication.this, RatingAndDialogUtils.isFromNotificationKey)) {
                if (getIntent().getExtras().containsKey(RatingAndDialogUtils.notificationTypeKey)) {
                    String type = getIntent().getExtras().get(RatingAndDialogUtils.notificationTypeKey).toString();
                    if (type != null && !type.equals("") && type.length() > 0) {
                        Log.e("Type in mainactivity", "Type in mainactivity" + type);
                        // Each of the rate, share, message and update types resets the flag after
                        // acting, so the same action is not taken again on a later launch.
                        if (type.equals("rate")) {
                            RatingAndDialogUtils.showRatingDialog(MobioFullBatteryApplication.this, this.getString(R.string.rate_dialog_title), this.getString(R.string.rate_dialog_message), R.string.rate_dialog_rate, R.string.rate_dialog_no_thanks);
                            SettingsStore.writeDefaultBoolean(MobioFullBatteryApplication.this, RatingAndDialogUtils.isFromNotificationKey, false);
                        } else if (type.equals("share")) {
                            RatingAndDialogUtils.shareApp(MobioFullBatteryApplication.this);
                            SettingsStore.writeDefaultBoolean(MobioFullBatteryApplication.this, RatingAndDialogUtils.isFromNotificationKey, false);
                        } else if (type.equals("message")) {
                            RatingAndDialogUtils.showErrorDialog(MobioFullBatteryApplication.this, SettingsStore.readDefaultString(MobioFullBatteryApplication.this, RatingAndDialogUtils.notificationTitleKey, ""));
                            SettingsStore.writeDefaultBoolean(MobioFullBatteryApplication.this, RatingAndDialogUtils.isFromNotificationKey, false);
                        } else if (type.equals("update")) {
                            showUpdateDialog(SettingsStore.readDefaultString(MobioFullBatteryApplication.this, RatingAndDialogUtils.notificationTitleKey, ""));
                            SettingsStore.writeDefaultBoolean(MobioFullBatteryApplication.this, RatingAndDialogUtils.isFromNotificationKey, false);
                        } else if (type != null && !type.equals("") && type.length() > 0) {
                            // The URL type opens the intent's data URI with ACTION_VIEW. Unlike
                            // the other types, it leaves the isFromNotification flag set.
                            if (type.equals("URL")) {
                                Intent i = new Intent(Intent.ACTION_VIEW, getIntent().getData());
                                startActivity(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Check for a newer app version
        checkForUpdate();
        // Runs on every creation, so the notification service is started or stopped to match the
        // saved setting each time the screen opens.
        manageNotificationService();

    }

    /**
     * Three outcomes. An open drawer is simply closed. For non-pro users, when AdPolicy allows an
     * ad, the exit dialog replaces leaving. Otherwise a press within 2000 ms of the previous one
     * exits. Example: a press at t=10000 stores 10000 and shows the snackbar; a press at 11500
     * passes 10000+2000 > 11500 and calls super.onBackPressed.
     */
    public void handleBackPress(){
        // Looks the drawer up again; it is the same view onCreate stored in this field.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!SettingsStore.readDefaultSwitch(this, RatingAndDialogUtils.isProVersionKey) && this.adPolicy.canShowAd(this)) {
            showExitDialog();
        } else {
            // A second back press within two seconds leaves the app
            if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Snackbar.make(this.toolbar, getString(R.string.back_press_toatst_info), Snackbar.LENGTH_SHORT).show();
            }
            // Updated on every press in this branch, the exiting one included, so the 2000 ms
            // window always counts from the latest press.
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are dropped entirely while an alarm fragment is showing, so the back key
        // cannot leave that screen.
        if (homeScreenActive) {
            handleBackPress();
        }
    }
    /**
     * Starts at zero, so against currentTimeMillis the first press is always outside the 2000 ms
     * window and only shows the snackbar.
     */
    private long lastBackPressTime = 0;


    @Override
    public void onClick(View v) {
        // Closes the drawer on any click routed here. setListeners registers only the upgrade
        // banner with this listener.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (v.getId() == R.id.upgrade_ll) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mobio_main, menu);
        return true;
    }

    /**
     * Dismisses currentDialog, so it relies on showExitDialog having assigned that field before
     * the button can be tapped.
     */
    class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentDialog.dismiss();
        }
    }

    /**
     * Dismisses the exit dialog and finishes the activity in one tap.
     */
    class DismissAndExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentDialog.dismiss();
            finish();
        }
    }

    /**
     * Inflates the ad host layout, starts the native ad load into it, then builds and shows the
     * dialog at once; the ad appears later, when onAdLoaded fires. If anything throws, the message
     * is logged and no dialog appears.
     */
    public void showExitDialog() {
        View v;
        try {
            v = View.inflate(MobioFullBatteryApplication.this, R.layout.dialog_native_ad_host_mobio, null);
            // Starts the load before the dialog is built; the layout's progress bar shows until
            // one of the ad callbacks hides it.
            showHomeScreenFacebookAds(v);
            AlertDialog.Builder builder = new AlertDialog.Builder(MobioFullBatteryApplication.this);
            builder.setView(v);
            TextView exitBtn = (TextView) v.findViewById(R.id.dialog_pos_btn);
            exitBtn.setOnClickListener(new DismissAndExitClickListener());
            TextView noThanks = (TextView) v.findViewById(R.id.dialog_neg_btn);
            noThanks.setOnClickListener(new DismissClickListener());
            currentDialog = builder.create();
            // Non-cancelable, so only the two buttons wired above can close it.
            currentDialog.setCancelable(false);
            currentDialog.show();
        } catch (Exception e) {
            Log.e("AutoStamperActivity", "showSimpleDialog: " + e.getMessage());
        }
    }

    /**
     * Each call creates a new NativeAd in homeNativeAd, replacing the earlier one, and looks up
     * the progress bar and slot inside the passed view. Any exception during setup is swallowed
     * silently.
     */
    public void showHomeScreenFacebookAds(View v) {
        try {
            homeNativeAd = new NativeAd(MobioFullBatteryApplication.this, MobioFullBatteryApplication.this.getResources().getString(R.string.fb_exit_dialog_native_ad_id));
            adProgressBar = (ProgressBar) v.findViewById(R.id.dialog_exit_progress_bar);
            homeAdSlot = (LinearLayout) v.findViewById(R.id.dialog_exit_slot);
            adProgressBar.setVisibility(View.VISIBLE);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        if (homeNativeAd != null) {
                            // Releases any earlier view binding of this ad before binding the
                            // newly inflated layout.
                            homeNativeAd.unregisterView();
                            homeAdView = (LinearLayout) LayoutInflater.from(MobioFullBatteryApplication.this).inflate(R.layout.mobio_ad_layout, homeAdSlot, false);
                            // Clears the slot before adding, so repeated loads do not stack ad
                            // layouts.
                            homeAdSlot.removeAllViews();
                            homeAdSlot.addView(homeAdView);
                            homeAdInner = (LinearLayout) homeAdView.findViewById(R.id.rl_ad_inner);
                            // Add the Facebook Ad View to AdChoices Layout
                            ImageView ad_choice_image = (ImageView) homeAdView.findViewById(R.id.ad_choices_image);
                            TextView adTitle = (TextView) homeAdView.findViewById(R.id.adUnitName);
                            MediaView nativeAdIcon = (MediaView) homeAdView.findViewById(R.id.adIcon);
                            TextView tvAdBody = (TextView) homeAdView.findViewById(R.id.adBody);

                            Button btnCta1 = (Button) homeAdView.findViewById(R.id.adCallToAction);
                            adTitle.setText(homeNativeAd.getAdTitle());
                            tvAdBody.setText(homeNativeAd.getAdBody());
                            btnCta1.setText(homeNativeAd.getAdCallToAction());

                            NativeAd.downloadAndDisplayImage(homeNativeAd.getAdChoicesIcon(), ad_choice_image);
                            nativeAdIcon.setNativeAd(homeNativeAd);
                            // Places the SDK's AdChoices view inside the inner layout, next to the
                            // AdChoices icon downloaded into ad_choice_image.
                            com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(MobioFullBatteryApplication.this, homeNativeAd, true);
                            homeAdInner.addView(adChoicesView);

                            // Register the Title and Calltoaction to the Facebook SDK
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(adTitle);
                            clickableViews.add(btnCta1);
                            // The whole slot is registered as the ad view, but only the title and
                            // call-to-action are passed as clickable.
                            homeNativeAd.registerViewForInteraction(homeAdSlot, clickableViews);
                            adProgressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        // A binding failure hides the slot with INVISIBLE, which keeps its space
                        // in the layout.
                        homeAdSlot.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // On a load error the slot and progress bar are hidden; the dialog stays open
                    // and its buttons still work.
                    homeAdSlot.setVisibility(View.INVISIBLE);
                    adProgressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    adProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    adProgressBar.setVisibility(View.GONE);
                }
            };
            homeNativeAd.setAdListener(adListener);
            homeNativeAd.loadAd();
        } catch (Exception exc) {

        }
    }

    /**
     * Settings clears isFromSetPinPopup, opens the settings activity and finishes this one. Exit
     * shows the native ad dialog only when AdPolicy allows it, and otherwise shows a snackbar.
     * Both tests are plain ifs, and the result always comes from super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_mobio_settings) {
            SettingsStore.writeDefaultSwitch(MobioFullBatteryApplication.this, "isFromSetPinPopup", false);
            Intent i = new Intent(this, ActivityMobioSettings.class);
            startActivity(i);
            finish();
        }

        if (id == R.id.action_exit_main_mobio) {
            if (adPolicy.canShowAd(MobioFullBatteryApplication.this)) {
                showNativeAdDialog();
            } else {
                Snackbar.make(MobioFullBatteryApplication.this.toolbar, MobioFullBatteryApplication.this.getString(R.string.wait_for_watch_video_string), Snackbar.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The field initialiser runs at construction, before onCreate, so the policy is ready for
     * handleBackPress and the menu handler.
     */
    private AdPolicy adPolicy = new AdPolicy();


    /**
     * Either button clears the normal update notice. Dismissing with back or an outside touch runs
     * neither listener, so the flag stays and checkForUpdate offers the dialog again on the next
     * creation.
     */
    public void showOptionalUpdateDialog(String title) {
        final SettingsStore prefs = new SettingsStore(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(MobioFullBatteryApplication.this);
        dialog.setCancelable(true);
        dialog.setTitle("New Update");
        dialog.setMessage(title);

        dialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.setNormalUpdateNotification(false);
                RatingAndDialogUtils.openPlayStore(MobioFullBatteryApplication.this);
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.setNormalUpdateNotification(false);
                dialog.cancel();
            }
        });
        dialog.create().show();
    }

    /**
     * Every branch reaches closeDrawer and returns true, including the two branches that have
     * already finished the activity.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_personalise_mobio) {
            startActivity(new Intent(this, ActivityBatteryDetailMobio.class));
            finish();

        } else if (id == R.id.action_config) {
            SettingsStore.writeDefaultSwitch(MobioFullBatteryApplication.this, "isFromSetPinPopup", false);
            Intent i = new Intent(this, ActivityMobioSettings.class);
            startActivity(i);
            finish();

        } else if (id == R.id.action_prefernce_main) {
            // This item only closes the drawer

        } else if (id == R.id.nav_website) {
            // The website screen opens only when NetworkUtils reports a connection; otherwise a
            // short toast is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                Intent websiteIntent = new Intent(this, SplashWebActivity.class);
                startActivity(websiteIntent);
            } else {
                Toast.makeText(MobioFullBatteryApplication.this, "No Internet Available", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_rate) {
            RatingAndDialogUtils.showRatingDialog(this, this.getString(R.string.rate_dialog_title), this.getString(R.string.rate_dialog_message), R.string.rate_dialog_rate, R.string.rate_dialog_no_thanks);

        } else if (id == R.id.nav_share) {
            RatingAndDialogUtils.shareApp(this);
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows a title-less dialog with a transparent window background straight away, with the
     * progress bar visible and the close icon hidden until an ad binds. A load error dismisses the
     * dialog. Each call creates a new NativeAd in dialogNativeAd.
     */
    public void showNativeAdDialog() {
        try {
            final Dialog dialog = new Dialog(MobioFullBatteryApplication.this);
            dialogNativeAd = new NativeAd(MobioFullBatteryApplication.this, MobioFullBatteryApplication.this.getResources().getString(R.string.fb_dialog_native_ad_id));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_finish_app_dialog_mobio);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            final ProgressBar adProgressBar = (ProgressBar) dialog.findViewById(R.id.main_progress_bar);
            adProgressBar.setVisibility(View.VISIBLE);
            final ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancel_image_view);
            cancelBtn.setVisibility(View.GONE);
            // Tapping the close icon dismisses this dialog and calls showNativeAdDialog again,
            // which opens a new dialog and loads a fresh ad.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogNativeAd != null) {
                        dialog.dismiss();
                        showNativeAdDialog();

                    }
                }
            });
            dialogAdSlot = (LinearLayout) dialog.findViewById(R.id.ad_slot);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        if (dialogNativeAd != null) {
                            dialogNativeAd.unregisterView();
                            dialogAdView = (LinearLayout) LayoutInflater.from(MobioFullBatteryApplication.this).inflate(R.layout.mobio_ad_layout, dialogAdSlot, false);
                            dialogAdSlot.addView(dialogAdView);
                            dialogAdContainer = (LinearLayout) dialog.findViewById(R.id.rl_ad_inner);
                            // Add the Facebook Ad View to AdChoices Layout
                            ImageView ad_choice_image = (ImageView) dialogAdView.findViewById(R.id.ad_choices_image);
                            TextView adTitle = (TextView) dialogAdView.findViewById(R.id.adUnitName);
                            MediaView nativeAdIcon = (MediaView) dialogAdView.findViewById(R.id.adIcon);
                            TextView tvAdBody = (TextView) dialogAdView.findViewById(R.id.adBody);

                            Button btnCta1 = (Button) dialogAdView.findViewById(R.id.adCallToAction);
                            adTitle.setText(dialogNativeAd.getAdTitle());
                            tvAdBody.setText(dialogNativeAd.getAdBody());
                            btnCta1.setText(dialogNativeAd.getAdCallToAction());

                            NativeAd.downloadAndDisplayImage(dialogNativeAd.getAdChoicesIcon(), ad_choice_image);
                            nativeAdIcon.setNativeAd(dialogNativeAd);
                            com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(MobioFullBatteryApplication.this, dialogNativeAd, true);
                            dialogAdContainer.addView(adChoicesView);

                            // Register the Title and Calltoaction to the Facebook SDK
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(adTitle);
                            clickableViews.add(btnCta1);
                            dialogNativeAd.registerViewForInteraction(dialogAdSlot, clickableViews);
                            adProgressBar.setVisibility(View.GONE);
                            // The close icon becomes visible only here, after the ad is bound, so
                            // it cannot be tapped before an ad shows.
                            cancelBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        // If binding fails, both the close icon and the slot are set to GONE.
                        cancelBtn.setVisibility(View.GONE);
                        dialogAdSlot.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Unlike the exit dialog, a load error here closes the whole dialog.
                    dialog.dismiss();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    adProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    adProgressBar.setVisibility(View.GONE);
                }
            };
            dialogNativeAd.setAdListener(adListener);
            dialogNativeAd.loadAd();
        } catch (Exception exc) {

        }
    }

    /**
     * Uses the service's static instance as the running check. It starts the service when
     * notifications are enabled and none is running, and calls stopSelf when they are disabled and
     * one is running, so a second call with the same setting changes nothing.
     */
    public void manageNotificationService() {
        if (prefs.isNotificationEnabled()) {
            if (MobioNotificationService.instance == null) {
                Intent i = new Intent(this, MobioNotificationService.class);
                startService(i);
            }
        } else {
            if (MobioNotificationService.instance != null) {
                MobioNotificationService.instance.stopSelf();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        setIntent(new Intent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is registered only between
        // those two callbacks.
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registered on every resume; the sticky battery broadcast arrives promptly, so the
        // toolbar colour is refreshed each time the screen returns.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        super.onResume();
        // Upgrade banner visibility is re-read on each resume, so a change to the pro flag made
        // while away shows on return.
        if (SettingsStore.readDefaultSwitch(MobioFullBatteryApplication.this, RatingAndDialogUtils.isProVersionKey)) {
            upgradeBanner.setVisibility(View.GONE);
        } else {
            upgradeBanner.setVisibility(View.VISIBLE);
        }
    }

}
