/*
 * Starts the push service's websocket with the application context, the current session id from
 * the login service and a fixed wss address. The ws_url that WsUrlEdit saves is not read here.
 */
package com.fenrozo.business.debug

import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.push.IPushService
import app.service.locator.ServiceLocator

object InitWsAction: () -> Unit {
    override fun invoke() {
        ServiceLocator.getService(IPushService::class.java).initWs(
            BaseApplication.companion.application,
            ServiceLocator.getService(
                ILoginService::class.java
            ).getSessionId(),
            "wss://push.example/ws/v2"
        )
    }
}
