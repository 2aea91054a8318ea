/*
 * A ViewPager whose touch interception and touch handling catch any Exception raised by the base
 * class. On an exception it returns false, so the event is neither intercepted nor consumed.
 */
package com.cyrerio.photosearchbiz.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * @Description: ViewPager可能抛异常
 */
class SafeViewPager : ViewPager {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (arg: Exception) {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (arg: Exception) {
            false
        }
    }

}
