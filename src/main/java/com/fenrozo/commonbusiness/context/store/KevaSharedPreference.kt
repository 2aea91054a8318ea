/*
 * Adapts a key-value store from KeyValueStoreFactory to Android's SharedPreferences interface. The
 * SpWrapper for fileName is created lazily on first use, and reads go straight to its mKeva store.
 * edit() returns a KevaEditor that writes through on every put, remove and clear call. As a
 * result, commit() and apply() have nothing left to flush. Null keys are replaced with the empty
 * string everywhere.
 */
package com.fenrozo.commonbusiness.context.store

import android.content.SharedPreferences
import com.fenrozo.common.utility.kv.KeyValueStoreFactory
import com.fenrozo.common.utility.kv.SpWrapper

class KevaSharedPreference constructor(fileName: String) : SharedPreferences {
  @Suppress("SpellCheckingInspection")
  private val kevaLazy = lazy { KeyValueStoreFactory.getSpWrapper(fileName = fileName) }

  /**
   * Delegating to kevaLazy means the first method that touches keva triggers the factory call.
   */
  private val keva: SpWrapper by kevaLazy

  override fun edit(): SharedPreferences.Editor {
    return KevaEditor(keva)
  }

  /**
   * Returns the store's map as mKeva.all gives it, not a copy made here.
   */
  override fun getAll(): MutableMap<String, *> {
    return keva.mKeva.all
  }

  /**
   * Uses SpWrapper directly rather than mKeva, as remove and putString also do.
   */
  override fun contains(key: String?): Boolean {
    return keva.contains(key ?: "")
  }

  override fun getBoolean(key: String?, defValue: Boolean): Boolean {
    return keva.mKeva.getBoolean(key ?: "", defValue)
  }

  override fun getFloat(key: String?, defValue: Float): Float {
    return keva.mKeva.getFloat(key ?: "", defValue)
  }

  override fun getInt(key: String?, defValue: Int): Int {
    return keva.mKeva.getInt(key ?: "", defValue)
  }

  override fun getLong(key: String?, defValue: Long): Long {
    return keva.mKeva.getLong(key ?: "", defValue)
  }

  override fun getString(key: String?, defValue: String?): String? {
    return keva.mKeva.getString(key ?: "", defValue)
  }

  override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
    return keva.mKeva.getStringSet(key ?: "", defValues)
  }

  override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
  }

  override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
  }

  /**
   * Each call mutates the store immediately. So calling putInt("a", 1) and then clear() leaves "a"
   * absent, because the operations run in call order.
   */
  class KevaEditor(val sp: SpWrapper) : SharedPreferences.Editor {

    /**
     * Always reports success, because every change has already been written.
     */
    override fun commit(): Boolean = true

    override fun clear(): SharedPreferences.Editor = this.apply { sp.mKeva.clear() }

    override fun remove(key: String?): SharedPreferences.Editor = this.apply { sp.remove(key ?: "") }

    override fun apply() {}

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor =
      this.apply {
        sp.mKeva.storeBoolean(key ?: "", value)
      }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor =
      this.apply {
        sp.mKeva.storeFloat(key ?: "", value)
      }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor =
      this.apply {
        sp.mKeva.storeInt(key ?: "", value)
      }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor =
      this.apply {
        sp.mKeva.storeLong(key ?: "", value)
      }

    /**
     * A null value is passed to sp.putString as the empty string.
     */
    override fun putString(key: String?, value: String?): SharedPreferences.Editor = this.apply { sp.putString(key ?: "", value ?: "") }

    /**
     * A null set is stored as an empty mutable set.
     */
    override fun putStringSet(
      key: String?,
      values: MutableSet<String>?
    ): SharedPreferences.Editor = this.apply { sp.mKeva.storeStringSet(key ?: "", values ?: mutableSetOf()) }
  }
}
