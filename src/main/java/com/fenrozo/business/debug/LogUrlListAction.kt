package com.fenrozo.business.debug

import com.fenrozo.common.base.log.Logger2
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.data.applog.service.IAppLogService

object LogUrlListAction: () -> Unit {
    override fun invoke() {
        val builder = StringBuilder()
        // Each URL is followed by a space, so [a, b] becomes "a b ", and an empty list shows "".
        IAppLogService.getLogUrlList().forEach {
            builder.append(it)
            builder.append(" ")
        }
        Logger2.show(BaseApplication.getApplication(), builder.toString(), 1)
    }
}
