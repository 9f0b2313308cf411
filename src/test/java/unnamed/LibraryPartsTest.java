/*
 * Robolectric tests for several app classes, run on a simulated Android runtime. The cipher tests
 * reach CipherState's long fields by reflection: words lists them, read copies them into an array
 * and state builds a CipherState from one, so each step can run on chosen inputs. The other tests
 * cover preference stores, a Parcelable round trip, two text spans, manifest receiver lookup,
 * permission requests, the e-mail suggestion popup, the advertising id provider and the activity
 * tracker. Popup windows are found through the window manager's Robolectric shadow.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

/**
 * The runner supplies working Parcel, Bundle, Activity and window manager classes on the JVM; the
 * tests below rely on them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * The advertising id test reads and writes SharedPreferences under this context, and the
     * receiver lookup uses it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each entry builds a step over a given CipherState, so a test can make a fresh step or put
     * two steps on one state.
     */
    private static final List<Function<CipherState, BlockTransform>> STEPS = Arrays.asList(
            StateMixer::new, RoundFunction::new, BlockMixer::new, BitsliceRound::new, StateTransformer::new);

    /**
     * Takes only long fields, in getDeclaredFields order, and makes them accessible. Each test
     * computes the list once and passes it to both read and state, so index i names the same field
     * in both.
     */
    private static List<Field> words() {
        List<Field> fields = new ArrayList<>();
        for (Field f : CipherState.class.getDeclaredFields()) {
            if (f.getType() == long.class) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static long[] read(CipherState state, List<Field> fields) throws Exception {
        long[] values = new long[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = fields.get(i).getLong(state);
        }
        return values;
    }

    /**
     * Fields not in the list keep whatever the CipherState constructor gives them.
     */
    private static CipherState state(long[] values, List<Field> fields) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setLong(state, values[i]);
        }
        return state;
    }

    /** Each bitsliced step computes every bit position on its own, and steps built on one state see each other's writes. */
    @Test
    public void bitslicedStepsWorkPerBitOnASharedState() throws Exception {
        List<Field> fields = words();
        // The fixed seed makes the inputs the same on every run.
        Random random = new Random(8);
        for (Function<CipherState, BlockTransform> step : STEPS) {
            long[] input = random.longs(fields.size()).toArray();
            CipherState full = state(input, fields);
            // Null buffers: the step has to work only on the state, over all 64 bit positions at
            // once.
            step.apply(full).transformBlock(null, null);
            long[] once = read(full, fields);
            // For bit 17, an input of 0x20000 gives 1 after >>> 17 & 1. Running the step on these
            // one-bit words must reproduce bit 17 of the full result in bit 0, which holds only if
            // no operation moves data between bit positions.
            for (int bit : new int[]{0, 17, 42, 63}) {
                long[] single = new long[input.length];
                for (int i = 0; i < input.length; i++) {
                    single[i] = input[i] >>> bit & 1;
                }
                CipherState alone = state(single, fields);
                // Real 16-byte buffers here, against nulls above, show that the state result does
                // not depend on the block arguments.
                step.apply(alone).transformBlock(new byte[16], new byte[16]);
                long[] result = read(alone, fields);
                for (int i = 0; i < input.length; i++) {
                    assertEquals(fields.get(i).getName() + " bit " + bit, once[i] >>> bit & 1, result[i] & 1);
                }
            }

            // One step applied twice is compared with two steps built on one state, each applied
            // once. Equal results mean each step reads and writes the shared CipherState and keeps
            // no copy of its own.
            CipherState twice = state(input, fields);
            BlockTransform one = step.apply(twice);
            one.transformBlock(null, null);
            one.transformBlock(null, null);
            CipherState shared = state(input, fields);
            step.apply(shared).transformBlock(null, null);
            step.apply(shared).transformBlock(null, null);
            assertArrayEquals(read(twice, fields), read(shared, fields));
            // Two runs must differ from one, or the equality above would hold trivially.
            assertFalse(Arrays.equals(once, read(shared, fields)));
        }
    }

    /** RoundFunction folds its last t135 term into t86. */
    @Test
    public void roundFunctionWritesT86() throws Exception {
        List<Field> fields = words();
        CipherState state = state(new Random(8).longs(fields.size()).toArray(), fields);
        // Saved before the step, because the step overwrites t86.
        long t86 = state.t86;
        new RoundFunction(state).transformBlock(null, null);
        // Checks that t86 ends as its old value XOR the value t135 has when the step returns.
        assertEquals(t86 ^ state.t135, state.t86);
    }

    /** The factory gives a PersistableBundle store on SDK 35; both stores keep values and tell a missing key from a stored 0. */
    @Test
    public void preferenceStoresKeepValues() {
        PreferenceStore<?> made = PreferenceStoreFactory.create();
        // Pins the factory's choice for the SDK level Robolectric runs with.
        assertTrue(made.getBackingStore() instanceof PersistableBundle);
        PersistableBundle persistable = new PersistableBundle();
        persistable.putBoolean("flag", true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", true);
        // The same checks run on the factory's store and on two stores wrapping bundles already
        // holding "flag".
        for (PreferenceStore<?> store : Arrays.asList(made, new PersistableBundleStore(persistable), new BundlePreferenceStore(bundle))) {
            assertFalse(store.contains("zero"));
            // A missing key still reads as 0, so contains is the only way to tell a stored 0 from
            // no entry.
            assertEquals(Long.valueOf(0), store.getLong("zero"));
            store.putLong("zero", 0L);
            // 1L << 40 is 1099511627776, beyond int range, so an int round trip would fail the
            // read below.
            store.putLong("big", 1L << 40);
            store.putString("name", "cell");
            assertTrue(store.contains("zero"));
            assertEquals(Long.valueOf(1L << 40), store.getLong("big"));
            assertEquals("cell", store.getString("name"));
            assertTrue(store.getBoolean("missing", true));
        }
        // The wrappers see entries the bundles held before; the last two asserts show writes went
        // into the wrapped bundles themselves.
        assertTrue(new PersistableBundleStore(persistable).getBoolean("flag", false));
        assertTrue(new BundlePreferenceStore(bundle).getBoolean("flag", false));
        assertEquals(1L << 40, persistable.getLong("big"));
        assertEquals("cell", bundle.getString("name"));
    }

    /** A ParcelableItem keeps its name and flag through a Parcel. */
    @Test
    public void parcelableItemSurvivesParcel() {
        // Both flag values, so a writer that dropped the flag fails for one of them.
        for (boolean enabled : new boolean[]{true, false}) {
            ParcelableItem item = new ParcelableItem("Alarm", enabled);
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(item, 0);
            // The trailing string is read back after the item; it matches only if reading the item
            // consumed exactly the bytes its writer wrote.
            parcel.writeString("after");
            // Rewinds so reads start at the first byte written.
            parcel.setDataPosition(0);
            ParcelableItem copy = parcel.readParcelable(ParcelableItem.class.getClassLoader());
            assertEquals("after", parcel.readString());
            parcel.recycle();
            assertEquals("Alarm", copy.getName());
            // Comparing written bytes covers the flag as well, which no getter checks here.
            assertArrayEquals(bytes(item), bytes(copy));
        }
        assertFalse(Arrays.equals(bytes(new ParcelableItem("A", true)), bytes(new ParcelableItem("A", false))));
    }

    /**
     * Writes only the item's own fields, with no class name header, and returns them as bytes.
     */
    private static byte[] bytes(ParcelableItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** CustomTypefaceSpan fakes only the bold or italic that its typeface lacks; BaselineShiftSpan raises the baseline by half the ascent. */
    @Test
    public void spansStyleThePaint() {
        Typeface boldItalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // Each row holds the paint's typeface, the span's typeface, the expected fake bold and the
        // expected skew. Row one: plain span under bold italic fakes both. Row two: bold span
        // lacks only italic, so skew -0.25 and no bold. Row four: plain paint asks for nothing.
        Object[][] cases = {
                {boldItalic, Typeface.DEFAULT, true, -0.25f},
                {boldItalic, bold, false, -0.25f},
                {bold, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), true, 0f},
                {Typeface.DEFAULT, boldItalic, false, 0f},
        };
        for (Object[] c : cases) {
            boolean[] fakeBold = {false};
            // Records the last fake-bold value set; it stays false if the span never calls it.
            TextPaint paint = new TextPaint() {
                @Override
                public void setFakeBoldText(boolean on) {
                    fakeBold[0] = on;
                }
            };
            paint.setTypeface((Typeface) c[0]);
            new CustomTypefaceSpan("sans", (Typeface) c[1]).updateDrawState(paint);
            assertSame(c[1], paint.getTypeface());
            assertEquals(c[2], fakeBold[0]);
            assertEquals((float) c[3], paint.getTextSkewX(), 0f);
        }

        // Ascent is fixed at -40, so half of it is -20.
        TextPaint paint = new TextPaint() {
            @Override
            public float ascent() {
                return -40f;
            }
        };
        paint.baselineShift = 3;
        new BaselineShiftSpan().updateDrawState(paint);
        // 3 plus -20 gives -17: the span adds to the current shift rather than replacing it.
        assertEquals(-17, paint.baselineShift);
        new BaselineShiftSpan().updateMeasureState(paint);
        // The measure path adds again: -17 plus -20 gives -37.
        assertEquals(-37, paint.baselineShift);
    }

    /** An intent that a manifest receiver of the app takes has a receiver; one that none takes has not. */
    @Test
    public void findsManifestReceivers() {
        // Boot completed stands for an action that a receiver in the app's manifest takes.
        assertTrue(IntentReceiverUtils.hasBroadcastReceiver(context, new Intent(Intent.ACTION_BOOT_COMPLETED)));
        // No receiver declares this action, so the lookup must report none.
        assertFalse(IntentReceiverUtils.hasBroadcastReceiver(context, new Intent("com.belvanor.fullbatteryalarm.NOTHING")));
    }

    public static class ListeningActivity extends Activity implements PermissionCompat.PermissionResultListener {
        int toldCode = -1;
        boolean requestedBeforeTold;

        @Override
        public void onPermissionResult(int requestCode) {
            toldCode = requestCode;
            // Null here means no permission request had been made when the callback ran.
            requestedBeforeTold = shadowOf(this).getLastRequestedPermission() != null;
        }
    }

    /** The permission requester tells a listening activity the request code before it requests. */
    @Test
    public void permissionRequesterTellsListenerFirst() {
        // setup takes the activity through create, start and resume.
        ListeningActivity activity = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        PermissionCompat.PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 7);
        assertEquals(7, activity.toldCode);
        assertFalse(activity.requestedBeforeTold);
        // After the call returns, the request has been made with the same code and permission.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    private static EmailSuggestPopup.BubbleView bubble(WindowManager windowManager) {
        // Returns the first bubble among the window manager's views, or null once the popup window
        // has gone.
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews()) {
            if (view instanceof EmailSuggestPopup.BubbleView) {
                return (EmailSuggestPopup.BubbleView) view;
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends only an ACTION_UP at view-local coordinates, with no DOWN, so the bubble must act
        // on UP alone.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs posted work such as the dismissal before the asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The e-mail suggestion bubble shows above its anchor, reports a tap on the text (true) or the dismiss strip (false), and goes away. */
    @Test
    public void emailSuggestPopupShowsTapsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor is 300 by 60 px with a 500 px top margin, so its horizontal centre is its
        // left edge plus 150.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 60);
        params.topMargin = 500;
        root.addView(anchor, params);
        activity.setContentView(root);
        // Lets layout finish so the anchor's screen position is final.
        ShadowLooper.idleMainLooper();
        int[] anchorAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);

        WindowManager windowManager = activity.getWindowManager();
        EmailSuggestPopup popup = new EmailSuggestPopup(activity);
        List<Boolean> reports = new ArrayList<>();
        popup.setListener(reports::add);

        popup.show(anchor, "name@gmail.com", "Did you mean?");
        ShadowLooper.idleMainLooper();
        EmailSuggestPopup.BubbleView bubble = bubble(windowManager);
        assertNotNull(bubble);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) bubble.getLayoutParams();
        // The bubble starts above the anchor; its bottom may reach into the anchor only by the
        // arrow's height.
        assertTrue(at.y < anchorAt[1]);
        assertTrue(at.y + bubble.getMeasuredHeight() <= anchorAt[1] + bubble.getArrowHeight());
        // The bubble's centre must lie within 1 px of the anchor's centre.
        assertEquals(anchorAt[0] + 150, at.x + bubble.getMeasuredWidth() / 2, 1);

        // A point near the top-left corner falls on the text and reports true.
        tap(bubble, 5, 5);
        assertEquals(Arrays.asList(true), reports);
        assertFalse(popup.isShowing());
        assertNull(bubble(windowManager));

        popup.show(anchor, "name@gmail.com", "Did you mean?");
        // 20 dp from the right edge, converted to px with the screen density, falls on the dismiss
        // strip and reports false. The old bubble reference is tapped, since the same view is
        // shown again.
        tap(bubble, bubble.getMeasuredWidth() - 20 * activity.getResources().getDisplayMetrics().density, 5);
        assertEquals(Arrays.asList(true, false), reports);
        assertNull(bubble(windowManager));

        popup.show(anchor, "name@gmail.com", null);
        ShadowLooper.idleMainLooper();
        // A null title still shows, and the same bubble view is reused.
        assertSame(bubble, bubble(windowManager));
        popup.dismiss();
        assertFalse(popup.isShowing());
        assertNull(bubble(windowManager));
    }

    /** The advertising id provider gives the device's id, or "OptedOut" when the user limits ad tracking. */
    @Test
    public void advertisingIdHonoursOptOut() {
        AdvertisingIdProvider provider = new AdvertisingIdProvider();
        String id = provider.fetchAdId(context);
        // The first call makes and saves the id.
        assertNotNull(id);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), id);
        // The fetched value is also kept in a static cache.
        assertEquals(id, AdvertisingIdProvider.getCachedAdId());

        // commit writes at once, so the next fetch sees the limit flag.
        context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE).edit().putBoolean("limit_ad_tracking", true).commit();
        assertEquals("OptedOut", provider.fetchAdId(context));
        assertEquals("OptedOut", AdvertisingIdProvider.getCachedAdId());
    }

    /** Once the app has started, the activity tracker follows the activity in front. */
    @Test
    public void activityTrackerFollowsFrontActivity() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), ActivityTracker.getCurrentActivity());
        // Pausing clears the current activity, so only a resumed activity is reported.
        first.pause();
        assertNull(ActivityTracker.getCurrentActivity());
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityTracker.getCurrentActivity());
        first.stop().destroy();
        // Destroying an activity that is not current leaves the tracker unchanged.
        assertSame(second.get(), ActivityTracker.getCurrentActivity());
        second.pause().stop().destroy();
        assertNull(ActivityTracker.getCurrentActivity());
    }
}
