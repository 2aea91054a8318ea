/*
 * A TouchDelegate that forwards touches landing in a given rectangle to one view. It keeps
 * forwarding moves and the release while the finger stays within that rectangle grown by the
 * system touch slop. A press starts only on a DOWN inside the plain bounds. Before dispatch, the
 * event's location is rewritten to the view's centre or to a point outside it, which lets the view
 * tell a tap from a drag-off.
 */
package app.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpandedTouchDelegate extends TouchDelegate {

    public View delegateView;

    public Rect bounds;
    public Rect expandedBounds;
    public int touchSlop;
    public boolean pressed;

    public ExpandedTouchDelegate(Rect rect, View view) {
        super(rect, view);
        bounds = rect;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // Each side grows by touchSlop; e.g. bounds (100,100,200,200) with slop 8 give
        // (92,92,208,208).
        expandedBounds = new Rect(rect);
        expandedBounds.inset(-touchSlop, -touchSlop);
        delegateView = view;
    }

    public final View getDelegateView() {
        return delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean sendToChild = false;
        boolean isEventInBounds = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Only DOWN and CANCEL change pressed; MOVE and UP are forwarded only after a DOWN
                // that landed in bounds.
                sendToChild = pressed;
                if (sendToChild) {
                    isEventInBounds = expandedBounds.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (bounds.contains(x, y)) {
                    sendToChild = true;
                    pressed = true;
                } else {
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToChild = pressed;
                pressed = false;
                break;
        }


        if (sendToChild) {
            final View child = delegateView;
            if (isEventInBounds) {
                // Inside, the event moves to the child's centre, so it sees the touch as its own.
                // Outside, it moves to (-2*slop, -2*slop), e.g. (-16,-16) for slop 8, which lies
                // off the child so it can drop its pressed state. The event is changed in place,
                // which TouchDelegateGroup undoes before the next delegate.
                event.setLocation(child.getWidth() / 2, child.getHeight() / 2);
            } else {
                event.setLocation(-2 * touchSlop, -2 * touchSlop);
            }

            // Children that are not VISIBLE receive nothing and the method returns false.
            if (child.getVisibility() == View.VISIBLE) {
                if (isEventInBounds) {
                    return child.dispatchTouchEvent(event);
                } else {
                    return child.dispatchTouchEvent(event);
                }
            }
        }
        return false;
    }


}
