/*
 * Shows configured content in its own window over other apps. The constructor puts the content
 * inside this frame. show runs the bind callback, then adds the frame to the WindowManager once,
 * tracked by the added flag. removeFromWindow undoes that, and show can be called again later.
 * Placement uses either explicit pixel coordinates or a gravity with a margin converted from dp.
 */
package com.cyrerio.uikit.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import app.floatwindow.FloatLogger
import app.floatwindow.FloatPosition
import app.floatwindow.config.DragConfig

/**
 * A float window over the other pages and apps: the config's content in a window of its own
 * (an application overlay), placed at the config's position (a remembered one, else its gravity
 * with its margin), bound again by the config's onBind on each show.
 */
class FloatView(context: Context, private val config: DragConfig) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams()
    /**
     * Guards against adding the frame to the window twice or removing it when it is not attached.
     */
    private var added = false

    init {
        val content = config.contentView ?: LayoutInflater.from(context).inflate(config.layoutId, this, false)
        (content.parent as? FrameLayout)?.removeView(content)
        addView(content)
    }

    fun show() {
        // Runs on every call, including when the window is already shown, before the early return.
        config.onBind?.invoke(getChildAt(0))
        if (added) return
        // An overlay window usually needs the overlay permission. When it is missing, addView
        // throws, the error is logged below and added stays false, so a later show tries again.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.RGBA_8888
        // The window takes no key focus, so input still goes to the window behind it. It may also
        // extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // A size of 0 or less wraps the content. Example: size (120, 0) at density 2 gives 240 px
        // wide with the height wrapped.
        params.width = if (config.size.first > 0) dp(config.size.first) else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = if (config.size.second > 0) dp(config.size.second) else WindowManager.LayoutParams.WRAP_CONTENT
        // Both coordinates must be 0 or more, and they are used as pixels without dp conversion.
        // If either is negative, the gravity and margin below are used.
        if (config.position.first >= 0 && config.position.second >= 0) {
            params.gravity = Gravity.START or Gravity.TOP
            params.x = config.position.first
            params.y = config.position.second
        } else {
            params.gravity = gravityOf(config.floatPosition)
            // The same dp margin offsets both axes away from the gravity's edges.
            params.x = dp(config.margin)
            params.y = dp(config.margin)
        }
        try {
            windowManager.addView(this, params)
            added = true
        } catch (e: RuntimeException) {
            FloatLogger.log("FloatView show failed: ${e.message}")
        }
    }

    fun removeFromWindow() {
        if (!added) return
        // Removes the window at once rather than on a later pass, so show can add it again right
        // after.
        windowManager.removeViewImmediate(this)
        added = false
    }

    /**
     * Returns the x and y currently held in the params: either the pixel coordinates or the margin
     * in pixels.
     */
    fun getLastPosition(): Pair<Int, Int> = Pair(params.x, params.y)

    /**
     * The fraction is dropped: 10 dp at density 2.75 gives 27.5, stored as 27.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Kotlin requires this when expression to cover every FloatPosition entry, so a new entry will
     * not compile until a gravity is added here.
     */
    private fun gravityOf(position: FloatPosition): Int = when (position) {
        FloatPosition.START_TOP -> Gravity.START or Gravity.TOP
        FloatPosition.START_BOTTOM -> Gravity.START or Gravity.BOTTOM
        FloatPosition.END_TOP -> Gravity.END or Gravity.TOP
        FloatPosition.END_BOTTOM -> Gravity.END or Gravity.BOTTOM
        FloatPosition.CENTER -> Gravity.CENTER
        FloatPosition.CENTER_HORIZONTAL_TOP -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
        FloatPosition.CENTER_HORIZONTAL_BOTTOM -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        FloatPosition.CENTER_VERTICAL_START -> Gravity.CENTER_VERTICAL or Gravity.START
        FloatPosition.CENTER_VERTICAL_END -> Gravity.CENTER_VERTICAL or Gravity.END
    }
}
