/*
 * Pairs an Intent with a mutable, nullable host, and can be passed wherever a (View) -> Unit
 * callback is expected.
 */
package com.fenrozo.common.uistandard.imageview

import android.content.Intent
import android.view.View
import app.common.ui.kit.images.OriginalQuestionHost

class OriginalQuestionViewInitAction1(
    owner: OriginalQuestionHost?,
    val intent: Intent,
) : (View) -> Unit {
    // Never assigned, so invoking this action always fails
    var host: OriginalQuestionHost? = null

    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
