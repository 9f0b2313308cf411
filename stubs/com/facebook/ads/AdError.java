package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad error, passed to
 * {@link AdListener#onError(Ad, AdError)}. The stand-in never fails a load, so nothing creates one.
 */
public class AdError {
}
