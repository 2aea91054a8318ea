/*
 * Titleless dialog, not cancelable by default, with chainable setters for layout, window
 * animation, background, gravity, the cancelable flag and width. Views looked up by id are kept in
 * viewCache, and touch events go first to an optional touchListener. show is skipped while the
 * host activity is finishing, and showListener runs only after a real show.
 */
package com.fenrozo.business.practice.tab.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.Window
import com.belnodex.edu.ei.R

open class CustomerDialog(
    context: Context,
    theme: Int = R.style.ui_standard_customBottomSheetDialogTheme
) : Dialog(context, theme) {

    var touchListener: ((MotionEvent) -> Boolean)? = null

    var showListener: (() -> Unit)? = null

    val viewCache = SparseArray<View>()

    init {
        // Window features must be requested before any content is set, which is why this call sits
        // in init ahead of setLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }

    override fun show() {
        // Do not show when the host activity is finishing
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        super.show()
        showListener?.invoke()
    }

    fun setCancelableChain(flag: Boolean): CustomerDialog {
        setCancelable(flag)
        return this
    }

    fun setLayout(layoutId: Int): CustomerDialog {
        setContentView(layoutId)
        return this
    }

    fun setWindowAnimation(styleId: Int): CustomerDialog {
        window?.setWindowAnimations(styleId)
        return this
    }

    fun setBackgroundResource(resId: Int): CustomerDialog {
        window?.setBackgroundDrawableResource(resId)
        return this
    }

    fun setGravity(gravity: Int): CustomerDialog {
        window?.setGravity(gravity)
        return this
    }

    /**
     * The first lookup of an id stores its view, and later calls return the stored one; the cache
     * is never cleared, so call setLayout before this.
     */
    fun <T : View> findViewCached(id: Int): T {
        var view = viewCache.get(id)
        if (null == view) {
            view = findViewById(id)
            viewCache.put(id, view)
        }
        return view as T
    }

    override fun onTouchEvent(event: MotionEvent) : Boolean {
        // When touchListener is set, its result is returned and super is skipped.
        touchListener?.invoke(event)?.let {
            return it
        }
        return super.onTouchEvent(event)
    }

    /**
     * 水平 margin，单位 dp
     */
    fun setHorizontalMarginDp(marginDp: Int): CustomerDialog {
        // Width becomes the screen width minus the margin taken once: widthPixels 1080, density 3
        // and marginDp 16 give 16*3+0.5=48.5, truncated to 48, so the width is 1032.
        window?.apply {
            attributes = attributes.apply {
                width = this@CustomerDialog.context.resources.displayMetrics.widthPixels -
                        (marginDp * this@CustomerDialog.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
        return this
    }

    /**
     * 为指定id集合设置同一个点击事件
     */
    fun setOnClickListeners(listener: View.OnClickListener, vararg viewIds: Int): CustomerDialog {
        for (id in viewIds) {
            findViewCached<View>(id).setOnClickListener(listener)
        }
        return this
    }

}
