/*
 * Adapts a no-argument callback into a view click listener that ignores the view.
 */
package com.fenrozo.common.uistandard.searchbar

import android.view.View

class LeftIconClickHandler(val onClick: () -> Unit) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick()
    }

}
