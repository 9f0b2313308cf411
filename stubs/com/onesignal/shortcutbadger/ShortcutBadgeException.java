package com.onesignal.shortcutbadger;

/**
 * Stand-in for the OneSignal push SDK's launcher-badge exception: thrown when a badge cannot be set.
 */
public class ShortcutBadgeException extends Exception {
    private static final long serialVersionUID = 1L;

    public ShortcutBadgeException(String message) {
        super(message);
    }
}
