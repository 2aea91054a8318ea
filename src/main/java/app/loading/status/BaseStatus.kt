/*
 * Positions the ll_container view for load-status screens. A positive topMargin is used as given.
 * Otherwise the margin is computed after layout from the parent's visible height. Subclasses must
 * call super.bindStatus.
 */
package app.loading.status

import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.loadstatus.LoadStatus
import app.loadstatus.StatusViewHelper
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R

abstract class BaseStatus(private val topMargin: Int) : LoadStatus() {

    @CallSuper
    override fun bindStatus(holder: StatusViewHelper, msg: String) {
        if (topMargin > 0) {
            applyTopMargin(holder.findView<View>(R.id.ll_container), topMargin)
        } else {
            // 未指定上边距时，按父布局可见高度计算居中偏移
            val parent = holder.rootView.parent as ViewGroup
            // Posting defers the measurement until the parent has been laid out, so the visible
            // rect has its real size.
            parent.post {
                if (isOnScreen(parent)) {
                    val rect = Rect()
                    parent.getLocalVisibleRect(rect)
                    if (rect.height() > 0) {
                        // The margin is half of what remains after subtracting 280 dp, in pixels,
                        // from the visible height. For example, 1000 px visible at density 2 gives
                        // (1000 - 560) / 2 = 220.
                        applyTopMargin(
                            holder.findView<View>(R.id.ll_container),
                            (rect.height() - BaseApplication.instance.resources.run {
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 280f, displayMetrics
                                ).toInt()
                            }) / 2
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false only when both left and top of the global visible rect are 0.
     */
    private fun isOnScreen(view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return !(rect.left == 0 && rect.top == 0)
    }

    /**
     * The view's parent must be a FrameLayout. Horizontal centring keeps the view in the middle
     * while topMargin sets its vertical position, and reassigning layoutParams makes the change
     * take effect.
     */
    private fun applyTopMargin(targetView: View, topMargin: Int) {
        var params = targetView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.topMargin = topMargin
        targetView.layoutParams = params
    }

}
