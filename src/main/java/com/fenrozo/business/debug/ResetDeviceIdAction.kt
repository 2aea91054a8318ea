package com.fenrozo.business.debug

import com.fenrozo.common.utility.context.BaseApplication
import f.t.a.j.d
import java.util.UUID

object ResetDeviceIdAction: () -> Unit {
    override fun invoke() {
        // store a fresh device id, then kill the process
        d.a(BaseApplication.getApplication(), UUID.randomUUID().toString())
        // The kill waits one second on the main handler after the id is stored.
        BaseApplication.mainHandler.postDelayed(ProcessKillTask, 1000)
    }
}
