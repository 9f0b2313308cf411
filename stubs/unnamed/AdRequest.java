package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: holds the test device ids it was built with.
 * Made through {@link AdRequestBuilder}.
 */
public class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(testDevices));
    }

    /** Builds an {@link AdRequest}. */
    public static class AdRequestBuilder {
        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device id. */
        public AdRequestBuilder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
