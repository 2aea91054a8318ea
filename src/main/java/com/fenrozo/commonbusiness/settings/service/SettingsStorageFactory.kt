/*
 * Supplies settings storage backed by a key-value store named after the storage key, created
 * lazily on first use.
 */
package com.fenrozo.commonbusiness.settings.service

import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.kv.KeyValueStoreFactory
import com.fenrozo.common.utility.kv.SpWrapper

import com.platform.settings.core.api.storage.Storage
import com.platform.settings.core.api.storage.StorageFactory

class SettingsStorageFactory: StorageFactory {
    /**
     * The flag is ignored, so both overloads give the same storage.
     */
    override fun create(storageKey: String, flag: Boolean): Storage {
        return create(storageKey)
    }

    override fun create(storageKey: String): Storage {
        return object : Storage {
            private val sp: SpWrapper by lazy {
                KeyValueStoreFactory.create(BaseApplication.getContext(), storageKey)
            }

            override fun contains(key: String?): Boolean {
                // A null key is looked up as the empty string.
                return sp.contains(key ?: "")
            }

            override fun getString(key: String?): String? {
                // A missing key returns an empty string rather than null.
                return sp.sharedPreferences.getString(key ?: "", "")
            }

            override fun putString(key: String?, value: String?) {
                if (key != null) {
                    sp.putString(key ?: "", value ?: "")
                }
            }

            /**
             * Does nothing, so whether a write persists depends on putString alone.
             */
            override fun apply() {
                //do-nothing
            }

        }
    }
}
