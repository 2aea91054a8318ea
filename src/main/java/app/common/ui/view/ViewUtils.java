package app.common.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers of the video layers (video.layer.base.BaseLayer): hiding a view and taking it out of
 * its parent.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A null view is ignored; the visibility is set only when it changes. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Removes the view from its parent group; a null view or one without a parent is left alone. */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
