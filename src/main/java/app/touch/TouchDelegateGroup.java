/*
 * Lets one parent view host several ExpandedTouchDelegates, since a view holds only one
 * TouchDelegate: each event is offered to every member in insertion order and counts as handled if
 * any member consumes it.
 */
package app.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchDelegateGroup extends TouchDelegate {
    public static final Rect EMPTY_RECT = new Rect();

    public final List<ExpandedTouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateGroup(View view) {
        // The base rectangle is a shared empty Rect; hit testing is left to the members.
        super(EMPTY_RECT, view);
    }

    public void addDelegate(ExpandedTouchDelegate delegate) {
        if (delegate != null) {
            // 添加前先移除掉原来的重复数据
            for (Iterator<ExpandedTouchDelegate> iterator = delegates.iterator(); iterator.hasNext(); ) {
                ExpandedTouchDelegate td = iterator.next();
                // Matches by identity of the target view, so expanding a view again replaces its
                // old delegate rather than stacking a second one; null delegates are ignored.
                if (td.getDelegateView() == delegate.getDelegateView()) {
                    iterator.remove();
                }
            }
            delegates.add(delegate);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        boolean check = false;

        for (ExpandedTouchDelegate di :
                delegates) {
            // Members rewrite the event's location, so the original coordinates are restored
            // before each one.
            event.setLocation(x, y);
            // Every member sees the event, even after an earlier one consumed it.
            if (di.onTouchEvent(event)) {
                check = true;
            }
        }
        return check;
    }


}
