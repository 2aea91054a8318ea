/*
 * Shows the app-log URL list as one short toast, with each entry followed by a space, so an empty
 * list shows an empty toast.
 */
package com.fenrozo.business.debug

import app.toast.ToastUtil
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.data.applog.service.IAppLogService

object LogUrlListAction: () -> Unit {
    override fun invoke() {
        val builder = StringBuilder()
        IAppLogService.getLogUrlList().forEach {
            builder.append(it)
            builder.append(" ")
        }
        ToastUtil.showShort(BaseApplication.companion.application, builder.toString(), 1)
    }
}
