/*
 * Rewrites the density fields of DisplayMetrics so that layouts sized in design units fill the
 * screen. It scales density from a design width or height and keeps the user's font scale as the
 * ratio of base scaled density to base density. The first adaptation records the device's original
 * values in static fields, and adaptActivity also registers ConfigChangeListener to refresh the
 * scaled base later. Both methods push the new dpi into BitmapDensityHelper by reflection so that
 * default bitmap density matches.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DensityAdapter {
    /**
     * Zero means no adaptation has run yet. The first one stores the untouched device density
     * here, and both methods test for zero before overwriting metrics.
     */
    public static float baseDensity;
    public static float baseScaledDensity;

    @NotNull
    public final static DensityAdapter instance = new DensityAdapter();

    /**
     * The instance argument is not read; only the static base value changes.
     */
    public static void setScaledDensity(DensityAdapter instance, float scaledDensity) {
        baseScaledDensity = scaledDensity;
    }

    public final void adaptActivity(@Nullable Activity activity, @NotNull Application application, float designWidth, float designHeight, boolean fitWidth, boolean uselongSide) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Resources resources = application.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
        // 传 Application 的 DisplayMetrics 进来
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Must run before the metrics below are overwritten, otherwise an adapted density would be
        // recorded as the original.
        if (baseDensity == 0.0f) {
            ConfigChangeListener configChangeListener = new ConfigChangeListener(application);
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(configChangeListener);
        }

        // 计算新 density

        float density;
        // With uselongSide, the longer screen edge is divided by designHeight. For example, a
        // 1080x2340 screen with designHeight 780 gives density 3.0.
        if (uselongSide) {
            density = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / designHeight;
        } else if (fitWidth) {
            density = displayMetrics.widthPixels / designWidth;
        } else {
            density = displayMetrics.widthPixels / designHeight;
        }

        // Keeps the font scale. With base density 2.75 and base scaled density 3.025 (scale 1.1),
        // a new density of 3.0 gives scaledDensity 3.3.
        float scaledDensity = baseScaledDensity / baseDensity * density;

        // Android treats density 1.0 as 160 dpi, so density 3.0 gives densityDpi 480; the cast
        // truncates any fraction.
        int newDensityDpi = (int) (density * 160);
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = newDensityDpi;

        // 通过反射同步 Bitmap 的默认 densityDpi
        try {
            Class[] intTypes = new Class[1];
            intTypes[0] = Integer.TYPE;
            Method declaredMethod = BitmapDensityHelper.class.getDeclaredMethod("setBitmapDensity", intTypes);
            Intrinsics.checkExpressionValueIsNotNull(declaredMethod, "BitmapDensityHelp::class…ensity\", Int::class.java)");
            declaredMethod.setAccessible(true);

            // The null receiver makes this a static call. Any reflection failure is ignored, and
            // the metrics changes above still stand.
            declaredMethod.invoke(null, newDensityDpi);
        } catch (Exception ignored) {
        }
        // The activity has its own DisplayMetrics, so it gets the same three values.
        if (activity != null) {
            Resources activityResources = activity.getResources();
            Intrinsics.checkExpressionValueIsNotNull(activityResources, "activity.resources");
            DisplayMetrics activityDisplayMetrics = activityResources.getDisplayMetrics();
            activityDisplayMetrics.density = density;
            activityDisplayMetrics.scaledDensity = scaledDensity;
            activityDisplayMetrics.densityDpi = newDensityDpi;
        }
    }

    /**
     * Same calculation as adaptActivity, but on the given context's metrics. It always divides the
     * longer screen edge by designWidth and registers no configuration listener.
     */
    public final void adaptContext(@NotNull Context context, float designWidth) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (baseDensity == 0.0f) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
        }

        float density = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / designWidth;
        float scaledDensity = baseScaledDensity / baseDensity * density;
        int newDensityDpi = (int) (density * 160);
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = newDensityDpi;
        try {
            Class[] intTypes = new Class[1];
            intTypes[0] = Integer.TYPE;
            Method declaredMethod = BitmapDensityHelper.class.getDeclaredMethod("setBitmapDensity", intTypes);
            Intrinsics.checkExpressionValueIsNotNull(declaredMethod, "BitmapDensityHelp::class…:class.java\n            )");
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, newDensityDpi);
        } catch (Exception ignored) {
        }
    }

}
