/*
 * Supplies BrushRenderer's fill paint: each invoke returns a new Paint in fill style, and
 * BrushRenderer's lazy holder keeps the first one it gets.
 */
package app.board.text;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FillPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final FillPaintFactory INSTANCE = new FillPaintFactory();

    public FillPaintFactory() {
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
