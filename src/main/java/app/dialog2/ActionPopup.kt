/*
 * Shows a popup with an optional title and one option text, and an arrow that points at an anchor
 * view. Builder holds the texts, the actions and the default margins. Builder.show creates the
 * popup and picks which arrow to show. It then measures the content and clamps its left edge
 * between the screen margins. Finally it slides the arrow back under the anchor's centre and shows
 * the popup at window coordinates.
 */
package app.dialog2

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.util.ScreenUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import kotlinx.android.extensions.LayoutContainer

class ActionPopup(context: Context, val builder: Builder) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.context_popup_common, null, false), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), LayoutContainer {

    override val containerView: View
        get() = contentView

    // The views of context_popup_common (the synthetic view properties of the old Android
    // extensions plugin, which Kotlin 2 no longer has).
    private val title: TextView get() = contentView.findViewById(R.id.title)
    /**
     * Each of these getters runs findViewById on every access.
     */
    private val option: TextView get() = contentView.findViewById(R.id.option)
    private val down_arrow: View get() = contentView.findViewById(R.id.down_arrow)
    private val up_arrow: View get() = contentView.findViewById(R.id.up_arrow)

    /**
     * With focusable and outside-touchable both set, a touch outside the popup dismisses it.
     */
    init {
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // bindText hides a view that gets neither text nor a resource id, so a Builder with no
        // title shows only the option.
        title.bindText(builder.title, builder.titleRes)
        option.bindText(builder.optionText, builder.optionRes)
        // The option action runs before any dismissal, and dismissOnOption = false keeps the popup
        // open after a click.
        option.setOnClickListener {
            builder.optionAction?.invoke()
            if (builder.dismissOnOption) {
                dismiss()
            }
        }
        // This runs on every dismissal, whether it comes from an outside touch or from the option
        // click.
        setOnDismissListener {
            builder.dismissAction?.invoke()
        }
    }

    /**
     * Non-empty text takes priority over the resource id; -1 means no resource was given.
     */
    private fun TextView.bindText(text: CharSequence?, @StringRes res: Int) {
        when {
            !text.isNullOrEmpty() -> this.text = text
            res != -1 -> setText(res)
            else -> this.visibility = View.GONE
        }
    }

    /**
     * TOP places the popup above the anchor, so the down arrow is shown pointing at it; BOTTOM
     * shows the up arrow.
     */
    private fun setArrowOrientation(orientation: Orientation) {
        down_arrow.visibility = if (orientation == Orientation.TOP) View.VISIBLE else View.GONE
        up_arrow.visibility = if (orientation == Orientation.BOTTOM) View.VISIBLE else View.GONE
    }

    /**
     * x is measured from the popup's left edge; the margin subtracts half of the arrow's
     * layout-param width, e.g. x = 100 and width 24 give leftMargin 88.
     */
    fun updateArrowPosition(x: Int) {
        val arrow = if (down_arrow.isVisible) {
            down_arrow
        } else {
            up_arrow
        }
        arrow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = x - width / 2
        }
    }

    enum class Orientation {
        TOP, BOTTOM
    }

    /**
     * 弹窗构造器
     */
    class Builder {
        var title: CharSequence? = null
        @StringRes var titleRes: Int = -1
        var optionText: CharSequence? = null
        @StringRes var optionRes: Int = -1
        var optionAction: (() -> Unit)? = null
        var dismissOnOption = true
        var dismissAction: (() -> Unit)? = null

        /**
         * Converts 20 dp to pixels, e.g. 60 px at density 3.
         */
        val edgeMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, BaseApplication.instance.resources.displayMetrics).toInt()
        val arrowMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, BaseApplication.instance.resources.displayMetrics).toInt()

        @JvmOverloads
        fun show(view: View, preferOrientation: Orientation = Orientation.TOP, topMargin: Int = arrowMargin, rightMargin: Int = edgeMargin): ActionPopup {
            val offsetLocation = intArrayOf(0, 0)
            // Fills offsetLocation with the anchor's x and y in window coordinates.
            view.getLocationInWindow(offsetLocation)
            val popup = ActionPopup(view.context, this)
            popup.setArrowOrientation(preferOrientation)

            // 弹窗自适应x坐标，不超过右边界且不小于左边界
            // 锚点控件中心 - 弹窗控件中心则位置是弹窗左边距
            popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Anchor centre minus half the popup width, e.g. anchor x 300, width 100, popup 400
            // gives 300 + 50 - 200 = 150.
            val leftMargin = offsetLocation[0] + view.width / 2 - popup.contentView.measuredWidth / 2
            // 右侧余白
            val rightEdge = ScreenUtils.getScreenWidth(view.context) - rightMargin
            // The lower bound reuses rightMargin, so both sides keep the same gap; e.g. screen
            // 1080 and margin 60 allow left edges from 60 to 1020 - 400 = 620. coerceIn throws if
            // the popup is wider than the space between the margins.
            val adjustedLeft = leftMargin.coerceIn(rightMargin, rightEdge - popup.contentView.measuredWidth)
            // 更新箭头的位置
            popup.updateArrowPosition(offsetLocation[0] + view.width / 2 - adjustedLeft)

            // 弹窗自适应y坐标
            val adjustedTop = when (preferOrientation) {
                // 上方预留空间
                Orientation.TOP -> offsetLocation[1] - popup.contentView.measuredHeight - topMargin
                // 底部预留空间
                Orientation.BOTTOM -> offsetLocation[1] + view.height + topMargin
            }

            // NO_GRAVITY makes the x and y values absolute window positions of the popup's
            // top-left corner. For TOP, y is the anchor's top minus the popup height and
            // topMargin.
            popup.showAtLocation(view, Gravity.NO_GRAVITY, adjustedLeft, adjustedTop)
            // The popup is returned so the caller can dismiss it or move its arrow later.
            return popup
        }
    }
}
