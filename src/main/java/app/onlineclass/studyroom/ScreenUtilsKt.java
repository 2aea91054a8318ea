/*
 * Screen helpers: an int overload of the dp-to-pixel conversion that delegates to ResUtils, and a
 * test of whether the given context's current configuration is landscape.
 */
package app.onlineclass.studyroom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

public final class ScreenUtilsKt {
    public static final int dpToPx(int dp) {
        return ResUtils.dpToPx((float) dp);
    }

    public static final boolean isLandScape(@NotNull Context context) {
        Resources resources = context.getResources();
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
