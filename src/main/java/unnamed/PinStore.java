package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the unplug alarm's PIN and the e-mail that lets a user reset a forgotten PIN.
 */
public class PinStore {
    private final SharedPreferences prefs;

    public PinStore(Context context) {
        prefs = context.getSharedPreferences("pin_store", Context.MODE_PRIVATE);
    }

    public void savePin(String pin, String email) {
        prefs.edit().putString("pin", pin).putString("email", email).apply();
    }

    public void saveEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    /**
     * Returns "" while no PIN has been saved.
     */
    public String getSavedPin() {
        return prefs.getString("pin", "");
    }

    /**
     * True when the given e-mail matches the saved one.
     */
    public boolean verifyEmail(String email) {
        return prefs.getString("email", "").equals(email);
    }
}
