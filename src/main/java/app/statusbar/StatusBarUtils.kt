/*
 * Styles an Activity's or Window's system bars: bar colors, translucent and light status bars,
 * hidden bars, and a listener for bar visibility. The public functions are thin entry points over
 * private helpers, and most of those return without effect below a given API level. The
 * translucent path colors the status bar, lays content out behind it, adds or updates a black
 * overlay view as tall as the bar inside the content area, and can push one view down by the bar
 * height. Several helpers overwrite systemUiVisibility outright, so the order of calls decides
 * which flags remain.
 */
package app.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.belnodex.edu.ei.R

/**
 * 管理statusbar和navigation的工具类
 */
object StatusBarUtils {

    /**
     * Short-edges mode lets the window extend into a display cutout on the screen's short edges;
     * the attribute exists only from Android P, so earlier versions return unchanged.
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.P) {
            return
        }
        val lp = window.attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = lp
    }


    /**
     * dark font(status bar text and icon) on statusBar, need API>=23
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        setLightStatusBarFlags(activity.window)
    }

    /**
     * The color is darkened by alpha in blendColor before it is set; alpha 0 keeps the color as
     * given.
     */
    fun setNavigationBarColor(window: Window, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int) {
       applyNavigationBarColor(window,color,alpha)
    }

    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int = 0) {
        setNavigationBarColor(activity.window,color, alpha)
    }


    /**
     * @param activity 需要隐藏status bar的源Activity
     * @param color 例如 0x80FF8800
     * @param alpha: Int　例如 0x11
     * TranslucentStatus AND DarkStrokeTextColor
     */
    fun setTransparentStatusBar(activity: Activity,
        contentView: View? = null,
        @ColorInt color: Int = Color.TRANSPARENT,
        @IntRange(from = 0, to = 255) alpha: Int = 0) {
        // Order matters: setTranslucentStatusBar sets LAYOUT_STABLE and LAYOUT_FULLSCREEN, then
        // setLightStatusBarFlags replaces all flags with LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN,
        // so on Android M and later LAYOUT_STABLE is gone afterwards.
        setTranslucentStatusBar(activity, contentView, color, alpha)
        setLightStatusBarFlags(activity.window)
    }

    /**
     * @param activity 需要隐藏status bar的源Activity
     * @param contentView 需要添加margin的layout顶级布局，为空则不设置
     * @param color 例如 0x80FF8800
     * @param alpha: Int　例如 0x11
     * Translucent Status (No Stroke Color)
     */
    fun setTranslucentStatusBar(
        activity: Activity,
        contentView: View? = null,
        @ColorInt color: Int = Color.TRANSPARENT,
        @IntRange(from = 0, to = 255) alpha: Int = 0
    ) {
        setTranslucentStatusBar2(activity, contentView, color, alpha)
    }

    fun setTranslucentNavigationBar(activity: Activity) {
        setTranslucentNavigation(activity.window)
    }

    /**
     * @param activity 需要隐藏navigation bar的源Activity
     * Hide Navigation
     */
    fun setFullScreen(activity: Activity, hideStatusBar: Boolean = false) {
        // By default only the navigation bar is hidden; the status bar keeps its state.
        setSystemUiFlags(activity.window, hideStatusBar, true)
    }

    /**
     * The status bar in the given color (blended with alpha, as the navigation bar's), content drawn beneath it.
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int = 0) {
        setStatusBarColor(activity.window, color, alpha)
    }

    /**
     * Content drawn under a transparent status bar; the given top view is moved down by the bar's height.
     */
    @JvmStatic
    @JvmOverloads
    fun setImmersive(activity: Activity, topView: View? = null) {
        setTranslucentStatusBar(activity, topView)
    }

    /**
     * Shared by createStatusBarView and setStatusBarAlpha, so that repeated calls find and reuse
     * one overlay view instead of adding another.
     */
    private val translucentViewId = R.id.uikit_translucent_view


    /**
     * 获取手机StatusBar高度 px
     */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the system dimen is not found, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /** A px length in dp at the display's density, rounded (the web page's safe area is in dp). */
    fun pxToDp(context: Context, px: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest value: 100 px at density 3 is 33.33,
        // plus 0.5 is 33.83, giving 33 dp.
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun addStatusBarMargin(offsetVew: View) {
        // The layout params must be MarginLayoutParams or the cast throws; nothing marks the view
        // here, so each call adds the height again, and two calls with a 63 px bar add 126 px.
        val layoutParams = offsetVew.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + getStatusBarHeight(offsetVew.context),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
        offsetVew.layoutParams = layoutParams
    }

    enum class BarVisibility {
        /**
         * status bar hidden.
         */
        STATUS_HIDE,

        /**
         * navigation bar hidden.
         */
        NAVIGATION_HIDE,

        /**
         * status bar、navigation bar all hidden.
         */
        STATUS_NAVIGATION_HIDE,

        /**
         * status bar、navigation bar all visible.
         */
        STATUS_NAVIGATION_SHOW
    }

    /**
     * This sets the decor view's single system UI visibility listener, so a later call replaces
     * the callback from an earlier one.
     */
    fun setBarVisibilityListener(
        window: Window,
        barVisibilityChange: (barVisibility: BarVisibility) -> Unit
    ) {
        // Each bar's hide flag is tested by its own bit, so other bits set alongside it (layout or
        // sticky flags) do not change the result.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            val statusHidden = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
            val navigationHidden = (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0
            if (navigationHidden && !statusHidden) {
                barVisibilityChange(BarVisibility.NAVIGATION_HIDE)
            } else if (statusHidden && !navigationHidden) {
                barVisibilityChange(BarVisibility.STATUS_HIDE)
            } else if (statusHidden && navigationHidden) {
                barVisibilityChange(BarVisibility.STATUS_NAVIGATION_HIDE)
            } else {
                barVisibilityChange(BarVisibility.STATUS_NAVIGATION_SHOW)
            }
        }
    }


    private fun setTranslucentNavigation(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun setTranslucentStatusBar2(
        activity: Activity,
        contentView: View?,
        @ColorInt color: Int,
        alpha: Int
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        val window = activity.window
        // The color is passed without alpha, so blendColor leaves it as given; alpha instead sets
        // the darkness of the black overlay view.
        setStatusBarColor(window, color)
        setStatusBarAlpha(activity, alpha)
        if (contentView != null) {
            // Tag key -123 marks a view that already has the extra margin, so calling this again
            // does not push the view down a second time.
            val tag = contentView.getTag(-123)
            if (tag != null && tag as Boolean) {
                return
            }
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin + getStatusBarHeight(activity),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            contentView.layoutParams = layoutParams
            contentView.setTag(-123, true)
        }
    }

    private fun setStatusBarColor(
        window: Window,
        @ColorInt color: Int = Color.TRANSPARENT,
        @IntRange(from = 0, to = 255) alpha: Int = 0
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = blendColor(color, alpha)
            // The assignment below replaces every existing systemUiVisibility flag, so a light
            // status bar flag or hidden-bar flag set earlier is cleared.
            val decorView = window.decorView
            // layout to fullScreen
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255 and returns an opaque color, dropping
     * the input's own alpha byte. Example: 0xFF8800 with alpha 128 gives a factor of 127/255, so
     * red 255 becomes 127, green 136 becomes 67.73, rounded with the 0.5 to 68, and blue stays 0,
     * giving 0xFF7F4400.
     */
    private fun blendColor(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
        if (0 == alpha) {
            return color
        }
        val alphaPercent = 1f - alpha / 255.0f
        var red = color and 0x00ff0000 shr 16
        var green = color and 0x0000ff00 shr 8
        var blue = color and 0x000000ff
        red = (red * alphaPercent + 0.5).toInt()
        green = (green * alphaPercent + 0.5).toInt()
        blue = (blue * alphaPercent + 0.5).toInt()
        return -0x1000000 or
                (red shl 16) or
                (green shl 8) or
                blue
    }

    /**
     * Builds a view as tall as the status bar, filled with black at the given alpha (0x11 is about
     * 7 percent), and gives it translucentViewId so that later calls find it.
     */
    private fun createStatusBarView(activity: Activity, alpha: Int): View {
        // 绘制一个和状态栏一样高的矩形
        val statusBarView = View(activity)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = translucentViewId
        return statusBarView
    }

    /**
     * The MIUI and Meizu calls use reflection and do nothing on other systems. From Android M, all
     * system UI flags are replaced by LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN.
     */
    private fun setLightStatusBarFlags(window: Window) {
        setMiuiDarkStatusBarIcon(window, true)
        setMeizuDarkIcon(window, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    private fun setStatusBarAlpha(
        activity: Activity,
        @IntRange(from = 0, to = 255) alpha: Int
    ) {
        // 生成一个状态栏大小的矩形
        val decorView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // Here decorView holds the content view, android.R.id.content; a new overlay is appended
        // as its last child, so it is drawn over the top of the content.
        var statusBarView = decorView.findViewById<View>(translucentViewId)
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        } else {
            decorView.addView(createStatusBarView(activity, alpha))
        }
    }

    /**
     * @param window
     * @param hideStatusBar        通知栏是否隐藏
     * @param hideNavigationBar    底部导航栏是否隐藏
     */
    private fun setSystemUiFlags(
        window: Window,
        hideStatusBar: Boolean,
        hideNavigationBar: Boolean
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        val decorView = window.decorView
        // -1 means no change. IMMERSIVE_STICKY lets a swipe show the hidden bars briefly before
        // they hide again.
        val statusBarFlags = if (hideStatusBar) {
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            -1
        }
        val navigationBarFlags = if (hideNavigationBar) {
            (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            -1
        }
        // Each set is ORed into the current flags, so bits set before survive, unlike the plain
        // assignments in the other helpers; this function only adds flags.
        if (statusBarFlags != -1) decorView.systemUiVisibility = statusBarFlags or decorView.systemUiVisibility
        if (navigationBarFlags != -1) decorView.systemUiVisibility = navigationBarFlags or decorView.systemUiVisibility

        if (hideStatusBar) {
            // 内容区域延伸到刘海区域
            enableCutoutMode(window)
        }
    }

    private fun applyNavigationBarColor(
        window: Window,
        color: Int,
        alpha: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = blendColor(color, alpha)
        }
    }

    /**
     * 设置MIUI状态栏darkmode的图标，字体为黑色
     */
    private fun setMiuiDarkStatusBarIcon(window: Window, dark: Boolean) {
        // MiuiWindowManager exists only on MIUI; elsewhere, forName or getMethod throws and the
        // empty catch leaves the window unchanged. setExtraFlags takes a value and a mask, and 0
        // under the same mask clears the flag.
        val clazz: Class<*> = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField =
                clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag)     //状态栏黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag)           //清除黑色字体
            }

        } catch (e: Exception) {

        }
    }

    /**
     * 设置在魅族中安装状态栏icon的darkmode，字体为黑色
     */
    private fun setMeizuDarkIcon(
        window: Window,
        dark: Boolean
    ) {
        // Both fields exist only on Meizu builds; otherwise getDeclaredField throws and nothing
        // changes. The bit is set or cleared in the current attributes, which are then written
        // back so that the window applies them.
        try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            if (dark) {
                value = value or bit
            } else {
                value = value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            window.attributes = lp
        } catch (e: Exception) {

        }
    }
}
