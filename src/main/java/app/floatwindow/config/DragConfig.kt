package app.floatwindow.config

import android.view.View
import app.floatwindow.FloatOrientation
import app.floatwindow.FloatPosition
import com.fenrozo.common.uistandard.floatwindow.StickModel

/**
 * How a DragView is placed and dragged: where it starts (an explicit position, else a gravity
 * with an offset and margins, in dp), how it snaps on release (dragMode), and the drag state the
 * touch helper keeps while a finger or an animation moves the view.
 */
class DragConfig {
    /** (-1, -1): no stored position; the view is placed from floatPosition, offset and margins. */
    var position: Pair<Int, Int> = Pair(-1, -1)
    var floatPosition: FloatPosition = FloatPosition.START_TOP
    var offset: Pair<Int, Int> = Pair(0, 0)

    /** The gap kept from the edges on both axes, used when margins is (0, 0). */
    var margin: Int = 0
    var margins: Pair<Int, Int> = Pair(0, 0)
    var dragMode: StickModel = StickModel.NONE

    var isEnabled: Boolean = true
    var isLocked: Boolean = false
    var isDragging: Boolean = false
    var isAnimating: Boolean = false

    // A float window built from this config (FloatWindowHelper, FloatManager, FloatView): its
    // content (a layout, else a view), size in dp (0: wrap the content), the screen it is placed
    // on, its tag (one float per tag), whether it comes back where it was last, the orientation it
    // follows, the permission dialog's set-up and the call that binds the content once inflated.
    var layoutId: Int = 0
    var contentView: View? = null
    var size: Pair<Int, Int> = Pair(0, 0)
    var displayWidth: Int = 0
    var displayHeight: Int = 0
    var floatTag: String? = null
    var isRememberPosition: Boolean = false
    var orientation: FloatOrientation = FloatOrientation.ORIENTATION_SENSOR
    var permissionDialogBuilder: ((PermissionDialogConfig) -> Unit)? = null
    var onBind: ((View) -> Unit)? = null

    /** Places the float at a remembered position. */
    fun setLocation(location: Pair<Int, Int>) {
        position = location
    }

    /**
     * The view takes its touches while it can be dragged; otherwise they pass on.
     */
    fun consumeTouchEvent(): Boolean = isEnabled && !isLocked
}
