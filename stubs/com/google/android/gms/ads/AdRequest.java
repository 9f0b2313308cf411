package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: nothing is fetched, so it holds nothing.
 * Made through {@link Builder}.
 */
public class AdRequest {

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        /** Adds a test device id, which only a real ad server would use. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
