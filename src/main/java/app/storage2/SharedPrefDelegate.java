/*
 * Provides a Kotlin-style property delegate. getValue and setValue bind one key of an
 * HSharedPreferences with a default, ignoring thisRef and property. Every read and write is logged
 * at debug level. Any exception is logged and swallowed, so reads fall back to the default and
 * failed writes are lost silently.
 */
package app.storage2;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.KProperty;

/**
 * HSharedPreferences 属性委托
 */
public final class SharedPrefDelegate<T extends Object> {

    @NotNull
    public final HSharedPreferences prefs;
    @NotNull
    public final String key;
    public final T defaultValue;

    public SharedPrefDelegate(@NotNull HSharedPreferences sp,
                              @NotNull String key,
                              T defaultValue) {
        this.prefs = sp;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The cast to T is unchecked after erasure. A stored value of another type is not caught here;
     * it fails as a ClassCastException where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    public T getValue(@NotNull Object thisRef,
                      @NotNull KProperty<?> property) {
        Object value;
        try {
            value = prefs.get(key, defaultValue);
            Logger.d(TAG, "get sp key[" + key + "] value[" + value + "]");
        } catch (Exception e) {
            Logger.e(TAG, "", e);
            value = defaultValue;
        }
        return (T) value;
    }

    /**
     * The caller is never told that a write failed, since the exception is only logged.
     */
    public void setValue(@NotNull Object thisRef,
                         @NotNull KProperty<?> property, T value) {
        try {
            Logger.d(TAG, "put sp key[" + key
                    + "] value[" + value + "]");
            prefs.put(key, value);
        } catch (Exception e) {
            Logger.e(TAG, "", e);
        }
    }

    private static final String TAG = "HSharedPreferencesDelegate";
}
