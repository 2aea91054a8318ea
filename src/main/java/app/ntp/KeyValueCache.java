package app.ntp;

/**
 * Simple key value store for long values.
 */

public interface KeyValueCache {
    /**
     * Returns defaultValue for a missing key; callers here use 0 as absent.
     */
    long getLong(String key, long defaultValue);

    void putLong(String key, long value);
}
