package app.prefs.store

import android.content.Context
import android.content.SharedPreferences
import com.fenrozo.common.utility.context.BaseApplication

/**
 * One SharedPreferences file of the application. The stores of this package keep their values
 * under these typed getters and setters; a value not yet written reads as the given default.
 */
abstract class StorePrefs(private val fileName: String) {

    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    protected fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    protected fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    protected fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    protected fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    protected fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    protected fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    protected fun getString(key: String, default: String) = prefs.getString(key, default) ?: default

    protected fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Drops every value of this file, so each one reads as its default again. */
    fun clear() = prefs.edit().clear().apply()
}
