/*
 * Places a 200 by 200 DragView in a 1080 by 1920 frame and checks where layout puts it from its
 * config. It then checks how touch drags move the view until the config locks it. Config changes
 * go through updateConfig with a lambda that edits the config and returns Unit.
 */
package com.cyrerio.uikit.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.floatwindow.FloatPosition;
import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DragViewTest {

    /**
     * The exact 1080 by 1920 measure and layout give the parent the size from which the END_BOTTOM
     * position is measured. The assertions read the view's position only after this pass.
     */
    private static DragView placeIn1080x1920(DragView view) {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        parent.addView(view, new FrameLayout.LayoutParams(200, 200));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void viewStartsAtItsGravityMinusTheOffset() {
        DragView view = new DragView(RuntimeEnvironment.getApplication());
        view.updateConfig(config -> {
            config.setFloatPosition(FloatPosition.END_BOTTOM);
            config.setOffset(new Pair<>(16, 16));
            return Unit.INSTANCE;
        });
        placeIn1080x1920(view);
        // mdpi: 16 dp = 16 px inward from the right and bottom edges.
        assertEquals(1080 - 200 - 16, view.getX(), 0f);
        assertEquals(1920 - 200 - 16, view.getY(), 0f);
    }

    @Test
    public void dragFollowsTheFingerUntilTheViewIsLocked() {
        DragView view = new DragView(RuntimeEnvironment.getApplication());
        view.updateConfig(config -> {
            config.setPosition(new Pair<>(10, 20));
            return Unit.INSTANCE;
        });
        placeIn1080x1920(view);
        assertEquals(10f, view.getX(), 0f);
        assertEquals(20f, view.getY(), 0f);

        long now = SystemClock.uptimeMillis();
        assertTrue(view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 50f, 0)));
        assertTrue(view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 300f, 50f, 0)));
        // The finger moved from x 50 to x 300, so the view moves by the same 250 from its start at
        // 10, giving 260. The finger's y stays at 50, so there is no vertical move.
        assertEquals(260f, view.getX(), 0f);

        view.updateConfig(config -> {
            config.setLocked(true);
            return Unit.INSTANCE;
        });
        // Once locked, onTouchEvent returns false, and the move to x 400 leaves the view at 260.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 400f, 50f, 0)));
        assertEquals(260f, view.getX(), 0f);
    }
}
