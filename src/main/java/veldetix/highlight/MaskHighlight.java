/*
 * Dims the board's bitmap rectangle with a black fill at 30% opacity, drawn after MarkState's own
 * drawing, as a mark with index -1.
 */
package veldetix.highlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bytedance.photosearch.veldetix.veldetix.VeldeTixInner;

import veldetix.anchor.AnchorShape;
import veldetix.anchor.MarkState;

import org.jetbrains.annotations.NotNull;

/**
 * Draws a translucent dark mask over the board's bitmap area.
 */
public final class MaskHighlight extends MarkState {

    public MaskHighlight(@NotNull AnchorShape anchor) {
        // Mask bit 4 makes the mark anchor fall back to the click anchor, the convention
        // HighlightItem's mask constructor follows.
        super(-1, anchor, null, 4, null);
        setSelectedIndex(-1);
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        super.draw(canvas, paint);

        //清除画笔上一次的内容
        paint.reset();

        // Color goes before alpha because setColor would overwrite the alpha; 0.3 of 255 truncates
        // to 76.
        paint.setColor(Color.BLACK);
        paint.setAlpha((int)(0.3f * 255));
        //填补的风格
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        //画一个填满的矩形
        VeldeTixInner innerView = getBoard();
        if (innerView != null) {
            canvas.drawRect(innerView.getBitmapRectF(), paint);
        }
    }
}
