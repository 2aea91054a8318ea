/*
 * Builds the non-closeable two-button dialog shown when a new reservation conflicts with an
 * existing one. The message is left unset here because ProfileFragment fills it in on each use.
 */
package com.fenrozo.business.profile

import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog
import com.belnodex.edu.ei.R
import app.common.getAppString

/**
 * 替换预约弹窗
 */
internal object ReplaceRoomDialogFactory : () -> UHDIDialog {

    override fun invoke(): UHDIDialog {
        val model = UHDIDialog.UHDIDialogModel()
        model.setCloseable(false)
        model.setTitle(R.string.profile_history_room_replace_dialog_title.getAppString())
        model.setLeftText(R.string.profile_history_room_replace_dialog_left_btn.getAppString())
        model.setRightText(R.string.profile_history_room_replace_dialog_right_btn.getAppString())
        return model.createDialog()
    }
}
