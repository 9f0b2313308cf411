/*
 * Looks up the Google advertising ID and keeps the latest result in a static field, so
 * getCachedAdId can return it without another lookup. When the user limits ad tracking, the fixed
 * marker OptedOut is stored and returned instead of the ID.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.onesignal.OneSignal;

public class AdvertisingIdProvider implements AdIdSource {

    private static String cachedAdId = null;

    public static String getCachedAdId() {
        return cachedAdId;
    }

    @Override
    public String fetchAdId(Context appContext) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            // A user's setting for limiting Ad tracking is honored
            if (adInfo.isLimitAdTrackingEnabled())
               cachedAdId = "OptedOut";
            else
                cachedAdId = adInfo.getId();

            return cachedAdId;
        } catch (Throwable t) {
            // Any throwable from the lookup is only logged. The method then returns null, and the
            // cache keeps whatever an earlier call stored.
            OneSignal.Log(OneSignal.LOG_LEVEL.INFO, "Error getting Google Ad id: ", t);
        }
        return null;
    }
}
