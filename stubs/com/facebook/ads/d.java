package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad listener. The stand-in's ads only report
 * {@link #a(a)} (loaded); the other callbacks exist for the callers to implement.
 */
public interface d {
    /** The ad has loaded. */
    void a(a ad);

    /** The ad failed to load. */
    void a(a ad, c error);

    /** Another ad event (not sent by the stand-in). */
    void b(a ad);

    /** Another ad event (not sent by the stand-in). */
    void c(a ad);
}
