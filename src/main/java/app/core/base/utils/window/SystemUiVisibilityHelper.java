package app.core.base.utils.window;

import android.app.Activity;
import android.view.View;

/**
 * Sets or clears system UI visibility flags on an activity's decor view, keeping the other flags.
 */
public final class SystemUiVisibilityHelper {
    private SystemUiVisibilityHelper() {
    }

    public static void addFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    public static void clearFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
    }
}
