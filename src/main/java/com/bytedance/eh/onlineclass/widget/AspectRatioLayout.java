/*
 * Measures a ConstraintLayout so that its width-to-height ratio stays between a minimum and a
 * maximum, and forwards touch events to an optional listener. The ratio bounds come from XML
 * attributes, where 0 means unset. onMeasure fills in defaults, shrinks one side of the offered
 * size to meet whichever bound is broken, and measures the children at that exact size.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 指定大小时可限制最大宽高比的ConstraintLayout
 */
public final class AspectRatioLayout extends ConstraintLayout {
    public float maxAspectRatio;
    public float minAspectRatio;
    @Nullable
    public TouchEventListener dispatchTouchEventListener;

    @JvmOverloads
    public AspectRatioLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both attributes fall back to 0 when absent, which onMeasure reads as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.maxAspectRatio, R.attr.minAspectRatio});
        this.maxAspectRatio = typedArray.getFloat(0, 0f);
        this.minAspectRatio = typedArray.getFloat(1, 0f);
        typedArray.recycle();
    }

    @JvmOverloads
    public AspectRatioLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A bound of 0 is replaced on every measure pass, so setting a public ratio field back to
        // 0 restores the default at the next layout.
        if (maxAspectRatio == 0f) {
            // 默认最大宽高比1.7333333 ( 宽:高 = 26:15 )
            maxAspectRatio = 1.7333333F;
        }
        if (this.minAspectRatio == 0f) {
            // 默认最小宽高比1.7777778 ( 宽:高 = 16:9 )
            this.minAspectRatio = 16f / 9f;
        }
        float widthSize = (float) MeasureSpec.getSize(widthMeasureSpec);
        float heightSize = (float) MeasureSpec.getSize(heightMeasureSpec);
        // Only the sizes are used, and both specs become EXACTLY, so the parent's mode is ignored.
        // Example with the defaults: 1000x500 gives 2.0, above the maximum, so the width becomes
        // 500*1.7333 = 866. 800x600 gives 1.33, below the minimum, so the height becomes
        // 800/1.7778 = 450.
        float measureSize = widthSize / heightSize;
        if (measureSize > this.maxAspectRatio) {
            widthSize = heightSize * this.maxAspectRatio;
        } else if (measureSize < this.minAspectRatio) {
            heightSize = widthSize / this.minAspectRatio;
        }
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) heightSize, MeasureSpec.EXACTLY));
    }

    @Nullable
    public final TouchEventListener getDispatchTouchEventListener() {
        return this.dispatchTouchEventListener;
    }

    public final void setDispatchTouchEventListener(@Nullable TouchEventListener listener) {
        this.dispatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // The return value is always the hierarchy's own result; the listener only observes events
        // and cannot change whether one counts as handled.
        boolean result = super.dispatchTouchEvent(ev);
        TouchEventListener touchEventListener;
        // Every non-down event, and a null event, goes to the listener unconditionally. A down
        // event goes to it when no child consumed it, or when canHandleTouch returns true.
        if (ev == null || ev.getAction() != MotionEvent.ACTION_DOWN) {
            touchEventListener = this.dispatchTouchEventListener;
            if (touchEventListener != null) {
                touchEventListener.dispatchTouchEvent(ev);
            }
        } else if (!result || (touchEventListener = this.dispatchTouchEventListener) != null && touchEventListener.canHandleTouch()) {
            // 按下事件已被消费时，仅在监听者要求时继续转发
            touchEventListener = this.dispatchTouchEventListener;
            if (touchEventListener != null) {
                touchEventListener.dispatchTouchEvent(ev);
            }
        }
        return result;
    }

    /**
     * canHandleTouch is consulted only for down events that the hierarchy already consumed.
     */
    public interface TouchEventListener {
        boolean canHandleTouch();

        void dispatchTouchEvent(@Nullable MotionEvent event);
    }
}
