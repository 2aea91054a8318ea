/*
 * Shows a small popup above an anchor view, with a title, one tappable option row and a down arrow
 * pointing at the anchor. ProfilePopoverBuilder holds the texts, callbacks and default offsets.
 * Its show() creates the popover, measures it, clamps it horizontally to the screen, places the
 * arrow and displays it. The popover binds the builder's values once, when it is constructed, and
 * fires dismissAction every time it closes.
 */
package app.profile.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.util.ScreenUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_popover.*
import ui.antishake.ViewClickKt.setUnShakeOnClickBlock

@SuppressLint("InflateParams")
class ProfilePopover(
    context: Context,
    val builder: ProfilePopoverBuilder
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.profile_popover, null, false),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
), LayoutContainer {
    /**
     * A focusable window that accepts outside touches closes when the user taps outside it.
     */
    init {
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        title.bindText(builder.titleText, builder.titleRes)
        option_txv.bindText(builder.optionText, builder.optionRes)
        // After the option action runs, dismiss() also triggers the dismiss listener, so
        // dismissAction follows optionClickAction.
        setUnShakeOnClickBlock(option_ll as LinearLayout) {
            builder.optionClickAction?.invoke()
            if (builder.autoDismiss) dismiss()
        }
        setOnDismissListener { builder.dismissAction?.invoke() }
    }

    /**
     * x is the arrow's centre measured from the popup's left edge, and it only lands there if the
     * arrow has a fixed pixel width; for example, with x=100 and a width of 24 the left margin is
     * 88.
     */
    fun setArrowPosition(x: Int) {
        down_arrow.apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = x - layoutParams.width / 2
            this.layoutParams = layoutParams
        }
    }

    /**
     * Non-empty text wins over resId. A resId of -1 means none was set, and in that case the view
     * keeps the text from its layout.
     */
    fun AppCompatTextView.bindText(text: CharSequence?, @StringRes resId: Int) {
        if (text.isNullOrEmpty()) {
            if (resId != -1) {
                setText(resId)
            }
        } else {
            setText(text)
        }
    }

    override val containerView: View
        get() = contentView

    class ProfilePopoverBuilder {
        var titleText: CharSequence? = null

        @StringRes
        var titleRes = -1
            private set

        var optionText: CharSequence? = null

        @StringRes
        var optionRes = -1
            private set

        var optionClickAction: (() -> Unit)? = null

        var dismissAction: (() -> Unit)? = null

        var autoDismiss = true
            private set

        internal val xOffset: Int

        internal val yOffset: Int

        /**
         * Offsets are converted from dp to pixels once. At density 2, xOffset is -24 and yOffset
         * is 16.
         */
        init {
            val displayMetrics =
                BaseApplication.instance.resources.displayMetrics
            xOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -12f, displayMetrics).toInt()
            yOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics).toInt()
        }

        @JvmOverloads
        fun show(
            view: View,
            yOffset: Int = this.yOffset,
            xOffset: Int = this.xOffset,
            startMarginHint: Int? = null,
            endMarginHint: Int? = null
        ): ProfilePopover {
            val array = IntArray(2)
            view.getLocationInWindow(array)
            val appCompatTextView =
                ProfilePopover(view.context, this@ProfilePopoverBuilder)
            // measure(0, 0) asks for the natural size with no limits, so the width and height are
            // known before the popup is shown.
            appCompatTextView.contentView.measure(0, 0)

            // This is the popup's wanted left edge. With endMarginHint it is the anchor centre
            // plus the hint minus 32dp; otherwise the popup is centred on the anchor: with the
            // anchor at 300 and width 100, the centre is 350, and a 200px popup starts at 250.
            val halfClickWidth = if (endMarginHint != null) {
                val xStart = array[0] + view.width / 2 + endMarginHint
                xStart - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32f, BaseApplication.instance.resources.displayMetrics
                ).toInt()
            } else {
                val xStart = array[0] + view.width / 2
                xStart - appCompatTextView.contentView.measuredWidth / 2
            }

            // Keeps the popup between xOffset and the screen width minus xOffset minus its own
            // width. With the default negative offset it may go past the screen edges: a 1080
            // screen, a 200 popup and -24 give the range -24 to 904. coerceIn throws if that range
            // is empty.
            val xStart: Int =
                halfClickWidth.coerceIn(
                    xOffset,
                    ScreenUtils.getScreenWidth(view.context) - xOffset - appCompatTextView.contentView.measuredWidth
                )
            // The arrow's x is measured from the popup's left edge. Without a hint it points at
            // the anchor centre, so 350 - 250 = 100.
            val arrowX = if (startMarginHint != null) {
                val xStartX = startMarginHint + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32f, BaseApplication.instance.resources.displayMetrics
                ).toInt()
                xStartX
            } else {
                array[0] + view.width / 2 - xStart
            }
            appCompatTextView.setArrowPosition(arrowX)
            // The popup's bottom sits yOffset above the anchor's top, then it is moved down by
            // 23dp. For example: 800 - 150 - 16 + 46 = 680 at density 2.
            val yCord: Int =
                array[1] - appCompatTextView.contentView.measuredHeight - yOffset
            appCompatTextView.showAtLocation(
                view,
                0,
                xStart,
                yCord + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 23F, BaseApplication.instance.resources.displayMetrics
                ).toInt()
            )
            // The window is returned so the caller can dismiss it or move its arrow later.
            return appCompatTextView
        }
    }
}
