/*
 * Shows a tooltip popup next to an anchor view, with an arrow pointing at the anchor. Builder
 * holds the text, string resource and dismiss callback. Its show method inflates a TipPopup,
 * measures the content and places it above or below the anchor. It keeps the popup inside the
 * horizontal screen margins, then moves the arrow so it stays over the anchor's center.
 * setArrowOrientation must run before updateArrowPosition, because the latter adjusts whichever
 * arrow is visible.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.util.ScreenUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import kotlinx.android.extensions.LayoutContainer

@SuppressLint("InflateParams")
class TipPopup(context: Context, val builder: Builder) : PopupWindow(LayoutInflater.from(context).inflate(R.layout.studyroom_tip_popup, null, false), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), LayoutContainer {

    /**
     * LayoutContainer uses the popup's inflated content as its root for view lookups.
     */
    override val containerView: View
        get() = contentView

    init {
        isOutsideTouchable = true
        isTouchable = true
        // The popup takes focus and receives touches outside its own bounds.
        isFocusable = true

        val tipTxv = contentView.findViewById<UHDITextView>(R.id.tip_txv)
        tipTxv.setTipText(builder.text, builder.textResId)

        // The Builder's callback runs on every dismissal, whatever triggered it.
        setOnDismissListener {
            builder.dismissAction?.invoke()
        }
    }

    /**
     * Non-empty text takes priority. Otherwise the resource is used unless it is the -1 sentinel.
     * If both are absent, the view keeps its layout text.
     */
    fun AppCompatTextView.setTipText(text: CharSequence?, resId: Int) {
        if (text.isNullOrEmpty()) {
            if (resId != -1) setText(resId)
        } else {
            setText(text)
        }
    }

    /**
     * TOP means the popup sits above the anchor, so its down arrow is shown. BOTTOM shows the up
     * arrow.
     */
    fun setArrowOrientation(orientation: Orientation) {
        val downArrow = contentView.findViewById<View>(R.id.down_arrow)
        downArrow.isVisible = orientation == Orientation.TOP

        val upArrow = contentView.findViewById<View>(R.id.up_arrow)
        upArrow.isVisible = orientation == Orientation.BOTTOM
    }

    fun updateArrowPosition(offset: Int) {
        val downArrow = contentView.findViewById<View>(R.id.down_arrow)
        // The down arrow's visibility decides which arrow gets moved.
        val activeArrow = contentView.findViewById<View>(if (downArrow.isVisible) R.id.down_arrow else R.id.up_arrow)
        activeArrow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // offset is the anchor center relative to the popup's left edge, and half the width
            // from the arrow's layout params is subtracted. For example, offset 100 with width 24
            // gives a leftMargin of 88.
            leftMargin = offset - width / 2
        }
    }

    class Builder {
        /**
         * 20dp and 8dp are converted to pixels with the application's display metrics.
         */
        val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, BaseApplication.instance.resources.displayMetrics).toInt()
        val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, BaseApplication.instance.resources.displayMetrics).toInt()
        @StringRes
        var textResId = -1
        var text: CharSequence? = null
        var dismissAction: (() -> Unit)? = null

        @JvmOverloads
        fun show(
                view: View,
                preferOrientation: Orientation = Orientation.TOP,
                verticalMargin: Int = this.verticalMargin,
                horizontalMargin: Int = this.horizontalMargin
        ): TipPopup {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val popup = TipPopup(view.context, this)
            popup.setArrowOrientation(preferOrientation)
            // measure(0, 0) passes unspecified specs for both axes, so the measured size is the
            // content's natural size before showing.
            popup.contentView.measure(0, 0)
            // Center the popup over the anchor, kept within the horizontal screen margins
            val x: Int = (location[0] + view.width / 2 - popup.contentView.measuredWidth / 2).coerceIn(horizontalMargin, ScreenUtils.getScreenWidth(view.context) - horizontalMargin - popup.contentView.measuredWidth)
            // Example: an anchor at x 500 with width 200 has its center at 600. A popup 300 wide
            // gives x 450, within 60..720 on a 1080 screen with 60 margins, so the arrow offset is
            // 150.
            popup.updateArrowPosition(location[0] + view.width / 2 - x)
            val y = when (preferOrientation) {
                // The popup's bottom edge sits verticalMargin above the anchor's top. The BOTTOM
                // case puts its top edge verticalMargin below the anchor's bottom.
                Orientation.TOP -> location[1] - popup.contentView.measuredHeight - verticalMargin
                Orientation.BOTTOM -> location[1] + view.height + verticalMargin
            }
            // The coordinates come from getLocationInWindow and are applied with NO_GRAVITY.
            popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
            return popup
        }
    }

    /**
     * show uses the requested side as given and does not switch it.
     */
    enum class Orientation {
        TOP, BOTTOM
    }
}
