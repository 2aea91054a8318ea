package app.base.view.utils;

import android.view.View;

/**
 * View helpers of the base view utils.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Sets the visibility only when it changes, so an unchanged view is not laid out again.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
