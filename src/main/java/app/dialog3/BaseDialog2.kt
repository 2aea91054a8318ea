/*
 * A dialog with no title bar that is not cancelable by default, set up through chained setters
 * that each return the same instance. findView looks views up lazily and caches them in views;
 * setClickListeners reuses that cache to attach click handlers. Two optional hooks let callers
 * take over touch handling and run code right after the dialog is shown.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.belnodex.edu.ei.R

open class BaseDialog2 @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.imgselector_dialog_transparent_bg
) : Dialog(context, themeResId)
{
    val views = SparseArray<View>()
    var touchListener: ((MotionEvent) -> Boolean)? = null
    var showCallback: (() -> Unit)? = null


    init
    {
        // Window features must be requested before any content is set, so this runs in init, ahead
        // of any setLayoutRes call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }


    fun setAnimations(@StyleRes styleRes: Int): BaseDialog2
    {
        window?.setWindowAnimations(styleRes)
        return this
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): BaseDialog2
    {
        setContentView(layoutRes)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T
    {
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        var view = views.get(id)
        if (view == null)
        {
            view = findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // The listener's result replaces the default handling. super runs only when no listener is
        // set, not when the listener returns false.
        return touchListener?.invoke(event) ?: super.onTouchEvent(event)
    }

    override fun show()
    {
        val context = context
        // When the dialog's context is a finishing Activity, nothing is shown and showCallback is
        // not run.
        if (context is Activity && context.isFinishing)
        {
            return
        }

        super.show()
        showCallback?.invoke()
    }

    fun setCancelableFlag(flag: Boolean): BaseDialog2
    {
        setCancelable(flag)
        return this
    }

    fun setClickListeners(listener: (View) -> Unit, vararg viewIds: Int): BaseDialog2
    {
        for (id in viewIds)
        {
            val view: View = findView<View>(id)
            view.setOnClickListener(ClickAdapter(listener))
        }
        return this
    }

    fun setFullWidthAtBottom(): BaseDialog2
    {
        window?.let { window ->
            val params = window.attributes
            val width = context.resources.displayMetrics.widthPixels
            window.setGravity(Gravity.BOTTOM) // 设置靠底部显示
            // Only the width changes, to the full display width in pixels; the height stays as the
            // layout set it. Assigning attributes back is what applies the change.
            params.width = width
            window.attributes = params
        }
        return this
    }


    internal class ClickAdapter(private val listener: (View) -> Unit) : View.OnClickListener
    {
        override fun onClick(v: View)
        {
            listener.invoke(v)
        }
    }
}
