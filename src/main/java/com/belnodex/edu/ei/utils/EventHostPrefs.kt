package com.belnodex.edu.ei.utils

import android.content.Context
import android.content.SharedPreferences
import com.fenrozo.common.utility.context.BaseApplication

/**
 * The app's own key-value settings (privacy answer, first start, chosen grade, event host), kept in
 * one SharedPreferences file of the application.
 */
object EventHostPrefs {

    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("ei_event_host_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getString(key: String, default: String) = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
