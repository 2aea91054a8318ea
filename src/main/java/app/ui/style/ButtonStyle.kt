/*
 * Extends the text style with colour and stroke settings for FlatButton views, which are applied
 * only after the inherited text and view styling succeeds.
 */
package app.ui.style

import android.view.View
import com.cyrerio.uikit.flatbutton.FlatButton

class ButtonStyle : TextStyle() {
    var marginRight = 0
    var buttonWidth = 0
    var buttonHeight = 0
    var marginLeft = 0
    var marginTop = 0

    override fun applyTo(view: View, forceApply: Boolean): Boolean {
        // marginLeft, marginTop and marginRight are passed as the normal, pressed and disabled
        // colours, and buttonHeight and buttonWidth as the stroke colour and width; other views
        // get only the inherited styling.
        if (super.applyTo(view, forceApply) && view is FlatButton) {
            view.updateColors {
                it.setNormalColor(marginLeft)
                it.setPressedColor(marginTop)
                it.setDisabledColor(marginRight)
            }.updateStroke {
                it.setStrokeColor(buttonHeight)
                it.setStrokeWidth(buttonWidth.toFloat())
            }
            // The returned result comes from a further call to the parent applyTo, which writes
            // the inherited styling again.
            return super.applyTo(view, forceApply)
        }
        return super.applyTo(view, forceApply)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ButtonStyle {
        return super.clone() as ButtonStyle
    }
}
