/*
 * Draws an ImageSpan's drawable centred vertically on the font box; getSize sizes the line metrics
 * to the drawable, and draw shifts the canvas to match.
 */
package app.span2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y 100, ascent -30, descent 8 and bounds bottom 40 give 100 + (8 - 30 -
        // 40) / 2 = 69, so the drawable spans 69 to 109 with its middle at 89, which is the font
        // box's middle.
        int transY = y + (fm.descent + fm.ascent - b.getBounds().bottom) / 2; // 计算y方向的位移
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = (rect.bottom - rect.top) / 2;
            // Example: a drawable 40 tall and a font 36 tall give ascent -29 and descent 11, a
            // 40-pixel line split around the image's middle.
            int bottom = drHeight - fontHeight / 4;
            int top = drHeight + fontHeight / 4;
            fm.ascent = -top;
            fm.top = fm.ascent;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        return rect.right;
    }
}
