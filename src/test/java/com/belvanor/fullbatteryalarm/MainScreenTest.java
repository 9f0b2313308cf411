/*
 * Checks the main screen and the flows that reach it under Robolectric: launch through the splash,
 * live battery colouring, first-start defaults and prompts, the drawer and options menu, back and
 * exit handling, the rating and share dialogs, update checks and push-notification handlers. Each
 * test starts from TestSupport.resetStatics with a sticky 57% unplugged battery, so the screen
 * always has a level to show. quiet() marks both rating and sharing as done so that startup
 * prompts stay out of tests about other things. Screens are built with startMain(), and later
 * effects are read from the shadow's started activities and services, from dialog and toast
 * shadows, and from a recursive search of visible text.
 */
package com.belvanor.fullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvanor.fullbatteryalarm.activity.ActivityBatteryDetailMobio;
import com.belvanor.fullbatteryalarm.activity.ActivityMobioSettings;
import com.belvanor.fullbatteryalarm.activity.MobioFullBatteryApplication;
import com.belvanor.fullbatteryalarm.activity.MobioSplashActivity;
import com.belvanor.fullbatteryalarm.activity.SplashWebActivity;
import com.belvanor.fullbatteryalarm.service.MobioNotificationService;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.NotificationOpenedHandler;
import unnamed.NotificationReceivedHandler;
import unnamed.RatingAndDialogUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The store page URI the rating flow must open for five stars.
     */
    private static final String STORE = "market://details?id=com.belvanor.fullbatteryalarm";
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        // Sticky, so every main screen built later reads 57% and not charging at once.
        TestSupport.sendBattery(57, 0);
    }

    /** Launch: launcher intent, splash, main screen with level, title, band colour and upgrade banner. */
    @Test
    public void launchShowsHome() {
        quiet();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to the splash, which finishes and starts the main
        // screen.
        Activity splash = Robolectric.buildActivity(MobioSplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        MobioFullBatteryApplication main = startMain(next(splash, MobioFullBatteryApplication.class));

        assertEquals("57%", text(main, R.id.battery_level_text));
        assertEquals("Not Charging", text(main, R.id.battery_status_text));
        assertTrue(text(main, R.id.app_name).startsWith("FULL BATTERY ALARM"));
        // The toolbar must not show this title text anywhere in its visible views.
        assertFalse(shows(main.findViewById(R.id.toolbar), "Full Battery Alarm"));
        // 57% must fall in the medium colour band.
        assertEquals(color(R.color.mediumScreenColor), toolbarColor(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_ll).getVisibility());
    }

    /** Live broadcasts repaint the level, status and band colour; a pro user gets no upgrade banner. */
    @Test
    public void bandsFollowLevelAndProHidesBanner() {
        quiet();
        // The pro switch is written before the screen is built, so the upgrade banner is hidden
        // from the start.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.isProVersionKey, true);
        MobioFullBatteryApplication main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_ll).getVisibility());

        // A live broadcast must repaint the running screen: 15% gets the low band and plugged 1
        // reads as Charging.
        TestSupport.sendBattery(15, 1);
        assertEquals(color(R.color.lowScreenColor), toolbarColor(main));
        assertEquals("15%", text(main, R.id.battery_level_text));
        assertEquals("Charging", text(main, R.id.battery_status_text));
        TestSupport.sendBattery(95, 1);
        assertEquals(color(R.color.highScreenColor), toolbarColor(main));
    }

    /** First start: defaults with the alarm on, share prompt and rating dialog, notification service. */
    @Test
    public void firstStartWritesDefaultsPromptsAndStartsNotificationService() {
        // No quiet() here, so both keys are unset and the first start shows the share prompt and
        // the rating dialog.
        startMain();
        assertTrue(new SettingsStore(app).isAlarmActive());
        assertTrue(RatingAndDialogUtils.sharePrompt.isShowing());
        // The rating dialog is opened after the share prompt, so it is the latest dialog.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Rate this app"));
        assertEquals(MobioNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Defaults are written once; prompts only at count multiples with keys unset; no service when off. */
    @Test
    public void laterStartsKeepSettingsAndPromptOnlyAtMultiples() {
        // After the first start, alarm and notification are turned off and both counts raised by
        // one before the static state, started services and dialogs are cleared.
        startMain();
        SettingsStore prefs = new SettingsStore(app);
        prefs.setAlarmActive(false);
        prefs.setShowNotification(false);
        prefs.incrementShareCount();
        prefs.incrementRateCount();
        TestSupport.resetStatics();
        shadowOf(app).clearStartedServices();
        ShadowDialog.reset();

        startMain();
        // The alarm stays off, so defaults are not written again on a later start.
        assertFalse(prefs.isAlarmActive());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedService());

        // The loop adds 8 to the rate count and 4 to the share count.
        for (int i = 1; i < 9; i++) {
            prefs.incrementRateCount();
            if (i < 5) {
                prefs.incrementShareCount();
            }
        }
        // With rateKey set, only the share prompt can appear.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.rateKey, true);
        startMain();
        assertTrue(RatingAndDialogUtils.sharePrompt.isShowing());
        assertFalse(shows(ShadowDialog.getLatestDialog(), "Rate this app"));
    }

    /** Drawer: details and settings open their screens, website the web page, rate the dialog, share the chooser. */
    @Test
    public void drawerItemsOpenTheirTargets() {
        quiet();
        MobioFullBatteryApplication main = startMain();
        // Opening details or settings from the drawer also finishes the main screen.
        assertEquals(ActivityBatteryDetailMobio.class.getName(),
                pickInDrawer(main, R.id.action_personalise_mobio).getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = startMain();
        assertEquals(ActivityMobioSettings.class.getName(),
                pickInDrawer(main, R.id.action_config).getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = startMain();
        assertEquals(SplashWebActivity.class.getName(),
                pickInDrawer(main, R.id.nav_website).getComponent().getClassName());
        // Rate starts no activity; it opens the rating dialog in place.
        assertNull(pickInDrawer(main, R.id.nav_rate));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Rate this app"));
        assertEquals(Intent.ACTION_CHOOSER, pickInDrawer(main, R.id.nav_share).getAction());
        assertFalse(main.isFinishing());
        // The drawer slides shut, so it is only checked after settled() runs the animation out.
        assertFalse(settled((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /** Offline: website toasts, exit (menu) and back show the wait snackbar instead of an ad dialog. */
    @Test
    public void offlineGivesNoWebsiteAndNoAdDialogs() {
        quiet();
        MobioFullBatteryApplication main = startMain();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here on the app sees no active network.
        shadowOf(cm).setActiveNetworkInfo(null);

        main.onBackPressed();
        // The back snackbar is shown on the looper, so it is idled before searching the window.
        TestSupport.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shows(main.getWindow().getDecorView(), "Press back again to exit"));
        shadowOf(main).clickMenuItem(R.id.action_exit_main_mobio);
        // 500 ms of looper time passes so any delayed dialog would have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shows(main.getWindow().getDecorView(), "Please wait, the ad is loading"));
        // pickInDrawer returns null here because the website item starts nothing offline.
        assertNull(pickInDrawer(main, R.id.nav_website));
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Options menu: settings opens the settings screen; exit online shows the loaded ad dialog. */
    @Test
    public void optionsMenuOpensSettingsAndExitAdDialog() {
        quiet();
        MobioFullBatteryApplication main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_mobio_settings);
        // next() fails the test unless the settings screen is the next started activity.
        next(main, ActivityMobioSettings.class);
        assertTrue(main.isFinishing());

        main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_exit_main_mobio);
        // Idling lets the exit ad dialog show before it is read.
        TestSupport.idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.cancel_image_view).getVisibility());
        assertTrue(shows(ad, "Sponsored"));
        View content = (View) ad.findViewById(R.id.ad_slot).getParent();
        // The ad content must be at least 280 dp wide, converted to pixels with the display
        // density.
        assertTrue(content.getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
    }

    /** Back: closes an open drawer first, then the exit dialog for a non-pro user online; Exit finishes. */
    @Test
    public void backClosesDrawerThenShowsExitDialog() {
        quiet();
        MobioFullBatteryApplication main = startMain();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The first back only closes the drawer and opens no dialog.
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        TestSupport.idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // dialog_pos_btn is the Exit button of the custom exit dialog.
        exit.findViewById(R.id.dialog_pos_btn).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    /** Back without an exit dialog (pro): a second press within 2 s finishes, a later one does not. */
    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        quiet();
        // Pro users get no exit dialog, so back falls through to the press-twice rule.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.isProVersionKey, true);
        MobioFullBatteryApplication main = startMain();
        main.onBackPressed();
        TestSupport.idle();
        assertTrue(shows(main.getWindow().getDecorView(), "Press back again to exit"));
        assertFalse(main.isFinishing());
        // A real 2.1 s sleep, just past the window; the window must therefore be measured on a
        // clock that real time moves, not the paused looper's.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press is within 2 s of the one just before, so it finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Rating dialog: five stars and Rate Now open the store and record rateKey. */
    @Test
    public void ratingFiveStarsOpensStore() {
        // shareKey set, so only the rating dialog appears at start.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.shareKey, true);
        MobioFullBatteryApplication main = startMain();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_dialog_rating_bar)).setRating(5);
        rating.findViewById(R.id.btn_rate_now).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(rating.isShowing());
        // rateKey is stored as a default switch and read back the same way.
        assertTrue(SettingsStore.readDefaultSwitch(app, RatingAndDialogUtils.rateKey));
    }

    /** Rating rules: star labels; 0 stars keeps it open with a snackbar; 1-4 close quietly; Cancel counts. */
    @Test
    public void ratingLabelsZeroStarsFewStarsAndCancel() {
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.shareKey, true);
        MobioFullBatteryApplication main = startMain();
        Dialog rating = ShadowDialog.getLatestDialog();
        RatingBar bar = (RatingBar) rating.findViewById(R.id.rating_dialog_rating_bar);
        TextView label = (TextView) rating.findViewById(R.id.rating_dialog_label);
        String[] labels = {"Unsatisfied", "Dissatisfied", "Neutral", "Satisfied", "Completely Satisfied"};
        // Stars 1 to 5 map to labels[stars - 1].
        for (int stars = 1; stars <= 5; stars++) {
            bar.setRating(stars);
            assertEquals(labels[stars - 1], label.getText().toString());
        }
        bar.setRating(0);
        rating.findViewById(R.id.btn_rate_now).performClick();
        // The snackbar is shown on the looper, so it is idled before the text search.
        TestSupport.idle();
        assertTrue(rating.isShowing());
        assertTrue(shows(rating, "Please select a rating"));
        // Three stars close the dialog without opening the store or setting rateKey.
        bar.setRating(3);
        rating.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(rating.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(SettingsStore.readDefaultSwitch(app, RatingAndDialogUtils.rateKey));

        // rateKey is still unset, so this start shows the rating dialog again.
        startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // One increment in all over two starts, a 3-star close and Cancel.
        assertEquals(1, new SettingsStore(app).getRateCount());
        assertFalse(SettingsStore.readDefaultSwitch(app, RatingAndDialogUtils.rateKey));
    }

    /** Share prompt: Yes starts the share chooser and records shareKey. */
    @Test
    public void sharePromptYesShares() {
        // rateKey set, so only the share prompt appears.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.rateKey, true);
        MobioFullBatteryApplication main = startMain();
        AlertDialog prompt = RatingAndDialogUtils.sharePrompt;
        // The share prompt is an AlertDialog whose positive button shares.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.belvanor.fullbatteryalarm"));
        assertFalse(prompt.isShowing());
        assertTrue(SettingsStore.readDefaultSwitch(app, RatingAndDialogUtils.shareKey));
    }

    /** Share prompt Cancel: adds 1 to the share count, leaves shareKey unset, and the next start asks nothing. */
    @Test
    public void sharePromptCancelCounts() {
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.rateKey, true);
        startMain();
        AlertDialog prompt = RatingAndDialogUtils.sharePrompt;
        // The neutral button is the prompt's Cancel.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.idle();
        assertFalse(prompt.isShowing());
        // Closing the prompt clears the static sharePrompt reference as well.
        assertNull(RatingAndDialogUtils.sharePrompt);
        assertEquals(1, new SettingsStore(app).getShareCount());
        assertFalse(SettingsStore.readDefaultSwitch(app, RatingAndDialogUtils.shareKey));
        startMain();
        // sharePrompt is the static the screen sets when it shows the prompt, so null means no
        // prompt.
        assertNull(RatingAndDialogUtils.sharePrompt);
    }

    /** Update check: forced target above versionCode 1 blocks; equal clears the flag; normal target is optional and opens the store. */
    @Test
    public void updateCheck() {
        quiet();
        SettingsStore.writeDefaultSwitch(app, "forceUpdateNotification", true);
        // Versions are stored as strings and compared with the app's versionCode of 1.
        SettingsStore.writeDefaultString(app, "forceUpdateVersion", "2");
        startMain();
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(forced.isShowing());
        // A forced update dialog cannot be dismissed by back or outside touch.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals("Update new version of application from play store.", shadowOf(forced).getMessage().toString());

        ShadowDialog.reset();
        SettingsStore.writeDefaultString(app, "forceUpdateVersion", "1");
        startMain();
        // Target equal to the running version shows nothing and clears the forced flag.
        assertNull(ShadowDialog.getLatestDialog());
        // With the forced flag cleared, the next start can only show the optional dialog.
        assertFalse(new SettingsStore(app).isForceUpdateNotification());

        SettingsStore.writeDefaultSwitch(app, "normalUpdateNotification", true);
        SettingsStore.writeDefaultString(app, "normalUpdateVersion", "2");
        startMain();
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(optional.isShowing());
        assertTrue(shadowOf(optional).isCancelable());
        // Earlier started activities are cleared so the store intent is the next one read.
        shadowOf(app).clearNextStartedActivities();
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        // The store URI is built from the running package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    /** Push "rate": the handler leads through the splash to the main screen, which shows the rating dialog once. */
    @Test
    public void pushRateOpensRatingDialogOnce() throws Exception {
        quiet();
        // Pushes a "rate" notification and follows it through the splash to the main screen's
        // intent.
        Intent main = pushThroughSplash("rate");
        startMain(main);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Rate this app"));
        assertFalse(SettingsStore.readDefaultBoolean(app, RatingAndDialogUtils.isFromNotificationKey));

        ShadowDialog.reset();
        // The same intent is reused, so showing the dialog only once must depend on state outside
        // the intent.
        startMain(main);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Push share, message and update each act on the main screen; no data opens the launch URL; received logs. */
    @Test
    public void pushOtherTypesLaunchUrlAndReceived() throws Exception {
        quiet();
        MobioFullBatteryApplication main = startMain(pushThroughSplash("share"));
        // A "share" push starts the chooser straight away.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(SettingsStore.readDefaultBoolean(app, RatingAndDialogUtils.isFromNotificationKey));

        startMain(pushThroughSplash("message"));
        // The push title is what appears as the dialog's message.
        assertEquals("Battery news", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(SettingsStore.readDefaultBoolean(app, RatingAndDialogUtils.isFromNotificationKey));

        ShadowDialog.reset();
        startMain(pushThroughSplash("update"));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Battery news", shadowOf(update).getMessage().toString());
        // An "update" push shows a dialog that cannot be dismissed.
        assertFalse(shadowOf(update).isCancelable());

        // A push with a launch URL and no extra data opens that URL in an ACTION_VIEW intent.
        OSNotificationOpenResult plain = new OSNotificationOpenResult();
        plain.notification.payload.launchURL = "https://example.com/news";
        new NotificationOpenedHandler().notificationOpened(plain);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());

        // The received handler must log the custom key's value at INFO under the
        // "OneSignalExample" tag.
        OSNotification received = new OSNotification();
        received.payload.additionalData = new JSONObject().put("customkey", "k42");
        new NotificationReceivedHandler().notificationReceived(received);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            logged |= item.type == Log.INFO && item.msg.contains("k42");
        }
        assertTrue(logged);
    }

    /** The one push handler forgets an earlier type, and a push with neither data nor URL opens nothing. */
    @Test
    public void pushHandlerKeepsNoEarlierTypeAndNeedsNoUrl() throws Exception {
        // One handler instance is reused so that state left from the first push would show in the
        // second.
        NotificationOpenedHandler handler = new NotificationOpenedHandler();
        OSNotificationOpenResult typed = new OSNotificationOpenResult();
        typed.notification.payload.additionalData = new JSONObject().put("type", "message").put("title", "Battery news");
        handler.notificationOpened(typed);
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra(RatingAndDialogUtils.notificationTypeKey));

        // The flag is reset so the next check can see whether the untyped push sets it.
        SettingsStore.writeDefaultBoolean(app, RatingAndDialogUtils.isFromNotificationKey, false);
        OSNotificationOpenResult untyped = new OSNotificationOpenResult();
        untyped.notification.payload.additionalData = new JSONObject().put("customkey", "k42");
        handler.notificationOpened(untyped);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(MobioSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(splash.hasExtra(RatingAndDialogUtils.notificationTypeKey));
        assertFalse(SettingsStore.readDefaultBoolean(app, RatingAndDialogUtils.isFromNotificationKey));

        // A result with neither data nor URL starts no activity.
        handler.notificationOpened(new OSNotificationOpenResult());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent pushThroughSplash(String type) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        // Every push carries the type plus a title that the message and update dialogs show.
        result.notification.payload.additionalData = new JSONObject().put("type", type).put("title", "Battery news");
        new NotificationOpenedHandler().notificationOpened(result);
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MobioSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        // The splash is built from the handler's intent and must pass on the main screen's intent.
        Activity splash = Robolectric.buildActivity(MobioSplashActivity.class, splashIntent).setup().get();
        return next(splash, MobioFullBatteryApplication.class);
    }

    private void quiet() {
        // Marking both rating and sharing as done keeps startup prompts from appearing.
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.rateKey, true);
        SettingsStore.writeDefaultSwitch(app, RatingAndDialogUtils.shareKey, true);
    }

    private MobioFullBatteryApplication startMain() {
        return startMain(new Intent(app, MobioFullBatteryApplication.class));
    }

    private MobioFullBatteryApplication startMain(Intent intent) {
        // setup() runs the full start lifecycle; idling then lets posted work such as dialogs and
        // snackbars appear.
        MobioFullBatteryApplication main = Robolectric.buildActivity(MobioFullBatteryApplication.class, intent).setup().get();
        TestSupport.idle();
        return main;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Pops the next started activity, so each call consumes one intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the drawer without animation and fires the menu item through the menu, as a tap would;
     * returns the next started activity, or null when the item starts none.
     */
    private static Intent pickInDrawer(MobioFullBatteryApplication main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        TestSupport.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the drawer's slide finish: time passes, then the frame that the screen would draw. */
    private static DrawerLayout settled(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Called by hand because no frame is drawn in the test, and the drawer's slide only
        // advances when it runs.
        drawer.computeScroll();
        TestSupport.idle();
        return drawer;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    private static int toolbarColor(Activity main) {
        // Fails with ClassCastException unless the toolbar background is a plain ColorDrawable.
        return ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static boolean shows(Dialog dialog, String text) {
        // Null or hidden dialogs never count as showing the text.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree; a view that is not VISIBLE hides its whole subtree, and
     * a match needs only to contain the text.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
