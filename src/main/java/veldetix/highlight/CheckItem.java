/*
 * Draws one box shape in a fixed resource color with a text bubble pinned to the shape's first
 * point, using the same AnchorShape as both click and mark anchor. HighlightItem.draw picks
 * drawHighlighted or drawNormal from the highlighted flag, and both end in drawCheckBubble, which
 * measures the label into textBounds on first use and reuses those bounds afterwards.
 */
package veldetix.highlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;

import veldetix.anchor.AnchorShape;

import org.jetbrains.annotations.NotNull;

public final class CheckItem extends HighlightItem {
  public int color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_1984FF);
  public String text = AppUtils2.getAppContext().getString(R.string.veldetix_result_check);
  public final Rect textBounds = new Rect();
  public final TextPaint textPaint = new TextPaint();
  public CheckItem(int index, @NotNull AnchorShape anchor) {
    super(index, anchor, anchor);
    // 100 is the value setHighlighted(false) assigns, so a new item starts with the unhighlighted
    // index.
    setSelectedIndex(100);
    textPaint.setAntiAlias(true);
    // 10sp is the same size measureText applies, so the cached bounds match the drawn label.
    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, AppUtils2.getAppContext().getResources().getDisplayMetrics()));
    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    textPaint.setColor(Color.WHITE);
  }

  public static final class CheckItemCompanion {

  }

  @Override
  public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
    AnchorShape anchor = getStartAnchor();
    if (anchor != null) {
      // Erases the path area with the same 4dp corner radius the 2dp outline uses, so the stroke
      // traces the erased edge.
      this.drawHighLight(anchor.getPath(), canvas, paint, 4);
      this.strokePath(anchor.getPath(), canvas, paint, this.color, 4, 2);
      this.drawCheckBubble(canvas, anchor, paint, this.textBounds, this.textPaint, this.text, this.color);
    }
  }

  @Override
  public void drawNormal(@NotNull Canvas canvas, @NotNull Paint paint) {
    AnchorShape anchor = getStartAnchor();
    if (anchor != null) {
      // Alpha 0.2 becomes 51 of 255 in clearPaint, a light tint over the box.
      this.fillPath(anchor.getPath(), canvas, paint, this.color, 0.2F, 4);
      this.drawCheckBubble(canvas, anchor, paint, this.textBounds, this.textPaint, this.text, this.color);
    }
  }
}
