package lib.app.business.debug

import android.view.View
import android.widget.TextView
import com.belnodex.edu.ei.R
import com.fenrozo.business.debug.DebugClickItem
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder

/**
 * Binds a DebugClickItem to debug_click_item_layout: the label, and a click on the row runs the
 * item's action.
 */
class DebugClickPresenter(view: View) : AllFeedViewHolder<DebugClickItem>(view) {

    override fun onItemBound(item: DebugClickItem?) {
        item ?: return
        itemView.findViewById<TextView>(R.id.debug_click_text).text = item.text
        itemView.setOnClickListener { item.clickAction() }
    }
}
