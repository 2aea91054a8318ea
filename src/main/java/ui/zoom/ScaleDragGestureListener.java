/*
 * Turns a stream of MotionEvents into scale, drag and fling callbacks on GestureCallbacks.
 * handleTouch gives each event first to a ScaleGestureDetector (only while the Attacher's s() is
 * true), then to handlePointerAction, which tracks the active pointer, and then to
 * handleTouchAction. handleTouchAction measures that pointer's movement, decides when it becomes a
 * drag, and on release computes a fling from a VelocityTracker. Both handlers share lastX, lastY
 * and the active pointer fields, so the pointer pass must run before the movement pass for every
 * event.
 */
package ui.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.bytedance.uikit.photodraweeview.Attacher;

public class ScaleDragGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final ScaleGestureDetector scaleDetector;
    public final GestureCallbacks callback;
    /**
     * Obtained on ACTION_DOWN, then recycled and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;
    /**
     * Becomes true once movement from the last position reaches touchSlop; reset on each
     * ACTION_DOWN.
     */
    public boolean dragging;

    /**
     * Position of the active pointer at the down event or at the last reported drag; moves are
     * measured from here.
     */
    public float lastX;
    public float lastY;

    /**
     * Pixel distances scaled for screen density by ViewConfiguration; minFlingVelocity is in
     * pixels per second.
     */
    public final float touchSlop;
    public final float minFlingVelocity;

    /**
     * Pointer id being tracked, or -1 (the value of MotionEvent.INVALID_POINTER_ID) once a gesture
     * ends.
     */
    public int activePointerId = -1;
    /**
     * Recomputed for every event because pointer indices shift as fingers go down and up; it is -1
     * when findPointerIndex finds no match.
     */
    public int activePointerIndex = 0;

    public Attacher attacher;

    public ScaleDragGestureListener(Context context, GestureCallbacks callback, Attacher attacher) {
        scaleDetector = new ScaleGestureDetector(context, this);

        this.callback = callback;
        this.attacher = attacher;

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean handleTouch(MotionEvent ev) {
        // Scale detection depends on s(), but drag and fling tracking run regardless.
        if(attacher.s()){
            scaleDetector.onTouchEvent(ev);
        }
        final int action = ev.getActionMasked();
        handlePointerAction(action, ev);
        handleTouchAction(action, ev);
        // Every event is reported as consumed, whatever was recognized.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false for a NaN or infinite factor tells the detector the event was not
        // handled, so it keeps accumulating movement until a later factor is accepted.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
            return false;
        callback.onScaleAt(scaleFactor,
                detector.getFocusX(),
                detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Lets every scale gesture start.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        callback.onScaleEnd();
    }

    /**
     * Falls back to the first pointer when activePointerIndex is out of range, such as -1 after
     * findPointerIndex fails.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch(Exception e){
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch(Exception e){
            return ev.getY();
        }
    }

    public final void handlePointerAction(final int action, final MotionEvent ev) {
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                // Only lifting the tracked finger needs a switch; lifting any other finger leaves
                // tracking as it is.
                if (pointerId == activePointerId) {
                    //change transformation points to the second finger position on multitouch
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // The last position moves to the remaining finger, so the next ACTION_MOVE
                    // measures from there instead of producing a jump.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // After UP or CANCEL the id is -1, so pointer id 0 is looked up instead.
        final int pointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        activePointerIndex = pointerIndex;

    }

    public final void handleTouchAction(final int action, final MotionEvent ev) {
        switch (action) {

            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    // Adding the down event makes velocity measurement start with the gesture.
                    velocityTracker.addMovement(ev);
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Measured from the last reported drag position, not the down point, so before a
                // drag starts the distance keeps growing until it reaches touchSlop.
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    callback.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Movement is recorded only while dragging, so motion inside the slop does not
                    // count toward fling velocity.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            // A cancelled gesture never reports a fling.
            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A fling is considered only if the gesture became a drag.
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, perform a
                        // fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // The callback receives the release point and negated velocities, so a
                            // finger moving right at 1200 px/s arrives as velocityX = -1200.
                            callback.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
    }

}
