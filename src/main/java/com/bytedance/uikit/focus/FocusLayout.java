/*
 * Shows a tap-to-focus frame in a full-screen touch layer. dispatchTouchEvent records where a
 * touch starts and marks it as a scroll once it moves more than 20px. On release without a scroll
 * it calls showFocusAt. That method notifies needFocusCallback, replaces any earlier frame with a
 * new 72dp image centred on the tap, and animates it. Every event is then passed to eventCallback,
 * and the layer itself consumes the event.
 */
package com.bytedance.uikit.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;

import com.belnodex.edu.ei.R;

import app.ui.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FocusLayout extends FrameLayout {
    /**
     * Set on a move beyond 20px and cleared on ACTION_DOWN or on the ACTION_UP that ends a drag,
     * so only a still tap shows the frame.
     */
    public boolean scroll;
    public float startX;
    public float startY;
    @NotNull
    public Function1<? super MotionEvent, Unit> eventCallback = NoOpMotionEventCallback.INSTANCE;
    @NotNull
    public Function2<? super Float, ? super Float, Unit> needFocusCallback = NoOpFocusCallback.INSTANCE;

    public final void showFocusAt(float x, float y) {
        // The callback is notified before the view work, with the raw tap coordinates in the
        // layout's pixel space.
        needFocusCallback.invoke(x, y);
        // Removing every child keeps at most one frame on screen, which lets onDetachedFromWindow
        // treat child 0 as the current frame.
        removeAllViews();
        ImageView focusView = this.createFocusView();
        LayoutParams params = new LayoutParams(focusView.getLayoutParams());
        // 72dp / 2
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Shifting by half the frame size centres it on the tap: with 36dp equal to 108px, a tap
        // at x = 500 gives a left margin of 392. The top margin is derived from y the same way.
        int left = ((int) x) - (int) DensityUtils.dpToPx(context, 36.0F);
        Context context1 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        params.setMargins(left, ((int) y) - (int) DensityUtils.dpToPx(context1, 36.0F), 0, 0);
        focusView.setLayoutParams(params);
        // A new view is built each time, and these values restore its starting look before the
        // shrink animation runs.
        focusView.setAlpha(1.0F);
        focusView.setScaleX(1.0F);
        focusView.setScaleY(1.0F);
        this.animateFocusView(focusView);
        addView(focusView, 0);
    }

    public final ImageView createFocusView() {
        ImageView view = new ImageView(this.getContext());
        Context viewContext = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        int size = (int) DensityUtils.dpToPx(viewContext, 72.0F);
        Context viewContext2 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext2, "context");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, (int) DensityUtils.dpToPx(viewContext2, 72.0F));
        view.setLayoutParams(params);
        view.setImageResource(R.drawable.uikit_stroke_focus_view);
        return view;
    }

    // Shrinks and dims the focus frame, then fades it out
    public final void animateFocusView(ImageView focusView) {
        // Shrinks the frame to 80% and dims it to 40% alpha over 600ms. Its end action,
        // FadeOutRunnable, then fades it fully out.
        focusView.animate().alpha(0.4F).scaleX(0.8F).scaleY(0.8F).
            setDuration(600L).withEndAction(new FadeOutRunnable(focusView));
        focusView.clearAnimation();
    }

    // A tap that did not move more than 20px shows the focus frame
    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        switch (ev.getAction()) {
            // Each new touch resets the start point and the scroll flag.
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                scroll = false;
                break;
            case MotionEvent.ACTION_UP:
                if (scroll) {
                    scroll = false;
                } else {
                    showFocusAt(ev.getX(), ev.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone moving more than 20px from the down point counts as a scroll.
                // The flag stays set until the next down or up event.
                if (Math.abs(ev.getX() - this.startX) > 20.0F ||
                    Math.abs(ev.getY() - this.startY) > 20.0F) {
                    scroll = true;
                }
        }

        eventCallback.invoke(ev);
        // Returning true without calling super claims every event, so child views never receive
        // touches dispatched here.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.getChildCount() != 0) {
            // Child 0 can only be the focus frame, so cancelling its property animation stops it
            // from running after detach.
            ViewGroupKt.get(this, 0).animate().cancel();
        }
    }

    @NotNull
    public final Function1<MotionEvent, Unit> getEventCallback() {
        // The stored lambda accepts a supertype of MotionEvent, so this cast is unchecked and only
        // narrows the declared type seen by callers.
        return (Function1<MotionEvent, Unit>) eventCallback;
    }

    public final void setEventCallback(@NotNull Function1<? super MotionEvent, Unit> eventCallback) {
        Intrinsics.checkNotNullParameter(eventCallback, "<set-?>");
        this.eventCallback = eventCallback;
    }

    @NotNull
    public final Function2<Float, Float, Unit> getNeedFocusCallback() {
        return (Function2<Float, Float, Unit>) needFocusCallback;
    }

    public final void setNeedFocusCallback(@NotNull Function2
        <? super Float, ? super Float, Unit> needFocusCallback) {
        Intrinsics.checkNotNullParameter(needFocusCallback, "<set-?>");
        this.needFocusCallback = needFocusCallback;
    }

    public final float getStartX() {
        return startX;
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final float getStartY() {
        return startY;
    }

    public final void setStartY(float startY) {
        this.startY = startY;
    }

    public final void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public FocusLayout(@NotNull Context context) {
        this(context, null);
    }

    public FocusLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusLayout(@NotNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
