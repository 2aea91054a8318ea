/*
 * Static drawable helpers: one gives a nullable drawable square bounds anchored at the origin, and
 * the other tints a drawable by putting a color filter on its mutated form.
 */
package app.ui.drawable;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableUtils {

    /**
     * A null drawable is ignored; otherwise the bounds become (0, 0, size, size), so a size of 48
     * gives a 48 by 48 square.
     */
    public static final void setSquareBounds(@Nullable Drawable $this$setSquareBounds, int size) {
        if ($this$setSquareBounds != null) {
            $this$setSquareBounds.setBounds(0, 0, size, size);
        }

    }

    @NotNull
    public static final Drawable applyTint(@NotNull Drawable $this$coloredDrawable, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$coloredDrawable, "$this$coloredDrawable");
        // mutate() keeps the filter from spreading to other drawables that share this one's
        // constant state.
        Drawable mutable = $this$coloredDrawable.mutate();
        Intrinsics.checkExpressionValueIsNotNull(mutable, "this.mutate()");
        // SRC_IN keeps each pixel's alpha and replaces its color, so the shape stays the same and
        // only its color changes.
        mutable.setColorFilter(new PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN));
        return mutable;
    }
}
