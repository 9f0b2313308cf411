package unnamed;

import android.content.Context;

/**
 * An ad can only load online, so both answers are whether the device is online. Callers check
 * the pro flag themselves.
 */
public class AdPolicy {

    public boolean canShowAd(Context context) {
        return NetworkUtils.isOnline(context);
    }

    public boolean shouldShowAds(Context context) {
        return NetworkUtils.isOnline(context);
    }
}
