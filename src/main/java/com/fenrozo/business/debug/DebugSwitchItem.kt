package com.fenrozo.business.debug

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R
import lib.app.business.debug.DebugSwitchPresenter
import lib.app.base.list.adapter.BaseItem
import lib.app.base.list.adapter.PresenterCreator
import lib.app.base.list.adapter.holder.PresenterHolder

/**
 * Debug list row carrying only a callback that receives the SwitchCompat; it has no label or state
 * of its own.
 */
class DebugSwitchItem(val switchAction: (switchButton: SwitchCompat) -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<DebugSwitchItem> = object : PresenterCreator<DebugSwitchItem> {
            override fun createView(parentViewGroup: ViewGroup): View?  = null


            override fun createHolder(view: View): PresenterHolder<DebugSwitchItem> = DebugSwitchPresenter(view)
            override val layoutId: Int
                get() = R.layout.debug_switch_item_layout
        }
    }

    /**
     * Never reports equal contents, so no two rows count as unchanged.
     */
    override fun areContentsTheSame(other: Any?): Boolean = false

}
