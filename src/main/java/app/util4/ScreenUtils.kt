/*
 * Stateless helpers for screen size, status bar height and a few window flags.
 */
package app.util4

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.Window
import android.view.WindowManager

object ScreenUtils
{
    fun getScreenWidth(context: Context?): Int
    {
        // A null context gives 0.
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int
    {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize reports the full display, including system decorations, unlike the
        // widthPixels that getScreenWidth uses.
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

    fun addStatusBarPadding(targetView: View)
    {
        val left = targetView.paddingLeft
        // This adds to the existing top padding, so each further call pushes the content down by
        // another status bar height.
        val top = targetView.paddingTop + getStatusBarHeight(targetView.context)
        val right = targetView.paddingRight
        val bottom = targetView.paddingBottom

        targetView.setPadding(left, top, right, bottom)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int
    {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the dimen is absent, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return context.resources.getDimensionPixelSize(resourceId)
    }

    @JvmStatic
    fun clearKeepScreenOn(activity: Activity)
    {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun keepScreenOn(activity: Activity)
    {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setFullScreen(window: Window)
    {
        // Passing the flag as both value and mask sets that one bit and leaves the other window
        // flags as they are.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
