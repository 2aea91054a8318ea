package com.fenrozo.common.utility.kv

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.keva.Keva

/**
 * One named key-value store: mKeva is the Keva repository, and sharedPreferences the preferences file
 * of the same name that the repository keeps its values in, for readers that want the Android API.
 */
class SpWrapper(context: Context, val name: String) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    // 0 selects single-process mode
    val mKeva: Keva = Keva.getRepo(name, 0)

    fun contains(key: String): Boolean = mKeva.contains(key)

    fun remove(key: String) {
        mKeva.erase(key)
    }

    fun putString(key: String, value: String) {
        mKeva.storeString(key, value)
    }

    fun get(key: String, default: Boolean): Boolean = mKeva.getBoolean(key, default)

    fun get(key: String, default: String?): String? = mKeva.getString(key, default)

    fun set(key: String, value: Boolean) {
        mKeva.storeBoolean(key, value)
    }

    fun set(key: String, value: String?) {
        mKeva.storeString(key, value)
    }
}
