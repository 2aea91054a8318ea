package app.floatwindow.config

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

    /**
     * The view takes its touches while it can be dragged; otherwise they pass on.
     */
    fun consumeTouchEvent(): Boolean = isEnabled && !isLocked
}
