/*
 * Supplies BrushRenderer's gradient paint: invoke returns a new fill-style Paint, whose color and
 * shader BrushRenderer then changes between draws.
 */
package app.board.text;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradientPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final GradientPaintFactory INSTANCE = new GradientPaintFactory();

    public GradientPaintFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
