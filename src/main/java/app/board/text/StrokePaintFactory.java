/*
 * Each invoke builds a new Paint in stroke style with a 0.5 stroke width; BrushRenderer's
 * constructor wraps INSTANCE in a lazy holder.
 */
package app.board.text;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrokePaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final StrokePaintFactory INSTANCE = new StrokePaintFactory();

    public StrokePaintFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5f);
        return paint;
    }
}
