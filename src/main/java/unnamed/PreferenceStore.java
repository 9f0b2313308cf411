package unnamed;

/**
 * This class is meant to be an interface that provides minimal editing and retrieval behaviors.
 * Basic reading and appending functionality will be included.
 *
 * @param <T> The type of object that the methods should operate on. (Example: {@link Bundle})
 */
public interface PreferenceStore<T> {

    /**
     * Returns the wrapped object itself, so callers can pass it to platform APIs.
     */
    T getBackingStore();

    Integer getInt(String inputKey);

    Long getLong(String inputKey);

    String getString(String inputKey);

    void putLong(String inputKey, Long value);

    void putString(String inputKey, String value);

    boolean contains(String inputKey);

    /**
     * defaultValue is returned when the key is absent.
     */
    boolean getBoolean(String inputKey, boolean defaultValue);

}
