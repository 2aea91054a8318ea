/*
 * Describes a debug list row made of a label and a click callback. The companion's creator gives
 * the debug_click_item_layout resource id and wraps each view in a DebugClickPresenter.
 */
package com.fenrozo.business.debug

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.belnodex.edu.ei.R
import lib.app.business.debug.DebugClickPresenter
import app.feed.component.BaseItem
import app.feed.component.ViewHolderFactory as PresenterCreator
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder as PresenterHolder

class DebugClickItem(val text: CharSequence, val clickAction: () -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<DebugClickItem> = object : PresenterCreator<DebugClickItem> {
            // Builds no view itself and returns null. The layout for the row is the resource id
            // that getId returns.
            override fun createView(parentViewGroup: ViewGroup): View?  = null

            override fun createViewHolder(view: View): PresenterHolder<DebugClickItem> = DebugClickPresenter(view)
            override fun getId(): Int =
                R.layout.debug_click_item_layout
        }
    }

    /**
     * This always returns false, so the item reports no match with any other object, itself
     * included.
     */
    override fun matches(other: Any?): Boolean = false

}
