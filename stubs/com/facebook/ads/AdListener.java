package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad listener. The stand-in's ads only report
 * {@link #onAdLoaded(Ad)}; the other callbacks exist for the callers to implement.
 */
public interface AdListener {
    /** The ad has loaded. */
    void onAdLoaded(Ad ad);

    /** The ad failed to load. */
    void onError(Ad ad, AdError error);

    /** The ad was clicked (not sent by the stand-in). */
    void onAdClicked(Ad ad);

    /** The ad's impression was logged (not sent by the stand-in). */
    void onLoggingImpression(Ad ad);
}
