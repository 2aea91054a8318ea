/*
 * Reads int and boolean settings from the private shared-preferences store "opussp", obtained
 * through PreferenceUtils, returning the caller's default when a key is absent.
 */
package app.prefs;

import android.content.Context;

import app.storage2.PreferenceUtils;

public final class OpusPrefs{

    static public int getIntSetting(Context context,String key, int def){
        return PreferenceUtils.getSharedPreferences(context,"opussp",Context.MODE_PRIVATE).getInt(key,def);
    }
    static public boolean getBooleanSetting(Context context,String key, boolean def){
        return PreferenceUtils.getSharedPreferences(context,"opussp",Context.MODE_PRIVATE).getBoolean(key,def);
    }
}
