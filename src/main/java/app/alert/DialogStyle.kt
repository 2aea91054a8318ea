package app.alert

import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * The clone is shallow, so copies share the same background Drawable instance.
 */
class DialogStyle : Cloneable {
    var background: Drawable? = null
    var width: Int = 0
    var height: Int = 0
    var contentRatio = 0.0f
    // Within 0..1 a fraction of the screen height, otherwise a pixel value
    var topMaxRatio = 0f
    var bottomMaxRatio = 0f
    var titleBottomMargin = 0
    var gravity = Gravity.CENTER
    var dimAmount = 0f

    public override fun clone(): DialogStyle {
        return super.clone() as DialogStyle
    }

}
