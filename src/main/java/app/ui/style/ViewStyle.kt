/*
 * Holds optional view attributes and writes them onto a view; subclasses add their own
 * type-specific attributes only after this base step succeeds. Padding fields use -1 to mean unset
 * and size fields use 0, so a style changes only what was set. clone relies on Object.clone, which
 * gives a shallow copy, so a copied style shares the same background Drawable.
 */
package app.ui.style

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * View的默认样式
 */
open class ViewStyle : Cloneable {

    /**
     * 如果想让所有View边界都是5dp，用 setPaddingAll 就好了
     */
    var paddingAll = -1

    /**
     * 如果想让View左边边距为5dp,其他3边还是原来的值，用 setPaddingLeft
     */
    var paddingLeft = -1

    /**
     * 如果想让View上边边距为5dp,其他3边还是原来的值，用 setPaddingTop
     */
    var paddingTop = -1

    /**
     * 如果想让View右边边距为5dp,其他3边还是原来的值，用 setPaddingRight
     */
    var paddingRight = -1

    /**
     * 如果想让View下边边距为5dp,其他3边还是原来的值，用 setPaddingBottom
     */
    var paddingBottom = -1

    var width = 0
    var height = 0
    var minWidth = 0
    var minHeight = 0
    var background: Drawable? = null
    var backgroundColor = 0
    var backgroundRes = 0

    open fun applyTo(view: View, forceApply: Boolean): Boolean {
        // Views that are not visible are skipped unless the call is forced, and the false result
        // tells subclasses to skip their own attributes.
        if (!forceApply && view.visibility != View.VISIBLE) return false

        val pl = resolveValue(paddingAll, paddingLeft, view.paddingLeft)
        val pt = resolveValue(paddingAll, paddingTop, view.paddingTop)
        val pr = resolveValue(paddingAll, paddingRight, view.paddingRight)
        val pb = resolveValue(paddingAll, paddingBottom, view.paddingBottom)
        view.setPadding(pl, pt, pr, pb)

        // Zero leaves the layout size alone, while positive pixel values, WRAP_CONTENT (-2) and
        // MATCH_PARENT (-1) are written.
        if (width > 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.width = width
        }
        if (height > 0 || height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.height = height
        }

        if (minWidth > 0) view.minimumWidth = minWidth
        if (minHeight > 0) view.minimumHeight = minHeight

        // Background sources are tried as drawable, then resource, then colour, and only the first
        // one that is set is used.
        if (background != null) view.background = background
        else if (backgroundRes != 0) view.background = view.resources.getDrawable(backgroundRes)
        else if (backgroundColor != 0) view.background = ColorDrawable(backgroundColor)

        return true
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ViewStyle {
        return super.clone() as ViewStyle
    }

    // -1 表示未设置：优先使用单边的值，其次是 paddingAll，否则保持 View 原来的值
    fun resolveValue(defaultValue: Int, currentValue: Int, compareValue: Int): Int {
        // The -1 sentinel is compared as MATCH_PARENT: paddingLeft 8 gives 8, paddingLeft -1 with
        // paddingAll 5 gives 5, and both at -1 keep the view's current padding.
        var finalValue: Int
        finalValue = if (ViewGroup.LayoutParams.MATCH_PARENT == currentValue) {
            if (ViewGroup.LayoutParams.MATCH_PARENT == defaultValue) {
                compareValue
            } else defaultValue
        } else currentValue
        return finalValue
    }

    companion object {
        /**
         * 将定义为 dp, inch, cm 等单位的数值转换为像素。
         *
         * @param number 数值，有可能单位不是像素，例如 dp, in, cm , px
         * @return 转换后的像素。
         */
        fun toPixels(number: Number, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Int {
            val f = number.toFloat()
            // Uses the system display metrics rather than those of a particular context.
            val system = Resources.getSystem()
            val px = TypedValue.applyDimension(unit, f, system.displayMetrics)
            return px.toInt()
        }

        fun findActivity(context: Context?): Activity? {
            if (context is Activity) return context
            var current = context
            // Walks the chain of wrapped base contexts until it reaches an Activity; returns null
            // for a null context or for a chain that ends without one.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Activity) return current
            }
            return null
        }
    }
}
