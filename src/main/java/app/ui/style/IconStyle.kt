/*
 * Adds an optional ImageView scale type on top of the base view styling.
 */
package app.ui.style

import android.view.View
import android.widget.ImageView

class IconStyle : ViewStyle() {
    var scaleType: ImageView.ScaleType? = null

    override fun applyTo(view: View, forceApply: Boolean): Boolean {
        val success = super.applyTo(view, forceApply)
        // The scale type is set only when base styling ran, a type was given and the view is an
        // ImageView; the base result is returned in every case.
        if (success && scaleType != null && view is ImageView) {
            view.scaleType = scaleType
        }
        return success
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): IconStyle {
        return super.clone() as IconStyle
    }
}
