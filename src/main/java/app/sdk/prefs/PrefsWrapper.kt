/*
 * Wraps one private SharedPreferences file named "SpeechSDK" with typed getters and putters. The
 * reified get and put pick the typed method from the runtime type of the default or the value.
 * With a flag, get reads the same key from Settings.Global instead. Writes go through apply, one
 * editor per call.
 */
package app.sdk.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings.Global
import app.log.CommonLogger
import app.storage2.PreferenceUtils

open class PrefsWrapper(val context: Context) {

    private val prefs: SharedPreferences =
        PreferenceUtils.getSharedPreferences(
            context,
            "SpeechSDK",
            Context.MODE_PRIVATE
        )

    // With isGlobal the value is read from Settings.Global instead of the preferences;
    // a missing global value falls back to the default.
    inline fun <reified T> get(key: String, default: T, isGlobal: Boolean): T {
        // Dispatch is on the default's runtime type, so get("k", 5, false) reaches getInt, while a
        // Double or a null default falls to the else branch and throws. Settings.Global has no
        // boolean type, so a global boolean is read as an int in which only 1 counts as true. A
        // default of true asks for 1, and a stored 2 reads as false.
        return when (default) {
            is Boolean ->
                if (!isGlobal) getBoolean(key, default) as T
                else (Global.getInt(context.contentResolver, key, if (default) 1 else 0) == 1) as? T ?: default
            is Int ->
                if (!isGlobal) getInt(key, default) as T
                else Global.getInt(context.contentResolver, key, default) as? T ?: default
            is Long ->
                if (!isGlobal) getLong(key, default) as T
                else Global.getLong(context.contentResolver, key, default) as? T ?: default
            is Float ->
                if (!isGlobal) getFloat(key, default) as T
                else Global.getFloat(context.contentResolver, key, default) as? T ?: default
            is String ->
                if (!isGlobal) getString(key, default) as T
                else Global.getString(context.contentResolver, key) as? T ?: default
            is Set<*> ->
                if (isGlobal) {
                    // Settings.Global has no string-set type, so the global case logs an error and
                    // returns the default unchanged.
                    CommonLogger.instance.error("SpWrapper", "setting don't support set<String> for $key")
                    default
                } else getStringSet(key, default as MutableSet<String>) as T
            else -> {
                throw RuntimeException("get unknown type of $default with key[$key]")
            }
        }
    }

    /**
     * Uses the same type dispatch as get but always writes to the private preferences, never to
     * Settings.Global.
     */
    @SuppressLint("ApplySharedPref")
    inline fun <reified T> put(key: String, value: T) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            is Set<*> ->
                putStringSet(key, value as Set<String>)
            else -> {
                throw RuntimeException("put unknown type of $value with key[$key]")
            }
        }
    }

    /**
     * These typed accessors must be public, because the public inline get and put are expanded at
     * call sites and may only call public members. prefs itself is reached only through them.
     */
    fun putBoolean(key: String, boolean: Boolean) {
        prefs.edit().putBoolean(key, boolean).apply()
    }

    fun putFloat(key: String, float: Float) {
        prefs.edit().putFloat(key, float).apply()
    }

    fun putInt(key: String, int: Int) { prefs.edit().putInt(key, int).apply() }

    fun putLong(key: String, long: Long) { prefs.edit().putLong(key, long).apply() }

    fun putString(key: String, string: String) {
        prefs.edit().putString(key, string).apply()
    }

    fun putStringSet(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun getFloat(key: String, default: Float) = prefs.getFloat(key, default)

    fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    fun getString(key: String, default: String?) = prefs.getString(key, default)

    fun getStringSet(key: String, default: Set<String>?) = prefs.getStringSet(key, default)

}
