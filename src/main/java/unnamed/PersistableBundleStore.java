package unnamed;

import android.os.PersistableBundle;

/**
 * This is a proxy implementation of the {@link PreferenceStore} interface for dealing with a
 * {@link PersistableBundle}, the twin of {@link BundlePreferenceStore} that
 * {@link PreferenceStoreFactory} returns on API 26 and later.
 */
public class PersistableBundleStore implements PreferenceStore<PersistableBundle> {

    private PersistableBundle bundle;

    /**
     * Generates a new instance of {@link PersistableBundle} for this usage of the class.
     */
    public PersistableBundleStore() {
        this.bundle = new PersistableBundle();
    }

    /**
     * A constructor that takes in a pre-existing {@link PersistableBundle}, possibly with data.
     *
     * @param bundle The predefined {@link PersistableBundle}.
     */
    public PersistableBundleStore(PersistableBundle bundle) {
        // Wraps the given bundle without copying it, so writes land in the caller's bundle.
        this.bundle = bundle;
    }

    @Override
    public PersistableBundle getBackingStore() {
        return this.bundle;
    }

    @Override
    public Integer getInt(String inputKey) {
        // A missing key reads as 0, the same as a stored 0. Use contains to tell them apart.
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
        // PersistableBundle has getBoolean since API 22; this store is only used on API 26+.
        return this.bundle.getBoolean(inputKey, defaultValue);
    }
}
