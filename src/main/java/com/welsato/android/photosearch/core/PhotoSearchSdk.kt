/*
 * Starts the SDK by storing the config in ConfigManager before anything else, so Logger and other
 * readers of ConfigManager.config work, then saving the application and appId and initializing
 * RpcUtils.
 */
package com.welsato.android.photosearch.core

import android.app.Application

import com.bytedance.frameworks.baselib.network.c.e_2
import com.welsato.android.photosearch.core.config.Config
import com.welsato.android.photosearch.core.config.ConfigManager
import com.welsato.android.photosearch.core.config.PhotoSearchManager
import com.welsato.android.photosearch.core.search.RpcUtils

object PhotoSearchSdk {
    const val TAG = "module-photosearch"

    fun init(application: Application, appId: Int, config: Config) {
        ConfigManager.init(config)
        PhotoSearchManager.init(application, appId)
        RpcUtils.init(application)
        // e_2.i() runs on a new background thread, so init returns without waiting for it to
        // finish.
        Thread {
            e_2.i()
        }.start()
    }
}
