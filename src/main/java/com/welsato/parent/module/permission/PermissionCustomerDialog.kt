/*
 * A title-less, non-cancelable dialog with chainable setters for layout, gravity, background,
 * width and click listeners. Views are looked up through a per-dialog id cache, and touches the
 * child views do not consume can be intercepted by touchListener.
 */
package com.welsato.parent.module.permission

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import com.belnodex.edu.ei.R

open class PermissionCustomerDialog(context: Context, themeResId: Int = R.style.permission_white_bg_dialog) :
        Dialog(context, themeResId) {

    // 内部view没有消费的touch事件先交给touchListener处理
    var touchListener: ((event: MotionEvent) -> Boolean)? = null
    // show callback
    var showCallback: (() -> Unit)? = null

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCancelable(false)
    }

    override fun show() {
        val activity = context as? Activity
        // Nothing is shown over a finishing activity, and showCallback is then not called.
        if (activity != null && activity.isFinishing) {
            return
        }

        super.show()

        showCallback?.invoke()
    }

    fun setContentLayout(layoutId: Int) = apply {
        setContentView(layoutId)
    }

    fun cancelable(isCancelable: Boolean) = apply {
        setCancelable(isCancelable)
    }

    fun gravity(gravity: Int) = apply {
        window?.setGravity(gravity)
    }

    fun background(drawable: Drawable) = apply {
        window?.setBackgroundDrawable(drawable)
    }

    private val viewCache = SparseArray<View>()

    fun <T : View> findView(@IdRes id: Int): T {
        // A view is looked up once per id and then served from the cache. The cast is unchecked,
        // so a wrong T fails only where the result is used.
        var v = viewCache[id]

        if (v == null) {
            v = findViewById(id)
            viewCache.put(id, v)
        }

        return v as T
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When touchListener is set, its result replaces the default handling; super runs only
        // when the listener is null.
        return touchListener?.invoke(event) ?: super.onTouchEvent(event)
    }

    fun setWidthMargin(margin: Int) = apply {
        window?.apply {
            setAttributes(attributes.apply {
                // The margin is in dp and is subtracted once from the screen width, then rounded:
                // 1080 px, margin 16 and density 3 give 1080 - 48 = 1032.
                width = this@PermissionCustomerDialog.context.resources.displayMetrics.widthPixels - (margin * this@PermissionCustomerDialog.context.resources.displayMetrics.density + 0.5f).toInt()
            })
        }
    }

    fun setClickListener(listener: (v: View) -> Unit, vararg viewId: Int) = apply {
        viewId.forEach {
            // The content must be set before this call, because the views are resolved
            // immediately.
            findView<View>(it).setOnClickListener { listener(it) }
        }
    }

}
