/*
 * Describes a debug list row that holds only a callback, which receives the row's SwitchCompat.
 * The companion's creator gives the debug_switch_item_layout resource id and wraps each view in a
 * DebugSwitchPresenter.
 */
package com.fenrozo.business.debug

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R
import lib.app.business.debug.DebugSwitchPresenter
import app.feed.component.BaseItem
import app.feed.component.ViewHolderFactory as PresenterCreator
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder as PresenterHolder

class DebugSwitchItem(val switchAction: (switchButton: SwitchCompat) -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<DebugSwitchItem> = object : PresenterCreator<DebugSwitchItem> {
            // Builds no view here and returns null. The row's layout is the resource id that getId
            // returns.
            override fun createView(parentViewGroup: ViewGroup): View?  = null


            override fun createViewHolder(view: View): PresenterHolder<DebugSwitchItem> = DebugSwitchPresenter(view)
            override fun getId(): Int =
                R.layout.debug_switch_item_layout
        }
    }

    /**
     * Always false, so the item never matches another object or itself.
     */
    override fun matches(other: Any?): Boolean = false

}
