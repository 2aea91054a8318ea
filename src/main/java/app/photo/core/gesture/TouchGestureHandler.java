/*
 * Turns raw MotionEvents into drag, scale and fling calls on a GestureCallback. onTouchEvent feeds
 * the ScaleGestureDetector only while the attacher allows zoom. It then updates the tracked
 * pointer before handling the action, so the drag maths reads the current active pointer. A drag
 * starts once movement from the anchor reaches the touch slop; after that, each move reports its
 * delta and moves the anchor. On release after a drag, a VelocityTracker decides whether to report
 * a fling. The tracker is obtained on down and recycled on up or cancel.
 */
package app.photo.core.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.cyrerio.photosearchbiz.photodraweeview.Attacher;

public class TouchGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {

    public final GestureCallback gestureCallback;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Slop and fling velocity are scaled to the device density by ViewConfiguration.
     */
    public final float touchSlop;
    public final float minFlingVelocity;

    /**
     * Anchor for drag deltas. It moves only while dragging, so small movements add up against the
     * down position until the slop is crossed.
     */
    public float lastX;
    public float lastY;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    /**
     * -1 means no pointer is down.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer within the current event; it can be -1 when the pointer is
     * absent.
     */
    public int activePointerIndex = 0;

    public Attacher attacher;

    public TouchGestureHandler(Context context, GestureCallback callback, Attacher attacher) {
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureCallback = callback;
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

    public boolean onTouchEvent(MotionEvent ev) {
        if (attacher.isZoomEnabled()) {
            scaleDetector.onTouchEvent(ev);
        }

        final int action = ev.getActionMasked();
        updatePointer(action, ev);
        handleTouchAction(action, ev);

        // Consumes every event so that the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A bad factor is dropped. Returning false makes the detector keep measuring from the last
        // accepted event instead of resetting.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }

        gestureCallback.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        gestureCallback.onScaleEnd();
    }

    /**
     * getX(index) throws when the index is -1 or out of range, so the first pointer's X is used
     * instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public final void updatePointer(int action, MotionEvent ev) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // First pointer down so continue tracking it
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Last touch event has gone, set pointer as invalid
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Must be our primary pointer going up...
                    // Select a new active pointer and adjust accordingly
                    final int newActivePointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newActivePointerIndex);
                    lastX = ev.getX(newActivePointerIndex);
                    lastY = ev.getY(newActivePointerIndex);
                }
                break;
            default:
                break;
        }

        // With no active pointer it looks up pointer id 0. If that id is missing the index becomes
        // -1, which getActiveX and getActiveY then handle.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    }

    public final void handleTouchAction(int action, MotionEvent ev) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    gestureCallback.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Samples are added only on down and during a drag, so the velocity reflects
                    // dragging alone.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // 1000 sets the unit to pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity reaches minVelocity, perform a
                        // fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Passes the negated velocities. With a minimum of 150, vX 100 and vY
                            // -200, the larger magnitude is 200, so it flings with (-100, 200).
                            gestureCallback.onFling(lastX, lastY, -vX, -vY);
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
