/*
 * Moves a floating view with the finger and, on release, settles it against a screen edge chosen
 * by the configured drag mode. While the finger moves, onTouchEvent keeps the view inside the
 * screen. On ACTION_UP it passes the final position to moveTo, which gets a target from
 * snapToNearestEdge and then jumps there or animates to it. The edge is chosen from the view's gap
 * to each screen side, and the margins keep it off the edges. The helper writes isDragging and
 * isAnimating on the shared DragConfig, so other code can read the gesture and animation state.
 */
package app.floatwindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.floatwindow.config.DragConfig
import com.fenrozo.common.uistandard.floatwindow.StickModel as DragMode
import app.floatwindow.FloatLogger as Logger
import kotlin.math.min

/**
 * 悬浮窗拖拽帮助类
 */
class DragViewTouchHelper(
    private val context: Context,
    private val config: DragConfig,
    private val view: View,
    private val screenWidth: Int,
    private var screenHeight: Int
) {
    /**
     * Raw screen coordinates of the last touch point, used as the origin for the next move delta;
     * they only advance once a move is actually applied.
     */
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Pixel gaps kept between the snapped view and the left/right and the top/bottom screen edges.
     */
    private var horizontalMargin = 0
    private var verticalMargin = 0
    /**
     * The running snap animation, kept so that a later snap or an immediate move can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        // config.margins gives separate horizontal and vertical dp margins; config.margin is a
        // shared fallback used only when both of those convert to zero, e.g. margins (0,0) and
        // margin 8dp at density 2 give 16px on both axes.
        val margin = dpToPx(context, config.margin.toFloat())
        horizontalMargin = dpToPx(context, config.margins.first.toFloat())
        verticalMargin = dpToPx(context, config.margins.second.toFloat())

        if (horizontalMargin == 0 && verticalMargin == 0) {
            horizontalMargin = margin
            verticalMargin = margin
        }
        Logger.log("DragViewTouchHelper screenWidth:${screenWidth} screenHeight:${screenHeight}")
    }

    fun onTouchEvent(event: MotionEvent) {
        // A disabled or locked config ignores the whole gesture and also clears the dragging flag
        // so a stale true is not left behind.
        if (!config.isEnabled || config.isLocked) {
            config.isDragging = false
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                config.isDragging = false
                // Raw coordinates are used because view.x/y change while the view moves, which
                // would shift view-local event coordinates under the finger.
                touchX = event.rawX
                touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Until dragging starts, the delta is measured from the down point, so small
                // jitters add up until the squared distance reaches 81, e.g. a move of (6,7) gives
                // 85 and starts the drag while (5,5) gives 50 and is ignored.
                val dx = (event.rawX - touchX).toInt()
                val dy = (event.rawY - touchY).toInt()
                // 移动距离不足 9 像素时不算拖动
                if (!config.isDragging && dx * dx + dy * dy < 81) return
                // Once set, later moves skip the threshold check for the rest of the gesture, so
                // every move is applied.
                config.isDragging = true
                val adjustBound = adjustBound(
                    view.x + dx,
                    view.y + dy
                )
                // The new position is clamped so no part of the view leaves the screen during the
                // drag; margins only come into play later when snapping.
                view.x = adjustBound.first
                view.y = adjustBound.second
                touchX = event.rawX
                touchY = event.rawY
            }
            // On release the view snaps from wherever the drag left it, with animation; isDragging
            // keeps its value until the next down event.
            MotionEvent.ACTION_UP -> moveTo(
                true,
                view.x, view.y
            )
        }
    }

    fun cancelAnimation() {
        if (animatorSet != null) {
            // Listeners are removed before cancel so the old set's end callback does not run after
            // cancellation.
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }
    }

    fun moveTo(animate: Boolean, x: Float, y: Float) {
        // The target comes from the view's current gaps to the screen sides, and x and y are kept
        // only on an axis the chosen mode does not pin.
        val displacement: Pair<Int, Int> = snapToNearestEdge(x, y)
        val finalX = displacement.first.toFloat()
        val finalY = displacement.second.toFloat()
        val initX = view.x
        val initY = view.y

        if (!animate) {
            // The removed listener will not clear isAnimating, so the immediate branch clears it
            // itself after stopping any running animation.
            cancelAnimation()
            config.isAnimating = false
            view.x = finalX
            view.y = finalY
        } else {
            // Nothing starts when the view already sits at the target, so isAnimating is not
            // toggled for a no-op.
            if (view.x != finalX || view.y != finalY) {
                cancelAnimation()
                val xAnim: ValueAnimator = ValueAnimator.ofFloat(initX, finalX)
                // Each frame writes the interpolated value straight into view.x or view.y.
                xAnim.addUpdateListener { animation -> view.x = animation.animatedValue as Float }
                val yAnim: ValueAnimator = ValueAnimator.ofFloat(initY, finalY)
                yAnim.addUpdateListener { animation -> view.y = animation.animatedValue as Float }
                animatorSet = AnimatorSet()
                animatorSet!!.playTogether(xAnim, yAnim)
                // Both axes share one accelerating curve over 200 ms, so the view starts slowly
                // and speeds into the edge.
                animatorSet!!.interpolator = AccelerateInterpolator(1.5f)
                animatorSet!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        config.isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        config.isAnimating = false
                    }
                })
                animatorSet!!.duration = 200
                animatorSet!!.start()
            }
        }
    }

    /**
     * 设置 结束时候的x与y坐标
     */
    private fun snapToNearestEdge(x: Float, y: Float): Pair<Int, Int> {
        // The starting values are the given coordinates truncated to whole pixels; any mode not
        // handled below returns them unchanged.
        var finalX = x.toInt()
        var finalY = y.toInt()
        // Gaps between the view's current position and each screen side.
        val rect = getBounds()
        val left = rect.left
        val right = rect.right
        val top = rect.top
        val bottom = rect.bottom
        //决定拖动的模式选择
        when (config.dragMode) {
            // 定死的
            DragMode.LEFT -> {
                // 总是预设到左边
                val displacement: Pair<Int, Int> = snapLeft(
                    finalX, top, finalY,
                    bottom
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.TOP -> {
                // 总是预设到顶边
                val displacement = snapTop(
                    finalY, left,
                    finalX, right
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.RIGHT -> {
                // 总是预设到右边
                val displacement: Pair<Int,Int> = snapRight(
                    finalX, top, finalY, bottom
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.BOTTOM -> {
                // 总是预设到底边
                val displacement = snapBottom(
                    finalY, left,
                    finalX, right
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.HORIZONTAL_AUTO -> {
                // 左右自动
                val displacement = snapHorizontal(
                    finalX, left,
                    right, finalY, top, bottom
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.VERTICAL_AUTO -> {
                // 上下自动
                val displacement = snapVertical(
                    finalY, top,
                    bottom, finalX, left, right
                )
                finalX = displacement.first
                finalY = displacement.second
            }
            DragMode.AUTO -> {
                // 符合最小距离原则
                // 哪边离得近就往哪边靠
                val minX = min(left, right)
                val minY = min(top, bottom)
                // AUTO compares the smallest side gap with the smallest top/bottom gap, e.g. left
                // 30, right 500, top 200 and bottom 900 give 30 < 200, so the view snaps
                // horizontally to the left; equal gaps take the vertical branch.
                if (minX < minY) {
                    val displacement = snapHorizontal(
                        finalX, left,
                        right, finalY, top, bottom
                    )
                    finalX = displacement.first
                    finalY = displacement.second
                } else {
                    val displacement = snapVertical(
                        finalY, top,
                        bottom, finalX, left, right
                    )
                    finalX = displacement.first
                    finalY = displacement.second
                }
            }
            else -> {}
        }
        return Pair(finalX, finalY)
    }

    /**
     * 获取 View 到屏幕四边的距离
     *
     * left = x
     *
     * top = y
     *
     * right = screenWidth - x - view 宽度
     *
     * bottom = screenHeight - y - view 高度
     */
    private fun getBounds(): Rect {
        // The Rect holds four distances rather than a rectangle: with screenWidth 1080, x 100 and
        // width 200, left is 100 and right is 780.
        val rect = Rect()
        rect.left = view.x.toInt()
        rect.right = screenWidth - rect.left - view.width
        rect.top = view.y.toInt()
        rect.bottom = screenHeight - rect.top - view.height
        return rect
    }


    /**
     * 吸附到右边
     */
    private fun snapRight(
        x: Int, top: Int, newY: Int,
        bottom: Int,
    ): Pair<Int, Int> {
        var finalX = x
        var finalY = newY
        // 吸附预设到右边
        finalX = screenWidth - view.width - horizontalMargin
        if (top < verticalMargin) {
            finalY = verticalMargin
        } else if (bottom < verticalMargin) {
            finalY = screenHeight - view.height - verticalMargin
        } else {
            finalY = newY
        }
        return Pair(finalX, finalY)
    }

    /**
     * 获取吸附到顶边的值
     */
    private fun snapTop(y: Int, left: Int, x: Int, right: Int): Pair<Int, Int> {
        var finalX = x
        var finalY = y
        // Top mode pins y to the margin; x only moves when the view is within horizontalMargin of
        // the left or right side.
        finalY = verticalMargin
        if (left < horizontalMargin) {
            finalX = horizontalMargin
        } else if (right < horizontalMargin) {
            finalX = screenWidth - view.width - horizontalMargin
        } else { // 什么也不用做
            finalX = x
        }
        return Pair(finalX, finalY)
    }


    /**
     * 获取底部吸附预设的边
     */
    private fun snapBottom(y: Int, left: Int, x: Int, right: Int): Pair<Int, Int> {
        var finalX = x
        var finalY = y
        // Same rule as top mode, but y is pinned a margin above the bottom edge.
        finalY = screenHeight - view.height - verticalMargin

        if (left < horizontalMargin) {
            finalX = horizontalMargin
        } else if (right < horizontalMargin) {
            finalX = screenWidth - view.width - horizontalMargin
        } else finalX = x

        return Pair(finalX, finalY)
    }

    /**
     * 获取左边吸附的值
     */
    private fun snapLeft(
        x: Int,
        top: Int,
        newY: Int,
        bottom: Int
    ): Pair<Int, Int> {
        var finalX = x
        var finalY = newY
        // Left mode pins x to the margin; y is corrected the same way as in snapRight.
        finalX = horizontalMargin
        if (top < verticalMargin) {
            finalY = verticalMargin
        } else if (bottom < verticalMargin) {
            finalY = screenHeight - view.height - verticalMargin
        } else {
            finalY = newY
        }
        return Pair(finalX, finalY)
    }

    /**
     * 获取垂直方向吸附预设边的值
     */
    private fun snapVertical(
        y: Int, top: Int, bottom: Int, x: Int,
        left: Int, right: Int,
    ): Pair<Int, Int> {
        // A larger top gap means the view sits nearer the bottom, so it goes to the bottom; a tie
        // goes to the top. The other axis is only corrected when the view is within the margin of
        // a side.
        var finalX = x
        var finalY = y
        // 如果离下边近就定到下边，如果离上边近就定到上边
        if (top > bottom) {
            finalY = screenHeight - view.height - verticalMargin
        } else {
            finalY = verticalMargin
        }
        //检查一下
        if (left < horizontalMargin) {
            finalX = horizontalMargin
        } else if (right < horizontalMargin) {
            finalX = screenWidth - view.width - horizontalMargin
        } else {
            finalX = x
        }
        return Pair(finalX, finalY)
    }

    /**
     * 吸附水水平方向吸附预设边的值
     */
    private fun snapHorizontal(x: Int, left: Int, right: Int, y: Int, top: Int, bottom: Int): Pair<Int, Int> {
        // Same rule across the width: a left gap larger than the right gap sends the view to the
        // right edge, and a tie sends it to the left.
        var finalX = x
        var finalY = y
        // 如果离右边近就定到右边，如果离左边近就定到左边
        if (left > right) {
            finalX = screenWidth - view.width - horizontalMargin
        } else {
            finalX = horizontalMargin
        }
        //检查一下
        if (top < verticalMargin) {
            finalY = verticalMargin
        } else if (bottom < verticalMargin) {
            finalY = screenHeight - view.height - verticalMargin
        } else {
            finalY = y
        }
        return Pair(finalX, finalY)
    }

    /**
     * 将坐标限制在屏幕范围内
     */
    private fun adjustBound(x: Float, y: Float): Pair<Float, Float> {
        Logger.log("DragViewTouchHelper adjustBound height:${screenHeight}")
        // Clamps to 0..screenWidth-view.width and 0..screenHeight-view.height, e.g. a width of 200
        // on a 1080 screen limits x to 0..880.
        var adjustX = x
        var adjustY = y
        if (x < 0) {
            adjustX = 0f
        } else if (x > screenWidth - view.width) {
            adjustX = (screenWidth - view.width).toFloat()
        } else {
            adjustX = x
        }
        if (y < 0) {
            adjustY = 0f
        } else if (y > screenHeight - view.height) {
            adjustY = (screenHeight - view.height).toFloat()
        } else {
            adjustY = y
        }
        Logger.log("DragViewTouchHelper adjustBound adjustX:${adjustX} adjustY:${adjustY}")
        return Pair(adjustX, adjustY)
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        // The result is truncated toward zero, so 1.5dp at density 3 (4.5px) becomes 4px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }
}
