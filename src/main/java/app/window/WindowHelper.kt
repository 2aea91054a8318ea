/*
 * Manages full-screen overlay views through a WindowManager. init must run first because it sets
 * the lateinit wm and lp, and addView or removeView called earlier throws
 * UninitializedPropertyAccessException. Every added view shares the same LayoutParams instance.
 * addView and removeView check the view's parent, so adding a view that already has a parent and
 * removing one that has none are both skipped.
 */
package app.window

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object WindowHelper {

    lateinit var wm: WindowManager
    lateinit var lp: WindowManager.LayoutParams


    fun init(mContext: Context) {
        wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        lp = createLayoutParams()
    }

    fun addView(view: View) {
        if (view.parent == null) {
            wm.addView(view, lp)
        }
    }

    fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        params.format = PixelFormat.TRANSLUCENT
        // Every flavor except "hd" also turns the screen on. In all flavors the window takes no
        // focus, passes outside touches on and keeps the screen on.
        params.flags =
            (if (BuildConfig.FLAVOR != "hd") WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON else 0) or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        // Flavors other than "hd" use the keyguard dialog type. The "hd" flavor uses the
        // application overlay type on API 26 and above, and TYPE_PHONE below that.
        params.type = if (BuildConfig.FLAVOR != "hd") {
            WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        return params
    }

    fun inflateView(mContext: Context, layoutId: Int): View {
        val view = View.inflate(mContext, layoutId, null)
        return view
    }

    fun removeView(view: View) {
        if (view.parent !== null)
            wm.removeView(view)
    }
}
