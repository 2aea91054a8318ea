package app.latex.answer.span;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses ARGB_4444, two bytes per pixel instead of four.
 */
public final class Argb4444BitmapDrawable extends LatexBitmapDrawable {
    // Keeps the newly created bitmap as it is instead of erasing it.
    @Override
    public void clearBitmap() {
    }

    public Argb4444BitmapDrawable(@NotNull Resources resources, float width, float height, int padding) {
        // Float sizes are truncated toward zero before the bitmap is created.
        super(resources, (int) width, (int) height, padding, Bitmap.Config.ARGB_4444);
        Intrinsics.checkParameterIsNotNull(resources, "resources");
    }
}
