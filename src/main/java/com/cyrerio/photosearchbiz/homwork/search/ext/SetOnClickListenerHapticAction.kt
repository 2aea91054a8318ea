/*
 * Runs the supplied no-argument callback, then plays long-press haptic feedback on the stored
 * target view rather than the clicked one.
 */
package com.cyrerio.photosearchbiz.homwork.search.ext

import android.view.HapticFeedbackConstants
import android.view.View

class SetOnClickListenerHapticAction(val target : View, val onClick : ()->Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick()
        target.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
