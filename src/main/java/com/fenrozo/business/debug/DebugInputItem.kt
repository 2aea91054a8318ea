/*
 * Describes a debug list row with a label, a starting text and a callback that receives the row's
 * AppCompatEditText. The companion's creator pairs the debug_input_item_layout resource id with a
 * DebugInputPresenter for each view.
 */
package com.fenrozo.business.debug

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.belnodex.edu.ei.R
import lib.app.business.debug.DebugInputPresenter
import app.feed.component.BaseItem
import app.feed.component.ViewHolderFactory as PresenterCreator
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder as PresenterHolder

class DebugInputItem(val text: CharSequence, val content: String, val inputAction: (editText: AppCompatEditText) -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<DebugInputItem> = object : PresenterCreator<DebugInputItem> {
            override fun createView(parentViewGroup: ViewGroup): View?  = null

            override fun createViewHolder(view: View): PresenterHolder<DebugInputItem> = DebugInputPresenter(view)
            override fun getId(): Int =
                R.layout.debug_input_item_layout
        }
    }

    /**
     * This always returns false, so no other object, including this item, ever counts as a match.
     */
    override fun matches(other: Any?): Boolean = false

}
