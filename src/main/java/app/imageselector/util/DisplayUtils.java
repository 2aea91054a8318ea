/*
 * Gives a shared singleton for reading color resources and a static dp-to-pixel conversion based
 * on a Context's display metrics.
 */
package app.imageselector.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 *   尺寸与颜色工具类
 */

public final class DisplayUtils {
    @NotNull
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    @ColorInt
    public final int getColorCompat(@NotNull Context context, @ColorRes int resId) {
     // Context.getColor only exists from API 23 (M), so older releases read the color through
     // Resources instead.
     if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) return context.getColor(resId);
     else return context.getResources().getColor(resId);
    }
    @JvmStatic
    public static final int dpToPx(@NotNull Context context, float dp) {
       Intrinsics.checkNotNullParameter(context, "context");
       Resources res = context.getResources();
       Intrinsics.checkExpressionValueIsNotNull(res , "context.resources");
       DisplayMetrics displayMetrics = res.getDisplayMetrics();
       // The int cast truncates toward zero, so 1.5 dp at density 1.0 becomes 1 px.
       return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
   }
}
