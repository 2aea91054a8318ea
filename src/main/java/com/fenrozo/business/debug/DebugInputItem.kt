package com.fenrozo.business.debug

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.belnodex.edu.ei.R
import lib.app.business.debug.DebugInputPresenter
import lib.app.base.list.adapter.BaseItem
import lib.app.base.list.adapter.PresenterCreator
import lib.app.base.list.adapter.holder.PresenterHolder

/**
 * Debug list row with a label, initial text, and a callback that receives the AppCompatEditText.
 */
class DebugInputItem(val text: CharSequence, val content: String, val inputAction: (editText: AppCompatEditText) -> Unit) : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<DebugInputItem> = object : PresenterCreator<DebugInputItem> {
            override fun createView(parentViewGroup: ViewGroup): View?  = null

            override fun createHolder(view: View): PresenterHolder<DebugInputItem> = DebugInputPresenter(view)
            override val layoutId: Int
                get() = R.layout.debug_input_item_layout
        }
    }

    /**
     * Never reports equal contents, so no two rows count as unchanged.
     */
    override fun areContentsTheSame(other: Any?): Boolean = false

}
