/*
 * A thin wrapper over one private SharedPreferences file named "CobubRazor_SharedPref", obtained
 * through PreferenceUtils. Reads return the given default when a key is absent. Each put goes
 * through one shared editor and calls commit at once, so the value is written to disk before the
 * call returns.
 */
package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage2.PreferenceUtils;

public class PrefsHelper {
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;

    public PrefsHelper(Context context) {

        this.prefs = PreferenceUtils.getSharedPreferences(context,
                "CobubRazor_SharedPref", Context.MODE_PRIVATE);
        // One editor is made per helper and reused by every put, and each commit flushes the
        // change just made.
        this.editor = this.prefs.edit();
    }

    public long getLong(String name, long defValue) {
        return this.prefs.getLong(name, defValue);
    }

    public void putLong(String name, long defValue) {
        this.editor.putLong(name, defValue);
        this.editor.commit();
    }

    public String getString(String name, String defValue) {
        return this.prefs.getString(name, defValue);
    }

    public int getInt(String name, int defValue) {
        return this.prefs.getInt(name, defValue);
    }

    public void putString(String name, String value) {
        this.editor.putString(name, value);
        this.editor.commit();
    }

    public void putInt(String name, int value) {
        this.editor.putInt(name, value);
        this.editor.commit();
    }
}
