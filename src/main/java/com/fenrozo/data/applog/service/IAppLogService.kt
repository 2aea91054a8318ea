package com.fenrozo.data.applog.service

import com.ss.android.common.applog.TeaAgent

/**
 * What the app asks of the AppLog SDK it started (app.startup.AppLogInitializer): the log server
 * URLs its events are sent to.
 */
object IAppLogService {

    /**
     * The send URLs of the config TeaAgent was started with, in their order; empty before the SDK
     * is started (AppLogInitializer starts it only with a network) and with the library's own set.
     */
    fun getLogUrlList(): List<String> = TeaAgent.getConfig()?.urlConfig?.sendUris?.toList() ?: emptyList()
}
