package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad type: the ad that the listener callbacks
 * ({@link AdListener}) are given. {@link NativeAd} is the only ad here.
 */
public interface Ad {
}
