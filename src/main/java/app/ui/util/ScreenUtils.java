/*
 * Static helpers that take a bitmap or a context as their first parameter and read the context's
 * resources, either to tag a bitmap's density or to test screen orientation.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {

/**
 * Changes the given bitmap in place by setting its density to the display's densityDpi, then
 * returns that same instance, so the caller's reference sees the change too.
 */
@NotNull
public static final Bitmap applyScreenDensity(@NotNull final Bitmap $this$safeDensityBitmap, @NotNull final Context context) {
	Intrinsics.checkNotNullParameter($this$safeDensityBitmap, "$this$safeDensityBitmap");
	Intrinsics.checkNotNullParameter(context, "context");
	final Resources sRes = context.getResources();
	Intrinsics.checkExpressionValueIsNotNull(sRes, "context.resources");
	$this$safeDensityBitmap.setDensity(sRes.getDisplayMetrics().densityDpi);
	return $this$safeDensityBitmap;
}

public static final boolean isScreenPortrait(@NotNull Context $this$isScreenPortrait) {
	Intrinsics.checkNotNullParameter($this$isScreenPortrait, "$this$isScreenPortrait");
	Resources resources = $this$isScreenPortrait.getResources();
	Intrinsics.checkExpressionValueIsNotNull(resources, "this.resources");
	// Only ORIENTATION_PORTRAIT gives true; landscape and undefined orientations both give false.
	return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
}

}
