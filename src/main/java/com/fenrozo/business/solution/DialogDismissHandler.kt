/*
 * Click handler for the upload-answer tutor dialog: the tv_i_known and iv_close views both call
 * beforeDismiss and then dismiss, and clicks on any other view id are ignored.
 */
package com.fenrozo.business.solution

import android.view.View
import app.search.core.homework.camera.ui.dialog.UploadAnswerTutorDialog
import com.belnodex.edu.ei.R

class DialogDismissHandler(val dialog: UploadAnswerTutorDialog): (View) -> Unit {
    override fun invoke(view: View) {
        when (view.id) {
            R.id.tv_i_known -> {
                dialog.beforeDismiss()
                dialog.dismiss()
            }
            R.id.iv_close -> {
                dialog.beforeDismiss()
                dialog.dismiss()
            }
        }
    }
}
