/*
 * Chooses a PreferenceStore implementation by API level: PersistableBundleStore on Android O and
 * later, BundlePreferenceStore below that. The store is returned without a type argument.
 */
package unnamed;

import android.os.Build;

public class PreferenceStoreFactory {

    public static PreferenceStore create() {
        PreferenceStore preferenceStore;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            preferenceStore = new PersistableBundleStore();
        }
        else
        {
            preferenceStore = new BundlePreferenceStore();

        }
        return preferenceStore;
    }
}
