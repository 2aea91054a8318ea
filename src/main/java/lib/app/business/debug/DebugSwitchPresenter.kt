package lib.app.business.debug

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R
import com.fenrozo.business.debug.DebugSwitchItem
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder

/**
 * Binds a DebugSwitchItem to debug_switch_item_layout: the row's action sets the switch's text and
 * state and attaches its listener.
 */
class DebugSwitchPresenter(view: View) : AllFeedViewHolder<DebugSwitchItem>(view) {

    override fun onItemBound(item: DebugSwitchItem?) {
        val switchButton = itemView.findViewById<SwitchCompat>(R.id.debug_switch)
        // A recycled row drops the previous row's listener before the new action sets the state.
        switchButton.setOnCheckedChangeListener(null)
        item?.switchAction?.invoke(switchButton)
    }
}
