package com.cyrerio.photosearchbiz.homwork.search.ext

import android.view.View

class BounceWhenPressedItemListener(private val target: View, private val onClick: View.OnClickListener?) :
    (View) -> Unit {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun invoke(v: View) {
        // The listener always receives target, never the view that was clicked.
        onClick?.onClick(target)
    }

}
