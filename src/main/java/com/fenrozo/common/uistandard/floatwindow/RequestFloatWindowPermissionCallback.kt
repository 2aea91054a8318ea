/*
 * Serves as the (Boolean) -> Unit result handler for a float-window permission request. A grant
 * calls show() on the held FloatWindowBuilder, and a denial shows a failure toast through the
 * application context.
 */
package com.fenrozo.common.uistandard.floatwindow

import app.common.ui.kit.floating.FloatWindowBuilder
import app.common.ui.kit.toast.ToastUtils
import com.fenrozo.common.utility.context.BaseApplication

class RequestFloatWindowPermissionCallback(
    val builder: FloatWindowBuilder
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            builder.show()
        } else {
            ToastUtils.show(BaseApplication.INSTANCE.getAppContext(), "悬浮窗权限开启失败,请稍后再试")
        }
    }

}
