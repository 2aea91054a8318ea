/*
 * Lets a view be dragged by touch and still act as a button. A press records where it started, and
 * each move shifts the view by the finger's travel since the previous event. Release or cancel
 * snaps the view to the right screen edge and pulls it back above the bottom. A release that
 * travelled no more than the touch slop from the press, on both axes, goes to the wrapped click
 * listener. Every event is consumed, so the view's own click handling never sees them.
 */
package app.onlineclass.studyroom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.jetbrains.annotations.Nullable;

public final class DragClickListener implements View.OnTouchListener {
    /**
     * Position of the press, compared with the release to tell a tap from a drag.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Position of the previous event; each move is measured from here, not from the press.
     */
    public int lastRawX;
    public int lastRawY;
    @Nullable
    public final View.OnClickListener clickListener;

    public DragClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(@Nullable View view, @Nullable MotionEvent motionEvent) {
        if (view == null) {
            return true;
        }
        if (motionEvent == null) {
            return true;
        }
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // The move is incremental: with a last position of 100 and a current one of
                    // 112, the view moves 12 pixels right.
                    int rawX = ((int) motionEvent.getRawX()) - this.lastRawX;
                    int rawY = ((int) motionEvent.getRawY()) - this.lastRawY;
                    this.lastRawX = (int) motionEvent.getRawX();
                    this.lastRawY = (int) motionEvent.getRawY();
                    view.setX(view.getX() + ((float) rawX));
                    float y = view.getY() + ((float) rawY);
                    // Only the top edge is bounded here; a view dragged partly below the screen is
                    // pulled back on release.
                    if (y > 0.0f && y < ((float) ResUtils.getScreenHeight())) {
                        view.setY(y);
                    }
                    view.requestLayout();
                    return true;
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
            }
            // Released or cancelled: snap to the right edge and keep the view on screen.
            view.setX((float) (ResUtils.getScreenWidth() - view.getWidth()));
            view.requestLayout();
            if (((float) view.getHeight()) + view.getY() > ((float) ResUtils.getScreenHeight())) {
                view.setY((float) (ResUtils.getScreenHeight() - view.getHeight()));
            }
            // The distance is measured from the press, not from the last move, so a drag that ends
            // near its start still counts as a click.
            int abs = Math.abs(((int) motionEvent.getRawX()) - this.downRawX);
            int abs2 = Math.abs(((int) motionEvent.getRawY()) - this.downRawY);
            if (abs <= ViewConfiguration.getTouchSlop() && abs2 <= ViewConfiguration.getTouchSlop() && MotionEvent.ACTION_UP == motionEvent.getAction()) {
                View.OnClickListener onClickListener = this.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        } else {
            this.downRawX = (int) motionEvent.getRawX();
            this.downRawY = (int) motionEvent.getRawY();
            this.lastRawX = (int) motionEvent.getRawX();
            this.lastRawY = (int) motionEvent.getRawY();
        }
        return true;
    }
}
