package app.base.classmate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.belnodex.edu.ei.R

/**
 * A small confirm popover shown beside a view (the friend search page asks with it before an
 * unfollow): a message, a confirm and a cancel button. Either button runs its action and closes it.
 */
class ConfirmPopoverBuilder {
    var message: CharSequence? = null

    var confirmText: CharSequence? = null

    var cancelText: CharSequence? = null

    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    /**
     * Shows the popover at the anchor, moved by placeX/placeY pixels (PopupWindow.showAsDropDown).
     */
    @SuppressLint("InflateParams")
    fun showAt(anchor: View, placeX: Int = 0, placeY: Int = 0): PopupWindow {
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.classmate_confirm_popover, null, false)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        message?.let { content.findViewById<TextView>(R.id.tv_popover_message).text = it }
        confirmText?.let { content.findViewById<TextView>(R.id.tv_popover_confirm).text = it }
        cancelText?.let { content.findViewById<TextView>(R.id.tv_popover_cancel).text = it }
        content.findViewById<TextView>(R.id.tv_popover_confirm).setOnClickListener {
            confirmAction?.invoke()
            popup.dismiss()
        }
        content.findViewById<TextView>(R.id.tv_popover_cancel).setOnClickListener {
            cancelAction?.invoke()
            popup.dismiss()
        }
        popup.showAsDropDown(anchor, placeX, placeY)
        return popup
    }
}

fun build(block: ConfirmPopoverBuilder.() -> Unit): ConfirmPopoverBuilder = ConfirmPopoverBuilder().apply(block)
