/*
 * Hands out SpWrapper stores by name. Keva is given a context once, before the first store opens;
 * later calls skip that setup and only build a wrapper.
 */
package com.fenrozo.common.utility.kv

import android.content.Context
import com.bytedance.keva.KevaBuilder
import com.fenrozo.common.utility.context.BaseApplication

/**
 * Opens the named key-value stores; the first call hands the application context to Keva.
 */
object KeyValueStoreFactory {

    /**
     * Volatile, so the double-checked lock in create sees a flag that another thread has already
     * set.
     */
    @Volatile
    private var initialized = false

    @JvmStatic
    fun create(context: Context, name: String): SpWrapper {
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    KevaBuilder.getInstance().setContext(context)
                    initialized = true
                }
            }
        }
        return SpWrapper(context, name)
    }

    @JvmStatic
    @JvmOverloads
    fun getSpWrapper(context: Context = BaseApplication.instance, fileName: String): SpWrapper =
        create(context, fileName)
}
