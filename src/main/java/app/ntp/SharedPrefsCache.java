/*
 * Backs KeyValueCache with a private SharedPreferences file named realtime_sp, obtained through
 * PreferenceUtils.
 */
package app.ntp;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage2.PreferenceUtils;

public class SharedPrefsCache implements KeyValueCache {

    public SharedPreferences prefs;

    public SharedPrefsCache(Context context) {
        prefs = PreferenceUtils.getSharedPreferences(context, "realtime_sp", Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after sees the new value before it is persisted.
        prefs.edit().putLong(key, value).apply();
    }
}
