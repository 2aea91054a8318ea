/*
 * Extends the base view styling with text attributes for TextView targets; fields left at zero or
 * null leave the view's own value untouched.
 */
package app.ui.style

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

open class TextStyle : ViewStyle() {
    var gravity = 0
    var textSize = 0
    private var textColor = 0
    var textColorRes = 0
    var ellipsize: TextUtils.TruncateAt? = null
    var maxLines = 0
    var lineSpacingExtra = 0f
    private var lineSpacingMultiplier = 1f
    private var isBold = false

    fun setTextColor2(color: Int) {
        textColor = color
    }

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        this.lineSpacingMultiplier = lineSpacingMultiplier
    }

    fun setBold(bold: Boolean) {
        isBold = bold
    }

    override fun applyTo(view: View, forceApply: Boolean): Boolean {
        if (super.applyTo(view, forceApply) && view is TextView) {
            if (textSize > 0) view.textSize = textSize.toFloat()
            if (0 != gravity) view.gravity = gravity
            // A colour resource takes precedence over the raw textColor, and a raw colour of zero
            // is treated as unset.
            if (0 != textColorRes) view.setTextColor(view.resources.getColorStateList(textColorRes)) else if (0 != textColor) view.setTextColor(textColor)
            if (maxLines > 0) view.maxLines = maxLines
            if (ellipsize != null) view.ellipsize = ellipsize
            // Line spacing and boldness are always written, so a style with default values resets
            // the spacing to extra 0 and multiplier 1 and clears bold.
            view.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)

            val paint = view.paint
            paint.isFakeBoldText = isBold
            // A null typeface with a style selects the default family, so any custom font already
            // on the view is replaced.
            view.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        return super.applyTo(view, forceApply)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): TextStyle {
        return super.clone() as TextStyle
    }
}
