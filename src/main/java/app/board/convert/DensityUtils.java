/*
 * Converts between pixels and density-independent units using one screen density, read from the
 * display metrics and kept in a static field. Each conversion fills that cache on first use, and
 * scaleByLevel chooses between scaling the given value and converting a default size.
 */
package app.board.convert;

import android.content.Context;
import android.content.res.Configuration;

import app.board.AppHolder;

public class DensityUtils {
    /**
     * Stays below zero until cacheDensity succeeds, and the negative value is what makes the
     * conversions load it.
     */
    public static float density = -1.0f;

    public static void cacheDensity(Context context) {
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
        }
    }

    public static float pxToDp(Context context, float px) {
        // The density is loaded through the application context, so the cached value does not
        // depend on which caller's context arrived first.
        if (DensityUtils.density < 0) {
            DensityUtils.cacheDensity(context.getApplicationContext());
        }
        if (px == 0) {
            return 0f;
        }
        return px / DensityUtils.density;
    }

    public static float dpToPx(Context context, float dp) {
        if (DensityUtils.density < 0) {
            DensityUtils.cacheDensity(context.getApplicationContext());
        }
        if (dp == 0) {
            return 0f;
        }
        return DensityUtils.density * dp;
    }

    public static boolean isLargeScreen(Context context) {
        int mask = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return mask >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    // 根据尺寸等级缩放元素
    public static float scaleByLevel(Context context, int size, float px) {
        // At level 3 and above the given value is scaled, so 100 at density 2 becomes 200 px, then
        // 40 px after the 0.2 factor. Lower levels ignore px and convert the holder's default size
        // instead.
        if (size >= 3) {
            return dpToPx(context, px) * 0.2f;
        } else {
            return dpToPx(AppHolder.getInstance().getContext(), AppHolder.getInstance().getDefaultSize());
        }
    }
}
