/*
 * Extends ViewPager with two switches: noScroll makes the pager ignore touch input, and
 * disableAnimation makes every page change jump without smooth scrolling. On a move, touch
 * interception reads ViewPager's private drag state by reflection and settles some cases itself
 * before handing the rest to the superclass. Any exception on that path, or in touch handling, is
 * printed and treated as not handled.
 */
package com.bytedance.eh.onlineclass.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.viewpager.widget.ViewPager
import online.drariza.trace.LoggerFactory
import java.lang.reflect.Field

/**
 * 支持清空滑动动画效果和禁止滑动支持的ViewPager
 */
open class BaseViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var noScroll = false//是否禁止滑动
    var disableAnimation = false//是否清空滑动动画

    /**
     * On ACTION_MOVE, an ongoing drag is intercepted and a blocked drag is not. When the active
     * pointer is invalid or missing from this event, the event is fed to the velocity tracker and
     * false is returned. Other actions, and moves with a valid pointer, go to
     * super.onInterceptTouchEvent. A null event or a missing field throws, and
     * onInterceptTouchEvent catches it.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun interceptDragTouch(ev: MotionEvent?): Boolean {
        @Suppress("DEPRECATION")
        when (ev!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                val mActivePointerId: Field =
                    ViewPager::class.java.getDeclaredField("mActivePointerId")
                val mIsBeingDraggedField: Field =
                    ViewPager::class.java.getDeclaredField("mIsBeingDragged")
                val mIsUnableToDragField: Field =
                    ViewPager::class.java.getDeclaredField("mIsUnableToDrag")
                mActivePointerId.isAccessible = true
                mIsBeingDraggedField.isAccessible = true
                mIsUnableToDragField.isAccessible = true

                val activePointerId: Int = mActivePointerId.getInt(this)
                val mIsBeingDragged: Boolean = mIsBeingDraggedField.getBoolean(this)
                val mIsUnableToDrag: Boolean = mIsUnableToDragField.getBoolean(this)

                if (mIsBeingDragged) {
                    return true
                }

                if (mIsUnableToDrag) return false

                // findPointerIndex returns -1 when the id is absent from the event, the same value
                // as INVALID_POINTER.
                if (activePointerId == INVALID_POINTER || ev.findPointerIndex(activePointerId) == INVALID_POINTER) {
                    LoggerFactory.getLogger("BaseViewPager")
                        .info("intercept INVALID_POINTER, activePointerId=$activePointerId, pointerIndex=${ev.findPointerIndex(activePointerId)}")
                    val mVelocityTracker: Field =
                        ViewPager::class.java.getDeclaredField("mVelocityTracker")
                    mVelocityTracker.isAccessible = true
                    // When the private field is null, a new tracker is created and stored back
                    // into it, so the superclass sees the same instance.
                    if (mVelocityTracker.get(this) == null) {
                        mVelocityTracker.set(this, VelocityTracker.obtain())
                    }
                    val velocityTracker: VelocityTracker =
                        mVelocityTracker.get(this) as VelocityTracker
                    velocityTracker.addMovement(ev)
                    // mIsBeingDragged is false at this point, so the event is not intercepted.
                    return mIsBeingDragged
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!noScroll) {
            try {
                return interceptDragTouch(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while noScroll is set means the pager consumes no touches and never
        // pages by swipe.
        if (!noScroll) {
            try {
                return super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Both overloads call setCurrentItem(item, false) while disableAnimation is set, so page
     * changes made from code happen instantly.
     */
    override fun setCurrentItem(item: Int) {
        if (disableAnimation)
            super.setCurrentItem(item, false)
        else
            super.setCurrentItem((item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (disableAnimation)
            super.setCurrentItem(item, false)
        else
            super.setCurrentItem(item, smoothScroll)
    }

    companion object {
        private const val INVALID_POINTER = -1
    }
}
