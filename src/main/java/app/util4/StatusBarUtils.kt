/*
 * Lets the app's content sit behind a transparent or translucent status bar and makes up for the
 * space the bar covers. On Lollipop and later the bar is made transparent and content is laid out
 * beneath it; on KitKat the translucent-status window flag is used instead. A black overlay with a
 * chosen alpha is added to the content view once and then reused by id. An optional placeholder
 * view is pushed down by the status bar height only once, guarded by a view tag.
 */
package app.util4

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.belnodex.edu.ei.R

object StatusBarUtils
{
    // removeFakeStatusBar searches the decor view for this id.
    val fakeStatusBarId = R.id.core_fake_status_bar_view
    // createTranslucentView gives this id to the overlay, so addTranslucentView finds and reuses
    // it instead of adding another.
    val translucentViewId = R.id.core_translucent_view

    /**
     * [activity] 当前Activity。
     * [translucentAlpha] 是 0-255 之间的值，等于0代表完全透明。
     * [statusBarPlaceholder] 状态栏占位的View视图。如果为null，则默认无实现。
     */
    @JvmStatic
    fun applyStatusBarMargin(
        activity: Activity,
        @IntRange(from = 0, to = 255) translucentAlpha: Int,
        statusBarPlaceholder: View?
    )
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            return
        }

        // The window is opened up first; then the overlay is placed or updated over the area the
        // bar covers.
        makeStatusBarTransparent(activity)
        addTranslucentView(activity, translucentAlpha)

        statusBarPlaceholder?.also {
            //获取标志变量
            if (it.getTag(-123) != null && it.getTag(-123) as Boolean)
            {
                // A tag that is already true means the margin was added earlier. For example, a
                // topMargin of 0 plus a 72px bar becomes 72 on the first call and stays 72 on
                // later calls.
                return
            }
            //给View添加上marginTop值
            val statusParams = statusBarPlaceholder.layoutParams as ViewGroup.MarginLayoutParams

            // The placeholder's layout params must be MarginLayoutParams, or the cast above
            // throws. Only the top margin grows; the other sides are passed back unchanged.
            statusParams.setMargins(
                statusParams.leftMargin,
                statusParams.topMargin + getStatusBarHeight(activity),
                statusParams.rightMargin,
                statusParams.bottomMargin
            )

            statusBarPlaceholder.setTag(-123, true)
        }
    }

    fun makeStatusBarTransparent(activity: Activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Sets a transparent bar plus flags that let content lay out beneath it. Assigning
            // systemUiVisibility replaces any flags set there before.
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    fun addTranslucentView(
        activity: Activity,
        @IntRange(from = 0, to = 255) statusBarAlpha: Int
    )
    {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val fakeTranslucentView = contentView.findViewById<View>(translucentViewId)
        if (fakeTranslucentView != null)
        {
            // Only GONE is undone; an INVISIBLE overlay stays invisible while its color is
            // updated.
            if (fakeTranslucentView.visibility == View.GONE)
            {
                fakeTranslucentView.visibility = View.VISIBLE
            }
            // The color is black with the given alpha: 0 is fully transparent and 255 is opaque
            // black.
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        } else
        {
            // The new view is appended as the last child of the content view, so it is drawn above
            // earlier children.
            contentView.addView(createTranslucentView(activity, statusBarAlpha))
        }
    }

    fun createTranslucentView(
        activity: Activity,
        @IntRange(from = 0, to = 255) statusBarAlpha: Int
    ): View
    {
        val translucentView = View(activity)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        translucentView.layoutParams = params
        translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
        translucentView.id = translucentViewId
        return translucentView
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun removeFakeStatusBar(activity: Activity)
    {
        val decorView = activity.window.decorView as ViewGroup
        val fakeView = decorView.findViewById<View>(fakeStatusBarId)
        // When the view is found, it is removed, and the padding of the content view's first
        // child, which must be a ViewGroup, is reset to zero on every side.
        if (fakeView != null)
        {
            decorView.removeView(fakeView)
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            val parent = contentView.getChildAt(0) as ViewGroup
            parent.setPadding(0, 0, 0, 0)
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int
    {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    fun setLightStatusBarIcons(activity: Activity)
    {
        // Both reflection helpers are tried first with dark set to true; on devices without their
        // hooks they do nothing.
        setMiuiLightStatusBar(activity.window, true)
        setMeizuLightStatusBar(activity.window, true)

        // Android 6 提供了系统的解决方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on a light bar. The assignment
            // drops other flags, such as LAYOUT_STABLE from makeStatusBarTransparent.
            activity
                .window
                .decorView
                .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity, statusBarPlaceHolder: View?)
    {
        setTranslucentWithAlpha(activity, 0, statusBarPlaceHolder)
    }

    @JvmStatic
    fun makeStatusBarTranslucent(activity: Activity)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            return
        }
        // The window flags are set first; then the content's child views are told to pad
        // themselves below the bar.
        setWindowTranslucent(activity.window);
        setContentFitsSystemWindows(activity);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setWindowTranslucent(window: Window)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to apply, and
            // TRANSLUCENT_STATUS is cleared because it would override that color. The result is a
            // solid white bar and a translucent navigation bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.statusBarColor = Color.WHITE
        } else
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    fun setContentFitsSystemWindows(activity: Activity)
    {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val count = contentView.childCount
        for (index in 0 until count)
        {
            val childView = contentView.getChildAt(index)
            // Only direct ViewGroup children change; plain views are skipped and deeper
            // descendants are not visited.
            if (childView is ViewGroup)
            {
                childView.fitsSystemWindows = true
                childView.clipToPadding = true
            }
        }
    }

    fun setMiuiLightStatusBar(window: Window, dark: Boolean)
    {
        val clazz = window.javaClass
        try
        {
            // A vendor LayoutParams class is looked up by name. On other builds this throws, and
            // the empty catch turns the call into a no-op.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField =
                clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            //只需要状态栏字体颜色反色
            extraFlagField.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
        }
        catch (e: Exception)
        {
        }
    }

    fun setMeizuLightStatusBar(window: Window, dark: Boolean)
    {
        try
        {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class
                .java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class
                .java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The bit is a static constant, so it is read with a null receiver; the flags word is
            // read from this window's own attributes.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            // For example, flags 0b0100 with bit 0b0001 become 0b0101 when dark, and 0b0101 goes
            // back to 0b0100 otherwise.
            value = if (dark)
            {
                value or bit
            } else
            {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Assigning the attributes back applies the changed flags. Missing fields throw and
            // are swallowed below.
            window.attributes = lp
        }
        catch (e: Exception)
        {
        }
    }


    /**
     * 透明状态栏，字体浅色模式。
     * [activity] 当前Activity。
     */
    @JvmStatic
    fun setTranslucentAndLight(activity: Activity)
    {
        // Translucency is set before the icons. makeStatusBarTranslucent touches only window flags
        // and child view settings, so the systemUiVisibility set afterward is not overwritten.
        makeStatusBarTranslucent(activity)
        setLightStatusBarIcons(activity)
    }

    /**
     * 透明状态栏。
     * [activity] 当前Activity。
     * [translucentAlpha] 是 0-255 之间的值，等于0代表完全透明。
     * [statusBarPlaceholder] 状态栏占位的View视图。如果为null，则默认无实现。
     */
    @JvmStatic
    fun setTranslucentWithAlpha(
        activity: Activity,
        @IntRange(from = 0, to = 255) translucentAlpha: Int,
        statusBarPlaceHolder: View?
    )
    {
        applyStatusBarMargin(activity, translucentAlpha, statusBarPlaceHolder)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            // Only on API 19 and 20 is a view with fakeStatusBarId removed from the decor view.
            removeFakeStatusBar(activity)
        }
    }

    /** A margin argument of this value keeps the view's current margin on that side. */
    private const val KEEP_MARGIN = -3

    /**
     * dp to px with the context's display metrics; the fraction is kept (callers truncate).
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float
    {
        // For example, 10dp at density 2.625 gives 26.25.
        return dp * context.resources.displayMetrics.density
    }

    /**
     * Sets the margins of [view] in px; -3 on a side keeps that side's margin. Views whose layout
     * params carry no margins are left alone.
     */
    @JvmStatic
    fun updateMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int)
    {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // For example, margins 8,0,8,4 with arguments -3,20,-3,-3 become 8,20,8,4.
        params.setMargins(
            if (left == KEEP_MARGIN) params.leftMargin else left,
            if (top == KEEP_MARGIN) params.topMargin else top,
            if (right == KEEP_MARGIN) params.rightMargin else right,
            if (bottom == KEEP_MARGIN) params.bottomMargin else bottom
        )
        // Setting layoutParams again requests a new layout, so the margins take effect.
        view.layoutParams = params
    }

    /** The name under which the tool bars call [updateMargins]. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int)
    {
        updateMargins(view, left, top, right, bottom)
    }

    /**
     * The top-left corner of [view] relative to its ancestor [ancestor] as {x, y}, or null when
     * [ancestor] is not above [view].
     */
    @JvmStatic
    fun getRelativeOffset(view: View?, ancestor: View?): IntArray?
    {
        if (view == null || ancestor == null) return null
        var x = 0
        var y = 0
        var current: View = view
        // Views are compared by identity, and the ancestor's own left and top are not added. A
        // view equal to ancestor gives {0, 0}.
        while (current !== ancestor)
        {
            x += current.left
            y += current.top
            // The climb ends with null once the parent is no longer a View, that is, when the top
            // of the tree is reached without meeting ancestor.
            current = current.parent as? View ?: return null
        }
        // Only layout positions are summed, so scroll and translation are not counted. For
        // example, a view at left 10, top 5 inside a parent at 20, 30 whose parent is ancestor
        // gives {30, 35}.
        return intArrayOf(x, y)
    }
}
