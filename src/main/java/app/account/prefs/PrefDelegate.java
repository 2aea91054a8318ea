/*
 * Binds one key and its default to a SharedPrefs store, and reads or writes that key for a
 * property accessor. Reads fall back to the default on any exception, and writes log failures
 * instead of throwing. The thisRef and property arguments are only null-checked and never choose
 * the key.
 */
package app.account.prefs;

import org.jetbrains.annotations.NotNull;

import account.sdk.util.AccountLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PrefDelegate<T> {
    @NotNull
    public final SharedPrefs prefs;
    @NotNull
    public final String key;
    @NotNull
    public final T defaultValue;

    public PrefDelegate(@NotNull SharedPrefs sp, @NotNull String key, @NotNull T aDefault)  {
        Intrinsics.checkParameterIsNotNull(sp, "sp");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(aDefault, "default");
        this.prefs = sp;
        this.key = key;
        this.defaultValue = aDefault;
    }

    @NotNull
    public final T getValue (@NotNull Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        T res;
        try {
            res = prefs.get(this.key, this.defaultValue);
        } catch (Exception e) {
            // Any exception from the store yields the default, so a failed read looks the same to
            // the caller as the default value.
            res = defaultValue;
        }
        return res;
    }

    public final void setValue (@NotNull Object thisRef, @NotNull KProperty<?> property, @NotNull T value) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        Intrinsics.checkParameterIsNotNull(value, "value");
        try {
            SharedPrefs target = this.prefs;
            String prefKey = this.key;
            target.put(prefKey, value);
        } catch (Exception e) {
            // The failure is only logged, and the caller gets no signal that the value was not
            // written.
            String message = "sp setValue error msg is " + e.getMessage();
            AccountLogger.warn(message);
        }

    }


}
