package lib.clickread.sdk.reader.util;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the reader's immersive-window helper of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It pads the root below the status bar.
 */
public class ImmersiveHelper {
    public static void apply(Activity activity, View root) {
        if (activity == null || root == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());
    }
}
