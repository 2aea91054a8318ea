package app.jalvonia.sdk.core.util;

import android.content.Context;

/** dp to pixels by the screen density. */
public final class PixelUtils {
    private PixelUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
