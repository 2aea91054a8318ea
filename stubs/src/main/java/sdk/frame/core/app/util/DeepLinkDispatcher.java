package sdk.frame.core.app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the click-read SDK's page helpers (its SDK exists nowhere in the sources and no
 * registry serves it): a colour resource's value, dp to pixels, the status bar's height.
 */
public class DeepLinkDispatcher {
    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
