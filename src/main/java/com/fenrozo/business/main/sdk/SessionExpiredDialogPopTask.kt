/*
 * Shows a session-expired dialog as a popup task with a fixed priority of 100 that is never
 * blocking and may show for any trigger. The dialog cannot be cancelled. Its negative button only
 * dismisses it, while its positive button calls login on the ILoginService from `b.b` for the
 * current activity and then dismisses.
 */
package com.fenrozo.business.main.sdk

import androidx.fragment.app.FragmentActivity

import app.core.base.ui.popup.PopupTask
import app.core.base.widget.dialog.CommonDialog
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R

import f.g.o.a.b

/**
 * 文件用法描述：1、登录态过期 2、弹窗
 */
class SessionExpiredDialogPopTask(private val currentActivity: FragmentActivity) : PopupTask {
    override val key: String = "session_expired_dialog_poptask"
    /**
     * Set to 100 and only read by priority(); no code in this class changes it.
     */
    private var priority = 100

    override fun priority() = priority

    override fun show(popupTaskCallback: (PopupTask, Boolean) -> Unit) {
        with(CommonDialog()) {
            // With cancel turned off, the two buttons are the ways to close the dialog.
            enableCancel(false)
            setTitleAndContent(
                BaseApplication.instance.getString(R.string.main_cn_session_expired_dialog_title),
                R.string.main_cn_session_expired_dialog_content
            )
            setNegativeButton(R.string.main_cn_session_expired_dialog_negative_text) {
                dismiss()
            }
            setPositiveButton(R.string.main_cn_session_expired_dialog_positive_text) {
                // Login is started from currentActivity before the dialog goes away.
                b.b(ILoginService::class.java).login(currentActivity)
                dismiss()
            }
            show(currentActivity.supportFragmentManager, "")
        }
    }

    /**
     * Ignores both trigger and shownTasks, so the task is eligible every time it is asked.
     */
    override fun canShow(trigger: String, shownTasks: List<String>) = true

    override fun isBlocking() = false
}
