/*
 * Thin wrapper over Context.getSharedPreferences; getPreferences only forwards to
 * getSharedPreferences, so both give the same file for the same name and mode.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named preferences file; a null context gives null.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context == null ? null : context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }
}
