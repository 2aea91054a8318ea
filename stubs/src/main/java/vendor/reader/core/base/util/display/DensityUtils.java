package vendor.reader.core.base.util.display;

import android.content.Context;

/**
 * Stand-in for the display helper of the click-read reader engine (its SDK exists nowhere in the
 * sources and no registry serves it): dp to pixels by the screen density.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
