/*
 * Base for share-panel items. It holds an icon id and a label that subclasses check before their
 * own defaults, and it gives every bound item view a press effect that dims the view while it is
 * touched.
 */
package share.channel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import k.i.f1.a.b.b.share.ChannelItem;

public abstract class BaseChannel implements ChannelItem {
    public int iconRes;
    public String label;

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void bindItemView(final View view, ImageView icon, TextView textView) {
        if (view == null) {
            return;
        }
        // Alpha is read once at bind time. A view at 0.8 dims to 0.4 on press and goes back to 0.8
        // on release or cancel.
        final float originalAlpha = view.getAlpha();
        // dim the item while it is pressed
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.5f*originalAlpha);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(originalAlpha);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still receives it.
                return false;
            }
        });
    }
}
