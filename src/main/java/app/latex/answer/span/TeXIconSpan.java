/*
 * Text span that replaces a run of characters with a typeset formula icon. The constructor
 * computes the scaled width, ascent and descent once. getSize reports these to the text layout so
 * the line makes room for the icon, and draw paints the icon at the matching vertical offset in
 * the paint's colour.
 */
package app.latex.answer.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import formula.atoms.TeXIcon;
import formula.atoms.platform.graphics.ArgbColor;
import formula.atoms.platform.graphics.CanvasGraphics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class TeXIconSpan extends ReplacementSpan {
    public final TeXIcon texIcon;
    public final float scale;
    public final int width;
    public final int ascent;
    public final int descent;

    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        // Shift from the baseline to the icon's top edge.
        y = y - this.ascent + this.descent;
        // x is truncated to an int, and the paint's current colour is passed in as the icon
        // colour.
        this.texIcon.paint(new ArgbColor(paint.getColor()), new CanvasGraphics(canvas), (int) x, y, this.scale);
    }

    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (fm != null) {
            // Puts ascent minus descent above the baseline and descent below it; with ascent 16
            // and descent 4 the line gets 12 above and 4 below, 16 in all.
            fm.ascent = -(this.ascent - this.descent);
            fm.top = -(this.ascent - this.descent);
            fm.bottom = this.descent;
            fm.descent = this.descent;
        }

        // The width is returned whether or not fm is supplied, so measuring for width alone still
        // works.
        return this.width;
    }

    public TeXIconSpan(@NotNull TeXIcon texIcon, float scale) {
        Intrinsics.checkParameterIsNotNull(texIcon, "teXIcon");
        this.texIcon = texIcon;
        this.scale = scale;
        // Each size is scaled and then truncated; an icon 10.5 wide, 8 high and 2 deep at scale 2
        // gives width 21, ascent 16 and descent 4.
        this.width = (int) (this.texIcon.getWidth() * this.scale);
        this.ascent = (int) (this.texIcon.getHeight() * this.scale);
        this.descent = (int) (this.texIcon.getDepth() * this.scale);
    }

}
