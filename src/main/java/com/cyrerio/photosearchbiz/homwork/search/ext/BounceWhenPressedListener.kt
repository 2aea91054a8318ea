/*
 * Calls the wrapped click listener with the stored target view instead of the argument, and does
 * nothing if the listener is null.
 */
package com.cyrerio.photosearchbiz.homwork.search.ext

import android.view.View

class BounceWhenPressedListener(
    private val target: View, private val onClick: View.OnClickListener?
) : (View) -> Unit {

    override fun invoke(v: View) {
        onClick?.onClick(target)
    }
}
