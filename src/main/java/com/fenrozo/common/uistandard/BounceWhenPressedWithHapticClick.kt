/*
 * Forwards clicks to the optional listener with pressedView, then always plays haptic feedback on
 * pressedView.
 */
package com.fenrozo.common.uistandard

import android.view.View

internal class BounceWhenPressedWithHapticClick(
    private val pressedView: View,
    private val onClick: View.OnClickListener?
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick?.onClick(pressedView)
        pressedView.hapticFeedback()
    }
}
