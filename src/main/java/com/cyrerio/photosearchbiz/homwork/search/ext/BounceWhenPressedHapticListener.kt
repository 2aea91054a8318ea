/*
 * Runs the wrapped click listener, then plays long-press haptic feedback on the stored target
 * view.
 */
package com.cyrerio.photosearchbiz.homwork.search.ext

import android.view.HapticFeedbackConstants
import android.view.View

class BounceWhenPressedHapticListener(val target: View, val onClick: View.OnClickListener?) : (View) -> Unit {
    override fun invoke(v: View) {
        // Passes target, not the argument v, so the listener always sees the stored view.
        onClick?.onClick(target)
        target.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

}
