/*
 * Draws a translucent white rounded rectangle over the given bounds. Its anti-aliased paint is
 * created lazily on the first draw and reused after that.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightPainter {
    public Paint paint;

    public final void draw(@Nullable Canvas canvas, @NotNull RectF bounds, float radius) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // The paint is built only once. Because the field is public, a paint set from outside is
        // used as it is and is not recolored.
        if (this.paint == null) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint paint = this.paint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(Color.parseColor("#66ffffff"));
        }

        if (canvas != null) {
            Paint paint = this.paint;
            Intrinsics.checkNotNull(paint);
            // Passing the same radius on both axes gives circular corners.
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }

    }
}
