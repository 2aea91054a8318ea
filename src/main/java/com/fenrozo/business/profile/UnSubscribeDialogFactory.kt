/*
 * Builds the non-closeable confirmation dialog for cancelling a reservation, with fixed title,
 * message and button texts. ProfileFragment creates it once and sets a new callback each time it
 * is shown.
 */
package com.fenrozo.business.profile

import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog
import com.belnodex.edu.ei.R
import app.common.getAppString

/**
 * 取消预约弹窗
 */
internal object UnSubscribeDialogFactory : () -> UHDIDialog {

    override fun invoke(): UHDIDialog {
        val model = UHDIDialog.UHDIDialogModel()
        model.setCloseable(false)
        model.setTitle(R.string.profile_history_room_unsubscribe_dialog_title.getAppString())
        model.setMessage(R.string.profile_history_room_unsubscribe_dialog_content.getAppString())
        model.setLeftText(R.string.profile_history_room_unsubscribe_dialog_left_btn.getAppString())
        model.setRightText(R.string.profile_history_room_unsubscribe_dialog_right_btn.getAppString())
        return model.createDialog()
    }
}
