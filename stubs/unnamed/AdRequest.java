package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: nothing is fetched, so it holds nothing.
 * Made through {@link AdRequestBuilder}.
 */
public class AdRequest {

    /** Builds an {@link AdRequest}. */
    public static class AdRequestBuilder {
        /** Adds a test device id, which only a real ad server would use. */
        public AdRequestBuilder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
