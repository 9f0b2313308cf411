package com.facebook.login;

/**
 * Stand-in for the Facebook login SDK's login manager: one instance per process, returned by
 * {@link #a()}. It holds no login state.
 */
public class j {
    private static j instance;

    private j() {
    }

    /** Returns the login manager, making it on the first call. */
    public static synchronized j a() {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }
}
