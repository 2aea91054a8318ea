/*
 * Binds one key and default value of a SharedPrefs store to a property. getValue reads through
 * prefs.getPref with the default, and setValue writes through prefs.putPref; each access is logged
 * at debug level. Any exception from the store is logged as an error and absorbed, so a failed
 * read returns the default and a failed write is dropped.
 */
package app.search.prefs;

import org.jetbrains.annotations.NotNull;

import app.util4.AppLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public final class SharedPrefDelegate<T> {

    @NotNull
    public final SharedPrefs prefs;
    @NotNull
    public final String key;
    /**
     * Returned both when the store has no value and when reading throws.
     */
    public final T defaultValue;

    public final T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        try {
            Object obj = this.prefs.getPref(this.key, this.defaultValue);
            AppLogger.INSTANCE.logDebug("HSharedPreferencesDelegate", "get sp key[" + this.key + "] value[" + obj + "]");
            // The cast is unchecked under erasure, so a stored value of another type fails where
            // the caller uses the result, not here.
            return (T) obj;
        } catch (Exception e) {
            AppLogger.INSTANCE.logError("HSharedPreferencesDelegate", "", e);
            return this.defaultValue;
        }
    }

    /**
     * The value is logged before the write, so the log shows an attempted value even when putPref
     * then throws.
     */
    public final void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, T value) {
        try {
            AppLogger.INSTANCE.logDebug("HSharedPreferencesDelegate", "put sp key[" + this.key + "] value[" + value + "]");
            this.prefs.putPref(this.key, value);
        } catch (Exception e) {
            AppLogger.INSTANCE.logError("HSharedPreferencesDelegate", "", e);
        }
    }

    public SharedPrefDelegate(@NotNull SharedPrefs sp, @NotNull String key, T defaultValue) {
        this.prefs = sp;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    static {
        new DelegateDefaults(null);
    }

    public static final class DelegateDefaults {
        public DelegateDefaults(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public DelegateDefaults() {
        }
    }
}
