/*
 * FrameLayout that shows a focus marker wherever a touch begins. Each ACTION_DOWN removes every
 * child and adds a fresh image, 72 units square, centred on the touch point. The image fades to
 * 0.4 alpha and shrinks to 0.8 scale over 600 ms, then goes GONE. onTouchEvent always returns
 * false, so this view does not consume the touch. Detaching cancels the animation of the first
 * child.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import app.core.lib.base.utils.DisplayUtils
import app.ui.kit.view.utils.PbActivityApi
import com.belnodex.edu.ei.R

class FocusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // True only when there is at least one child; index 0 is where onTouchEvent places the
        // marker.
        if (0 in 0 until childCount) {
            this[0].animate().cancel()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val tx = event.x
            val ty = event.y

            //reset all
            removeAllViews()

            val child = ImageView(context)
            child.layoutParams = ViewGroup.LayoutParams(DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 72f).toInt(), DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 72f).toInt())
            child.setImageResource(R.drawable.photosearch_focus_view)

            val frameLayoutParams = FrameLayout.LayoutParams(child.layoutParams)
            // Shifting left and up by half the marker size (36 of 72) centres the image on (tx,
            // ty) rather than putting its corner there.
            frameLayoutParams.setMargins(tx.toInt() - DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 36f).toInt(), ty.toInt() - DisplayUtils.dp2additionalDp(PbActivityApi.getAppContext(), 36f).toInt(), 0, 0)
            child.layoutParams = frameLayoutParams

            child.alpha = 1f
            child.scaleX = 1f
            child.scaleY = 1f
            // animate() starts on its own; once it ends, the marker is hidden but stays attached
            // until the next touch removes it.
            child.animate().alpha(0.4f).scaleX(0.8f).scaleY(0.8f).setDuration(600).withEndAction { child.visibility = View.GONE }
            child.clearAnimation()
            // Index 0 makes the marker the child that onDetachedFromWindow cancels.
            addView(child, 0)
        }
        // Returning false for ACTION_DOWN means the rest of this gesture is not delivered to this
        // view.
        return false
    }
}
