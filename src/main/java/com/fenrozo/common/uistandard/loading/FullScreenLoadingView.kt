/*
 * Full-screen overlay that inflates the loading layout and consumes every touch, so views beneath
 * it get no input.
 */
package com.fenrozo.common.uistandard.loading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.belnodex.edu.ei.R

/*
 * 全屏loading
 */
class FullScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_fullscreen_loading, this, true)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    // 拦截所有触摸事件
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP is turned into a click, giving one click per tap. Returning true for
        // every event keeps the whole gesture in this view.
        if (event?.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return true
    }

}
