/*
 * Builds a Dialog for an AlertConfig. createDialog sets the layout and then fills it in a fixed
 * order: content, buttons, stubs, and finally size and background. Every style falls back to
 * DialogStyle2.defaults when alert.onShow is null. Button, close and link clicks are routed back
 * into the alert. Buttons report the indexes 1, 2 and 4, and the close view reports 8. When
 * dispatchAction does not return true, alert.show() is called.
 */
package app.alert

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.ui.style.IconStyle
import app.ui.style.TextStyle
import app.ui.style.ViewStyle
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.widget.widgetlayout.layout.ColumnLayout
import com.cyrerio.uikit.widget.widgetlayout.layout.WidgetLayout

class DialogBuilder {
    fun createDialog(activity: Activity, alert: AlertConfig): Dialog? {
        return Dialog(activity, alert.style).also {
            it.setContentView(alert.getLayoutRes())
            alert.applyResources(activity)
            bindContent(it, alert)
            applyButtons(it, alert)
            applyStubs(it, alert, alert.gravityOrNone)
            // Runs last, after every view has been bound and the stubs inflated.
            applyStyle(it, alert.onShow?.windowStyle ?: DialogStyle2.defaults.defaultWindowStyle)
        }
    }

    fun applyStyle(dialog: Dialog, style: DialogStyle) {
        val contentView: WidgetLayout = dialog.findViewById(R.id.contentView)
        val contentLayout: WidgetLayout = dialog.findViewById(R.id.alert_content)
        // With heightPixels 2000, a ratio of 0.6 gives 1200 px and a ratio of 900 gives 900 px.
        // Exactly 1 means the full screen height, not 1 pixel.
        with(contentView.resources) {
            // Values within 0..1 are a fraction of the screen height, other values are pixels
            val topMaxHeight =
                if (style.topMaxRatio in 0f..1f)
                    displayMetrics.heightPixels * style.topMaxRatio
                else style.topMaxRatio
            val bottomMaxHeight =
                if (style.bottomMaxRatio in 0f..1f)
                    displayMetrics.heightPixels * style.bottomMaxRatio
                else style.bottomMaxRatio

            // Zero or negative values leave the view without a height cap.
            if (topMaxHeight > 0) {
                contentView.setMaxHeight(topMaxHeight.toInt())
            }
            if (bottomMaxHeight > 0) {
                contentLayout.setMaxHeight(bottomMaxHeight.toInt())
            }
        }

        (contentView.parent as? View)?.run {
            // The background goes on the parent of contentView and is only set when the style has
            // one.
            style.background?.run(::setBackground)
        }

        // At 0 the margin from the layout stays unchanged.
        if (style.titleBottomMargin != 0) {
            (contentView.findViewById<View>(R.id.alert_title).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                ViewStyle.toPixels(style.titleBottomMargin)
        }
    }

    fun bindContent(dialog: Dialog, alert: AlertConfig) {
        val close = dialog.findViewById<View>(R.id.alert_close)
        val alertImage = dialog.findViewById<ImageView>(R.id.alert_image)
        val alertTitle = dialog.findViewById<TextView>(R.id.alert_title)
        val alertMessage = dialog.findViewById<TextView>(R.id.alert_message)
        val alertContent = dialog.findViewById<View>(R.id.alert_content)

        // A drawable icon takes precedence over iconRes.
        bindIcon(alertImage, alert.icon, alert.iconRes, alert.onShow?.background ?: DialogStyle2.defaults.defaultBackground)
        bindText(alertTitle, alert.title, alert.onShow?.textStyle ?: DialogStyle2.defaults.defaultCheckedStyle, alert)
        bindText(alertMessage, alert.message, alert.onShow?.borderStyle ?: DialogStyle2.defaults.defaultTextColor, alert)

        // lineCount is known only after layout, so the gravity choice is posted to run later.
        alertMessage.post(TextGravityRunnable(alertMessage))

        if (alertContent.parent is WidgetLayout) {
            // A blank message hides the whole content block. Otherwise it gets 8dp, for example 16
            // px at density 2, but only when it sits in row 0.
            if (alertMessage.text.isBlank()) {
                alertContent.visibility = View.GONE
            } else {
                // 8dp top margin only when the content sits in the first row
                (alertContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    if ((alertContent.parent as WidgetLayout).getRowIndex(alertContent) == 0)
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            alertContent.resources.displayMetrics
                        ).toInt()
                    else 0
            }
        }

        // When isShowDivider() is true, the close view is shown and dispatches action 8.
        if (alert.isShowDivider()) {
            close.visibility = View.VISIBLE
            close.setOnClickListener(CloseClickListener(alert))
        } else {
            close.visibility = View.GONE
        }
    }

    fun bindText(textView: TextView, text: CharSequence, textStyle: TextStyle, alert: AlertConfig) {
        // The style below is applied even when the view is hidden.
        if (text.isBlank()) {
            textView.visibility = View.GONE
        } else {

            // Only text containing both "</a>" and "href=" is parsed as HTML. Other text is shown
            // as given.
            if (text.contains("</a>") && text.contains("href=")) {
                textView.text = linkText(
                    text.toString(),
                    alert
                )
                // Without a LinkMovementMethod, the ClickableSpans would not receive clicks.
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = text
            }

            textView.visibility = View.VISIBLE
        }

        textStyle.applyTo(textView, false)
    }

    fun bindIcon(imageView: ImageView, icon: Drawable?, iconRes: Int, iconStyle: IconStyle) {
        imageView.visibility = when {
            null != icon -> {
                imageView.setImageDrawable(icon)
                View.VISIBLE
            }
            0 != iconRes -> {
                imageView.setImageResource(iconRes)
                View.VISIBLE
            }
            else -> View.GONE
        }

        iconStyle.applyTo(imageView, false)
    }

    fun applyButtons(dialog: Dialog, alert: AlertConfig) {
        val buttonLeft = dialog.findViewById<TextView>(R.id.alert_button_left)
        val buttonMiddle = dialog.findViewById<TextView>(R.id.alert_button_middle)
        val buttonRight = dialog.findViewById<TextView>(R.id.alert_button_right)

        val alertButtons = dialog.findViewById<ColumnLayout>(R.id.alert_buttons)

        val leftRippeStyle = (alert.onShow?.rippleStyle ?: DialogStyle2.defaults.defaultDisabledStyle)
        val middleeRippeStyle = (alert.onShow?.hoverStyle ?: DialogStyle2.defaults.defaultPressedStyle)
        val rightRippeStyle = (alert.onShow?.iconStyle ?: DialogStyle2.defaults.defaultPressedStyle)


        // These must run before bindClick, which decides by the visibility that bindText sets.
        bindText(buttonLeft, alert.buttonLeftText, leftRippeStyle, alert)
        bindText(buttonMiddle, alert.buttonMiddleText, middleeRippeStyle, alert)
        bindText(buttonRight, alert.buttonRightText, rightRippeStyle, alert)

        // Counts the visible buttons. For example, left and right shown gives 2 columns, unless
        // isFlag stacks them in 1.
        var stairs = 0
        stairs += bindClick(buttonLeft, alert, 1)
        stairs += bindClick(buttonMiddle, alert, 2)
        stairs += bindClick(buttonRight, alert, 4)

        if (stairs > 0) {
            alertButtons.setColumnNumber(if (alert.isFlag) 1 else stairs)
            alertButtons.visibility = View.VISIBLE
        } else {
            alertButtons.visibility = View.GONE
            // With no buttons and no stub views, the dialog is made cancelable so it can still be
            // dismissed.
            if (alert.getStubTop() == 0 && alert.getStubBottom() == 0) {
                alert.setCanceledOnTouchOutside(true)
                alert.setCancelable(true)
            }
        }
    }

    fun bindClick(buttonLeft: TextView, alert: AlertConfig, index: Int): Int {
        return if (buttonLeft.visibility == View.VISIBLE) {
            buttonLeft.setOnClickListener(ButtonClickListener(alert, index))
            1
        } else {
            0
        }
    }

    fun applyStubs(dialog: Dialog, alert: AlertConfig, dividerColor: Int) {
        val topStub = dialog.findViewById<ViewStub>(R.id.alert_stub_top)
        val bottomStub = dialog.findViewById<ViewStub>(R.id.alert_stub_bottom)
        val contentCore = dialog.findViewById<WidgetLayout>(R.id.alert_content_core)

        // A ViewStub can be inflated only once. viewClick receives the inflated view, with true
        // for the top stub and false for the bottom one.
        if (alert.getStubTop() != 0) {
            topStub.layoutResource = alert.getStubTop()
            val top = topStub.inflate()
            alert.viewClick?.invoke(alert, top, true)
            // A negative dividerColor leaves the divider offset untouched. contentCore may be
            // absent, hence the safe calls.
            if (dividerColor >= 0) {
                contentCore?.borderDivider?.setTopOffset(ViewStyle.toPixels(dividerColor, 1))
            }
        }

        if (alert.getStubBottom() != 0) {
            bottomStub.layoutResource = alert.getStubBottom()
            val bottom = bottomStub.inflate()
            alert.viewClick?.invoke(alert, bottom, false)
            if (dividerColor >= 0) {
                contentCore?.borderDivider?.setBottomOffset(ViewStyle.toPixels(dividerColor, 1))
            }
        }
    }

    fun linkText(text: String, alert: AlertConfig): CharSequence {
        // Html.fromHtml turns anchors into URLSpans. Each one is swapped for a LinkSpan over the
        // same range and with the same flags, so a click goes to alert.onCancel with the link text
        // and url. getSpans returns an array, so removing spans inside the loop is fine.
        val source = SpannableStringBuilder(Html.fromHtml(text))
        val spans = source.getSpans(0, source.length, URLSpan::class.java)
        spans.forEach { urlSpan ->
            val start = source.getSpanStart(urlSpan)
            val end = source.getSpanEnd(urlSpan)
            val flags = source.getSpanFlags(urlSpan)
            source.removeSpan(urlSpan)
            source.setSpan(
                LinkSpan(source.subSequence(start, end), urlSpan.url, alert),
                start,
                end,
                flags
            )
        }
        return source
    }

    class LinkSpan(val name: CharSequence, val url: String, val alert: AlertConfig) : ClickableSpan() {
        override fun onClick(widget: View) {
            alert.onCancel?.invoke(alert, name, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Link color comes from alert.backgroundColor, and links are underlined only when
            // isAutoDismiss() is true.
            ds.color = alert.backgroundColor
            ds.isUnderlineText = alert.isAutoDismiss()
        }
    }

    private class CloseClickListener(private val alert: AlertConfig) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null result counts the same as false.
            if (alert.dispatchAction(8) != true) {
                alert.show()
            }
        }

    }


    private class ButtonClickListener(private val alert: AlertConfig, private val index: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (alert.dispatchAction(index) != true) {
                alert.show()
            }
        }
    }

    class TextGravityRunnable(private val alertMessage: TextView) : Runnable {
        override fun run() {
            // A message that wraps is aligned to the start; a single line is centered.
            if (alertMessage.lineCount > 1) {
                alertMessage.gravity = Gravity.START
            } else {
                alertMessage.gravity = Gravity.CENTER
            }
        }

    }
}
