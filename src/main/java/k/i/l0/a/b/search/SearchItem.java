/*
 * Draws a numbered search box. In the normal state, the outline and fill are white and a badge is
 * added: a circle at the anchor centre with the number getType() + 1 on top. In the highlighted
 * state, the item calls clearPathArea and strokes in the item colour, with no badge. The label's
 * bounds are measured once into textBounds and reused for positioning on later draws.
 */
package k.i.l0.a.b.search;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import app.common4.AppUtils2;
import veldetix.anchor.AnchorShape;
import veldetix.highlight.HighlightItem;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class SearchItem extends HighlightItem {
    private static final int TEXT_EM = 100;

    public final Rect textBounds = new Rect(); // Cache measured bounds of label.

    public final TextPaint textPaint = new TextPaint();

    /**
     * Used only by drawHighlighted; drawNormal draws in white.
     */
    public int color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_418DFD);

    public SearchItem(int order, @NotNull AnchorShape anchor) {
        super(order, anchor, null, 4, null);
        setTextEm(TEXT_EM);

        textPaint.setAntiAlias(true);
        Resources resources = AppUtils2.getAppContext().getResources();
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10.0F,
                resources.getDisplayMetrics()
        ));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public void drawNormal(@NotNull Canvas canvas, @NotNull Paint paint) {
        AnchorShape anchor = getStartAnchor();
        if (anchor != null) {
            // The stroke comes before the fill, and drawBadge runs last, so the badge sits above
            // both.
            strokePath(anchor.getPath(), canvas, paint, Color.WHITE, 0, 1);
            fillPath(anchor.getPath(), canvas, paint, Color.WHITE, 0.15F, 0);
            drawBadge(anchor, canvas, paint);
        }
    }

    @Override
    public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
        AnchorShape anchor = getStartAnchor();
        if (anchor != null) {
            HighlightItem.clearPathArea$default(this, anchor.getPath(), canvas, paint, 0, 8, null);
            strokePath(anchor.getPath(), canvas, paint, color, 0, 1);
        }
    }

    /**
     * Takes its label from the type, so items built with the same order share a number.
     */
    public final void drawBadge(AnchorShape anchor, Canvas canvas, Paint paint) {
        String label = String.valueOf(getType() + 1);
        // The label depends only on getType(), so one measurement holds for later draws; a label
        // that measures empty is measured again on each draw.
        if (textBounds.isEmpty()) {
            measureLabel(label, textPaint);
        }

        // width() / 2 is integer division, so an 11px-wide label moves x left by 5, not 5.5.
        float x = anchor.getCenterX() - textBounds.width() / 2;
        // drawText positions by baseline, so half the height is added to lower the text onto the
        // centre; for example, centerY 100 and height 14 give y = 100 + 7 - 2 = 105.
        float y = anchor.getCenterY() + textBounds.height() / 2 - 2;

        if (getType() + 1 == 1) { // If label is "1", decrease x by 2 pixels
            x -= 2.0F;
        }

        MarkGeometry.clearPaint(paint, Color.BLACK, 0.4F, Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        float centerX = anchor.getCenterX();
        float centerY = anchor.getCenterY();
        Resources resources = AppUtils2.getAppContext().getResources();
        // The radius is 8dp in pixels, for example 24px at density 3, and the circle is centred on
        // the anchor.
        float circleR = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        // The circle is drawn before the text, so the white label stays visible on it.
        canvas.drawCircle(centerX, centerY, circleR, paint);
        canvas.drawText(label, x, y, textPaint);
    }

    public final void measureLabel(String label, Paint paint) {
        Resources resources = AppUtils2.getAppContext().getResources();
        // This also sets the text size on the paint passed in, which here is textPaint, already at
        // the same 10sp.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, resources.getDisplayMetrics()));
        paint.getTextBounds(label, 0, label.length(), textBounds);
    }
}
