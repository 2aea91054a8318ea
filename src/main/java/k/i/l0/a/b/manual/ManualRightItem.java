/*
 * Builds the highlight mark for a box graded right by hand. The constructor fixes everything the
 * draws need: a color from a resource, a localized label, an empty Rect, and a white, anti-aliased
 * 10sp TextPaint. drawNormal and drawHighlighted each pass those same objects to drawCheckBubble.
 * Both first read getStartAnchor and draw nothing when it returns null.
 */
package k.i.l0.a.b.manual;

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

import org.jetbrains.annotations.NotNull;

/**
 * Draw mark for manual right answer.
 */
public final class ManualRightItem extends HighlightItem {
    /**
     * Passed to setTextEm in the constructor; the wrong and search items use the same value 100.
     */
    private static final int TEXT_EM = 100;

    /**
     * Public and not final, so assigning a new value changes the outline, fill and bubble colour
     * from the next draw on.
     */
    public int color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_009F71);
    public String text;
    /**
     * A single instance handed to drawCheckBubble on every draw, so whatever it stores there
     * persists between frames.
     */
    public final Rect textBounds;
    public final TextPaint textPaint;

    public ManualRightItem(int type, @NotNull AnchorShape anchor) {
        super(type, anchor, null, 4, null);
        text = AppUtils2.getAppContext().getString(R.string.veldetix_result_right);
        textBounds = new Rect();
        textPaint = new TextPaint();
        setTextEm(TEXT_EM);

        textPaint.setAntiAlias(true);
        Resources resources = AppUtils2.getAppContext().getResources();
        // applyDimension converts 10sp to pixels with the current display metrics, so the label
        // follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10.0F,
                resources.getDisplayMetrics()
        ));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
        // With no start anchor, there is no path to draw around, and the frame leaves this item
        // out.
        AnchorShape anchor = getStartAnchor();
        if (anchor != null) {
            HighlightItem.clearPathArea$default(this, anchor.getPath(), canvas, paint, 0, 8, null);
            // The highlighted form calls clearPathArea and strokePath where the normal form calls
            // fillPath; both end with the same bubble call.
            strokePath(anchor.getPath(), canvas, paint, color, 4, 2);
            drawCheckBubble(canvas, anchor, paint, textBounds, textPaint, text, color);
        }
    }

    @Override
    public void drawNormal(@NotNull Canvas canvas, @NotNull Paint paint) {
        AnchorShape anchor = getStartAnchor();
        if (anchor != null) {
            fillPath(anchor.getPath(), canvas, paint, color, 0.2F, 4);
            drawCheckBubble(canvas, anchor, paint, textBounds, textPaint, text, color);
        }
    }
}
