package unnamed;

/**
 * Stand-in for the analytics SDK's tracker: the app only creates and keeps one, so it holds
 * nothing and sends nothing.
 */
public class AnalyticsTracker {
    public AnalyticsTracker() {
    }
}
