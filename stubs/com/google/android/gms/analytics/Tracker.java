package com.google.android.gms.analytics;

/**
 * Stand-in for the Google Analytics SDK's tracker: the app only creates and keeps one, so it holds
 * nothing and sends nothing.
 */
public class Tracker {
    public Tracker() {
    }
}
