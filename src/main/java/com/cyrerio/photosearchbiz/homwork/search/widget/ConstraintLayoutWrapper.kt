/*
 * Passes every touch event that reaches this layout's intercept step to touchEvents, which is
 * exposed as touchEventLiveData, without changing the intercept result.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import x.o.s_2

class ConstraintLayoutWrapper : ConstraintLayout {
    val touchEventLiveData: s_2<MotionEvent> get() = touchEvents
    private val touchEvents = s_2<MotionEvent>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Each event is handed over before the normal intercept decision, and that decision is
        // returned unchanged.
        touchEvents.b(event)
        return super.onInterceptTouchEvent(event)
    }
}
