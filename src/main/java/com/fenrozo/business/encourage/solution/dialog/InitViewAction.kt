package com.fenrozo.business.encourage.solution.dialog

import android.view.View

import kotlin.jvm.internal.Lambda

// Click handler created in the dialog's initView.
internal class InitViewAction(private val dialog: AnswerUploadDialog) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * Ignores the clicked view; every click just forwards to the dialog's upload handler.
     */
    override fun invoke(view: View) {
        dialog.onUploadClick()
    }
}
