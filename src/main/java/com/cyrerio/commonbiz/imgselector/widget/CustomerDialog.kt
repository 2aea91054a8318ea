/*
 * A dialog base with a transparent background style, no title and no cancel by default, configured
 * through chained builder calls that each return the same instance. Views are fetched through a
 * per-dialog id cache. show() is skipped while the host activity is finishing. Touch events go
 * first to an optional lambda, which can override the default handling.
 */
package com.cyrerio.commonbiz.imgselector.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.belnodex.edu.ei.R

open class CustomerDialog @JvmOverloads constructor(context: Context, style: Int = R.style.imgselector_dialog_transparent_bg) :
    Dialog(context, style) {

    /**
     * Keys are view ids. Null results are stored too, but findCachedView treats a stored null as a
     * miss and looks the id up again.
     */
    private val viewCache = SparseArray<View?>()


    /**
     * full screen width, placed at the bottom
     */
    fun fullWidthBottom(): CustomerDialog {
        window?.apply {
            val lp: WindowManager.LayoutParams = attributes
            val dm = this@CustomerDialog.context.resources.displayMetrics
            val rect = dm.widthPixels
            setGravity(Gravity.BOTTOM)
            // The window width is set to the full display width, for example 1080 px on a
            // 1080-pixel-wide screen; reassigning attributes applies the change.
            lp.width = rect
            attributes = lp
        }
        return this
    }

    var showListener: (() -> Unit)? = null
    override fun show() {
        (context as? Activity)?.let { if (it.isFinishing) return }
        super.show()
        showListener?.invoke()
    }

    fun withCancelable(boolean: Boolean): CustomerDialog {
        setCancelable(boolean)
        return this
    }

    fun withContentView(layout: Int): CustomerDialog {
        setContentView(layout)
        return this
    }

    fun withWindowAnimations(res: Int): CustomerDialog {
        window?.setWindowAnimations(res)
        return this
    }

    /**
     * The title feature must be requested before any content view is set. Cancel stays off until
     * withCancelable(true) turns it on.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var v = viewCache[id]
        // Lookups made before setContentView are retried on later calls, because a cached null
        // counts as a miss.
        if (v == null) {
            v = findViewById<View>(id)
            viewCache.put(id, v)
        }
        return v as T
    }

    fun setClickListeners(listener: (v: View) -> Unit, vararg ids: Int): CustomerDialog {
        for (id in ids) findCachedView<View>(id).setOnClickListener(ViewClickAdapter(listener))
        return this
    }

    var touchListener: ((MotionEvent) -> Boolean?)? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A non-null result from the lambda is returned as is. A null result, or no lambda at all,
        // passes the event to the default handling.
        touchListener?.invoke(event)?.let { return it }
        return super.onTouchEvent(event)
    }

    class ViewClickAdapter(private val listener: (View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.invoke(v)
        }
    }


}
