/*
 * Provides typed get and put over a DelegatingSharedPreferences file. When a UserIdProvider gives
 * a nonzero id, every key is suffixed with "&<userId>", so each user gets separate entries. Change
 * callbacks from the underlying preferences reach the registered listeners with that suffix
 * removed. get and put choose the storage call from the runtime type of the default or the data,
 * and any other type throws.
 */
package app.storage2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.bytedance.common.utility.Logger
import java.util.Locale

open class HSharedPreferences internal constructor(private val fileName: String) : SharedPreferences.OnSharedPreferenceChangeListener {
    val prefs by lazy { app.storage2.DelegatingSharedPreferences(fileName) }
    val listeners: WeakKeyRegistry<app.storage2.PreferenceChangeListener> by lazy { object : WeakKeyRegistry<app.storage2.PreferenceChangeListener>() {} }
    private var userIdProvider: UserIdProvider? = null

    /**
     * Returns a delegate bound to this store, so properties read and write through get and put.
     */
    fun <T> pref(key: String, default: T) = SharedPrefDelegate(this, key, default)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T {
        val userKey = toUserKey(key)
        // A null default matches the String? branch, so it is read with getString.
        return when (default) {
            is Boolean -> prefs.getBoolean(userKey, default)
            is Int -> prefs.getInt(userKey, default)
            is Long -> prefs.getLong(userKey, default)
            is Float -> prefs.getFloat(userKey, default)
            is String? -> prefs.getString(userKey, default)
            is Set<*> -> prefs.getStringSet(userKey, default as MutableSet<String>)
            else -> throw RuntimeException("get unknown type of $default with key[$userKey]")
        } as T
    }

    @SuppressLint("ApplySharedPref", "CommitPrefEdits")
    fun <T> put(key: String, data: T) {
        val userKey = toUserKey(key)
        // A null value likewise matches String? and goes to putString.
        when (data) {
            is Boolean -> prefs.edit().putBoolean(userKey, data)
            is Int -> prefs.edit().putInt(userKey, data)
            is Long -> prefs.edit().putLong(userKey, data)
            is Float -> prefs.edit().putFloat(userKey, data)
            is String? -> prefs.edit().putString(userKey, data)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                prefs.edit().putStringSet(userKey, data as Set<String>)
            }
            else -> throw RuntimeException("put unknown type of $data with key[$userKey]")
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key becomes an empty string before the suffix is stripped.
        val userKey = (key ?: "").stripUserId()
        listeners.snapshot().forEach { it.onPreferenceChanged(this, userKey) }
    }

    @SuppressLint("ApplySharedPref", "CommitPrefEdits")
    fun clear2() {
        prefs.edit().clear()
    }

    fun setUserIdProvider(userIdProvider: UserIdProvider) {
        this.userIdProvider = userIdProvider
    }

    /**
     * Cuts the key at its first '&', e.g. "volume&42" gives "volume". A key that starts with '&'
     * is left whole, and nothing is stripped while the user id is 0.
     */
    private fun String.stripUserId(): String {
        val userId = userIdProvider?.userId ?: 0L
        if (userId == 0L) {
            return this
        }
        val index = indexOf('&')
        return if (index > 0) {
            substring(0, index)
        } else {
            this
        }
    }

    /**
     * e.g. key "volume" with user id 42 becomes "volume&42". With no provider or an id of 0, keys
     * stay unchanged, so every user shares the same entries.
     */
    fun toUserKey(key: String): String {
        val userId = userIdProvider?.userId ?: 0L
        if (userId == 0L) {
            return key
        }
        val suffix = String.format(Locale.ENGLISH, "&%d", userId)
        // A key that already carries this user's suffix is returned as-is, so it is not suffixed
        // twice.
        return if (key.endsWith(suffix)) {
            Logger.w("HSharedPreferences", "already pre Deal? $key $userId")
            key
        } else {
            String.format(Locale.ENGLISH, "%s&%d", key, userId)
        }
    }

    companion object
}
