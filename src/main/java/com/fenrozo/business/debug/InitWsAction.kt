package com.fenrozo.business.debug

import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.push.IPushService
import f.g.o.a.b

object InitWsAction: () -> Unit {
    override fun invoke() {
        // Uses the current session id and a fixed wss endpoint. Nothing here reads ws_url from the
        // store.
        b.b(IPushService::class.java).initWs(
            BaseApplication.getApplication(),
            b.b(
                ILoginService::class.java
            ).getSessionId(BaseApplication.getApplication()),
            "wss://push.example/ws/v2"
        )
    }
}
