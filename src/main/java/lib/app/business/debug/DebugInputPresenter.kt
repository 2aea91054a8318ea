package lib.app.business.debug

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.belnodex.edu.ei.R
import com.fenrozo.business.debug.DebugInputItem
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder

/**
 * Binds a DebugInputItem to debug_input_item_layout: label, the input prefilled with the item's
 * content, and a confirm button that hands the input to the item's action.
 */
class DebugInputPresenter(view: View) : AllFeedViewHolder<DebugInputItem>(view) {

    override fun onItemBound(item: DebugInputItem?) {
        item ?: return
        val editText = itemView.findViewById<AppCompatEditText>(R.id.debug_input)
        itemView.findViewById<TextView>(R.id.debug_input_label).text = item.text
        editText.setText(item.content)
        itemView.findViewById<View>(R.id.debug_input_confirm).setOnClickListener {
            item.inputAction(editText)
        }
    }
}
