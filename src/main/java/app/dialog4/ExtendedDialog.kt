/*
 * A Dialog with a chainable setup API: each configuration method returns the same instance through
 * apply, so layout, background, gravity, setWidthMargin and clickViews can be called in a row
 * before show. The init block removes the title bar and makes the dialog non-cancelable until
 * cancelable(true) is called. findView looks up views by id and caches each lookup, so layout must
 * come before clickViews or findView.
 */
package app.dialog4

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.belnodex.edu.ei.R

class ExtendedDialog @JvmOverloads constructor(
    context: Context, themeId: Int = R.style.permission_white_bg_dialog
) : Dialog(context, themeId) {

    private val viewCache = SparseArray<View>()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }

    fun layout(@LayoutRes id: Int) = apply {
        setContentView(id)
    }

     fun background(drawable: Drawable) = apply {
        window?.setBackgroundDrawable(drawable)
    }

    fun setWidthMargin(margin: Int) = apply {
         window?.let {
             val params = it.attributes
             // The margin in dp is converted to px and subtracted once from the full screen width.
             // At density 3, a margin of 20 gives 60 px, so a 1080 px screen yields a window 1020
             // px wide.
             params.width = context.resources.displayMetrics.widthPixels - dpToPx(context, margin.toFloat())
             it.attributes = params
         }
     }

    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun gravity(gravity: Int) = apply {
        window?.setGravity(gravity)
    }

    fun cancelable(cancel: Boolean) = apply {
        setCancelable(cancel)
    }

    fun clickViews(listener: (View) -> Unit, vararg viewIds: Int) = apply {
        viewIds.forEach { clickId ->
            findView<View>(clickId).setOnClickListener {
                listener(it)
            }
        }
    }

    private var showListener: (() -> Unit)? = null

    override fun show() {
        val context = context
        // A finishing Activity gets no new dialog window, and the show callback does not run
        // either.
        if (context is Activity && context.isFinishing) {
            return
        }
        super.show()
        showListener?.invoke()
    }

    private var touchListener: ((MotionEvent) -> Boolean)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchListener?.invoke(event) ?: super.onTouchEvent(event)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T {
        val saveView = viewCache[id]
        if (saveView != null) {
            return saveView as T
        }
        val view = findViewById<View>(id)
        viewCache.put(id, view)
        return view as T
    }


}
