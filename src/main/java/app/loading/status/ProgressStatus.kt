/*
 * Shows a loading image with no retry button. When bound, it optionally moves the iv_progress
 * image down by topMargin and starts its frame animation.
 */
package app.loading.status

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.loadstatus.LoadStatus
import app.loadstatus.StatusViewHelper
import com.belnodex.edu.ei.R

class ProgressStatus(private val topMargin: Int = 0) : LoadStatus() {
    override fun getLayoutId(): Int = R.layout.uhdi_load_status_loading

    override fun hasRetryButton(): Boolean = false

    override fun bindStatus(holder: StatusViewHelper, msg: String) {
        holder.findView<ImageView>(R.id.iv_progress).run {
            if (topMargin > 0) {
                (layoutParams as FrameLayout.LayoutParams).run {
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Inside run on the layout params, a bare topMargin means the params' own
                    // field, so the label is needed to read the constructor value.
                    topMargin = this@ProgressStatus.topMargin
                    // Here layoutParams resolves to the ImageView's property, so this line
                    // reassigns the changed params to the view.
                    layoutParams = this
                }
            }
            ((drawable as? AnimationDrawable)?.apply {
                start()
            })
        }
    }
}
