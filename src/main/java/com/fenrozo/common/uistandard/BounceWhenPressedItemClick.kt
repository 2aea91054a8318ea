/*
 * Wraps an optional click listener as a View callback that always passes pressedView, not its
 * argument.
 */
package com.fenrozo.common.uistandard

import android.view.View

internal class BounceWhenPressedItemClick(
    private val pressedView: View,
    private val onClick: View.OnClickListener?
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick?.onClick(pressedView)
    }
}
