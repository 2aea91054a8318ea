/*
 * Publishes every motion event that reaches this layout's intercept step into a LiveData, so
 * observers can watch touches meant for the layout's children. Interception itself is left to
 * RelativeLayout, so touch dispatch behaves the same as in a plain RelativeLayout.
 */
package com.bytedance.uikit.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RelativeLayoutWrapper extends RelativeLayout {

    public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
        // setValue delivers synchronously and must be called on the main thread, where touch
        // dispatch runs. The event is published before the intercept decision is made, including
        // events that super may choose not to intercept.
        touchEventLiveData.setValue(event);
        return super.onInterceptTouchEvent(event);
    }

    @NotNull
    public final MutableLiveData<MotionEvent> touchEventLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<MotionEvent> getTouchEventLiveData() {
        return touchEventLiveData;
    }

    public RelativeLayoutWrapper(@NotNull Context context) {
        super(context);
    }

    public RelativeLayoutWrapper(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutWrapper(@NotNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
