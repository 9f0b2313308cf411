package unnamed;

import android.os.Bundle;

/**
 * This is an proxy implementation of the {@link PreferenceStore} interface for dealing with a
 * {@link Bundle}. The interface is also implemented by the {@link PersistableBundleStore} class
 * to support the older and newer bundle methods.
 */
public class BundlePreferenceStore implements PreferenceStore<Bundle> {

    private Bundle bundle;

    /**
     * Generates a new instance of {@link Bundle} for this usage of the class.
     */
    public BundlePreferenceStore() {
        this.bundle = new Bundle();
    }

    /**
     * A constructor that takes in a pre-existing @{link Bundle} possibly with data in it.
     *
     * @param bundle The predefined @{link Bundle}.
     */
    public BundlePreferenceStore(Bundle bundle) {
        // Wraps the given bundle without copying it, so writes land in the caller's bundle.
        this.bundle = bundle;
    }

    @Override
    public Bundle getBackingStore() {
        return this.bundle;
    }

    @Override
    public Integer getInt(String inputKey) {
        // Bundle.getInt gives 0 for a missing key, which looks the same as a stored 0. Use
        // contains to tell them apart.
        return bundle.getInt(inputKey);
    }

    @Override
    public Long getLong(String inputKey) {
        // A missing key reads as 0L.
        return bundle.getLong(inputKey);
    }

    @Override
    public String getString(String inputKey) {
        return bundle.getString(inputKey);
    }

    @Override
    public void putLong(String inputKey, Long value) {
        // A null value throws NullPointerException when it is unboxed.
        bundle.putLong(inputKey, value);
    }

    @Override
    public void putString(String inputKey, String value) {
        bundle.putString(inputKey, value);
    }

    @Override
    public boolean contains(String inputKey) {
        return bundle.containsKey(inputKey);
    }

    @Override
    public boolean getBoolean(String inputKey, boolean defaultValue) {
        return this.bundle.getBoolean(inputKey, defaultValue);
    }
}
