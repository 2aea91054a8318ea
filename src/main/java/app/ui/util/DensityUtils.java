/*
 * Converts between pixels and scaled units using the context's display metrics; both methods throw
 * on a null context through the Kotlin null checks.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtils {

	@JvmStatic
	public static final float dpToPx(@NotNull final Context context, final float dip) {
		Intrinsics.checkNotNullParameter(context, "context");
		final Resources sRes = context.getResources();
		Intrinsics.checkExpressionValueIsNotNull(sRes, "context.resources");
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, sRes
				.getDisplayMetrics());
	}

	/**
	 * Divides by scaledDensity, which includes the user's font scale, then adds 0.5 to the float
	 * result, so 30px at scaledDensity 2 returns 15.5.
	 */
	@JvmStatic
	public static final float pxToSp(@NotNull final Context context, final float px) {
		Intrinsics.checkNotNullParameter(context, "context");
		final Resources sRes = context.getResources();
		Intrinsics.checkExpressionValueIsNotNull(sRes, "context.resources");
		return px / (sRes.getDisplayMetrics().scaledDensity) + 0.5f;
	}

}
