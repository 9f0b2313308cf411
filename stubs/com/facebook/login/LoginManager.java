package com.facebook.login;

/**
 * Stand-in for the Facebook login SDK's login manager: one instance per process, returned by
 * {@link #getInstance()}. It holds no login state.
 */
public class LoginManager {
    private static LoginManager instance;

    private LoginManager() {
    }

    /** Returns the login manager, making it on the first call. */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }
}
