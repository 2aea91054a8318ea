/*
 * Small static helpers that set or test View visibility, check screen orientation from the current
 * Configuration, give a Bitmap the app's display density and bring an angle into the range [0,
 * 360).
 */
package app.common4;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewUtilsKt {
    public static final void gone(@NotNull View view) {
        view.setVisibility(View.GONE);
    }

    public static final void invisible(@NotNull View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final boolean isGone(@NotNull View view) {
        return view.getVisibility() == View.GONE;
    }

    public static final boolean isVisible(@NotNull View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static final void visible(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
    }

    // The names most callers use for visible/gone/invisible.
    public static final void setVisible(@NotNull View view) {
        visible(view);
    }

    public static final void setGone(@NotNull View view) {
        gone(view);
    }

    public static final void setInvisible(@NotNull View view) {
        invisible(view);
    }

    public static final boolean isScreenLandscape(@NotNull Activity activity) {
        // Any orientation other than ORIENTATION_PORTRAIT counts as landscape,
        // ORIENTATION_UNDEFINED included.
        return !isScreenPortrait(activity);
    }

    public static final boolean isScreenPortrait(@NotNull Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static final boolean isScreenPortrait(@NotNull Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @NotNull
    public static final Bitmap getSafeDensityBitmap(@NotNull Bitmap bitmap) {
        // Changes the Bitmap passed in and returns that same object. The density comes from the
        // app Context's DisplayMetrics, not from any Activity.
        bitmap.setDensity(AppUtils2.getAppContext().getResources().getDisplayMetrics().densityDpi);
        return bitmap;
    }

    // To normalize an angle, constrain it in the range [0, 360).
    public static final int normalizeDegree(int degree) {
        while (degree >= 360) degree -= 360;
        while (degree < 0) degree += 360;
        // Once the loops finish, degree is already in [0, 360), so the modulo changes nothing. For
        // example, -30 becomes 330 and 725 becomes 5.
        return degree % 360;
    }
}
