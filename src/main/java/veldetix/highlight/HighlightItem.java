/*
 * Base for marks that draw in two looks chosen by the highlighted flag, plus the Paint helpers
 * they draw with. draw runs the MarkState drawing first, then, only when a start anchor exists,
 * calls drawHighlighted or drawNormal, which do nothing here and are overridden by subclasses.
 * Each helper resets the shared Paint before configuring it, so no xfermode, path effect or style
 * carries over from the previous call. Sizes are given in dp and converted with the current
 * display metrics on every call.
 */
package veldetix.highlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import app.common4.AppUtils2;

import veldetix.anchor.AnchorShape;
import veldetix.anchor.MarkState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class HighlightItem extends MarkState {
  /**
   * Read by draw to choose the look; change it through setHighlighted so the board is redrawn.
   */
  public boolean highlighted;
  /** The label size the checked marks set (ManualRightItem, SearchItem ...); nothing reads it back. */
  public int textEm;
  public static final class HighlightItemCompanion {

  }

  public final void setHighlighted(boolean value) {
    // Redraws only on a real change; postInvalidate schedules the redraw and may be called off the
    // UI thread.
    if (value != this.highlighted) {
      this.highlighted = value;
      View view = this.getBoard();
      if (view != null) {
        view.postInvalidate();
      }
    }

    // Runs even when the flag did not change: 0 when highlighted, 100 otherwise.
    this.setSelectedIndex(value ? 0 : 100);
  }

  public final void setTextEm(int value) {
    this.textEm = value;
  }

  public final boolean getHighlighted() {
    return this.highlighted;
  }

  public HighlightItem(int index, @NotNull AnchorShape clickAnchor, @NotNull AnchorShape markAnchor) {
    super(index, clickAnchor, markAnchor);
  }

  public HighlightItem(int index, AnchorShape clickAnchor, AnchorShape markAnchor, int mask, DefaultConstructorMarker marker) {
    // With bit 4 of the mask set, the mark anchor defaults to the click anchor, as in MarkState.
    this(index, clickAnchor, (mask & 4) != 0 ? clickAnchor : markAnchor);
  }

  @Override
  public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
    super.draw(canvas, paint);
    if (this.getStartAnchor() != null) {
      if (this.highlighted) {
        this.drawHighlighted(canvas, paint);
      } else {
        this.drawNormal(canvas, paint);
      }
    }
  }

  public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
  }

  public void drawNormal(@NotNull Canvas canvas, @NotNull Paint paint) {
  }

  public final void drawHighLight(@NotNull Path path, @NotNull Canvas canvas, @NotNull Paint paint, int radiusDp) {
    paint.reset();
    // SRC_IN keeps source color only where the destination has alpha, so a transparent source
    // turns every pixel inside the path transparent, erasing what was drawn there.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    paint.setColor(Color.TRANSPARENT);
    // Rounds the erased outline by radiusDp so it lines up with a stroke drawn with the same
    // radius.
    paint.setPathEffect(new CornerPathEffect(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, AppUtils2.getAppContext().getResources().getDisplayMetrics())));
    canvas.drawPath(path, paint);
  }

  /**
   * drawHighLight under the name the marks call it by. With bit 8 of the mask set the radius is
   * 4dp, the radius the marks stroke the same path with (and CheckItem clears with).
   */
  public static void clearPathArea$default(HighlightItem item, Path path, Canvas canvas, Paint paint, int radiusDp, int mask, Object marker) {
    item.drawHighLight(path, canvas, paint, (mask & 8) != 0 ? 4 : radiusDp);
  }

  public final void strokePath(@NotNull Path path, @NotNull Canvas canvas, @NotNull Paint paint, int color, int radiusDp, int strokeWidthDp) {
    paint.reset();
    paint.setXfermode(null);
    paint.setAntiAlias(true);
    paint.setPathEffect(new CornerPathEffect(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, AppUtils2.getAppContext().getResources().getDisplayMetrics())));
    paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, AppUtils2.getAppContext().getResources().getDisplayMetrics()));
    // Alpha 1.0 keeps the color fully opaque, and STROKE draws only the outline at the converted
    // width.
    MarkGeometry.clearPaint(paint, color, 1.0F, Paint.Style.STROKE);
    canvas.drawPath(path, paint);
  }

  public final void fillPath(@NotNull Path path, @NotNull Canvas canvas, @NotNull Paint paint, int color, float alpha, int radiusDp) {
    paint.reset();
    paint.setPathEffect(new CornerPathEffect(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, AppUtils2.getAppContext().getResources().getDisplayMetrics())));
    // alpha is a 0..1 fraction that clearPaint scales to 0..255, replacing any alpha already in
    // color.
    MarkGeometry.clearPaint(paint, color, alpha, Paint.Style.FILL);
    canvas.drawPath(path, paint);
  }

  public final void drawCheckBubble(@NotNull Canvas canvas, @NotNull AnchorShape anchor, @NotNull Paint paint, @NotNull Rect textBounds, @NotNull Paint textPaint, @NotNull String text, int color) {
    canvas.save();
    float bubblePadding;
    // Measures only while the Rect is empty, so a caller that keeps its Rect, as CheckItem does,
    // measures once; a label whose bounds stay empty is measured on every draw.
    if (textBounds.isEmpty()) {
      this.measureText(text, textPaint, textBounds);
    }

    bubblePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, AppUtils2.getAppContext().getResources().getDisplayMetrics());
    float bubbleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, AppUtils2.getAppContext().getResources().getDisplayMetrics());
    // The bubble spans x from -(text width + 12dp) to 0 and y from 0 to text height + 8dp, so it
    // sits left of and below the anchor point in the rotated frame, with the text 6dp in from its
    // left edge. At density 2 with 40x20 px bounds: bubble left -64, bottom 36, text x -52,
    // baseline 20 + 8 - 2 = 26.
    float textOriginX = (float)(-textBounds.width()) - bubblePadding / (float)2;
    float textOriginY = (float)textBounds.height() + bubbleHeight / (float)2;
    float adjustSmallPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, AppUtils2.getAppContext().getResources().getDisplayMetrics());
    textOriginY -= adjustSmallPixel;
    RectF bgRect = new RectF();
    bgRect.left = (float)(-textBounds.width()) - bubblePadding;
    bgRect.top = (float)0;
    bgRect.right = (float)0;
    bgRect.bottom = (float)textBounds.height() + bubbleHeight;
    Path bubblePath = new Path();
    float borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, AppUtils2.getAppContext().getResources().getDisplayMetrics());
    // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top-right and
    // bottom-left corners get the 4dp rounding.
    bubblePath.addRoundRect(bgRect, new float[]{(float)0, (float)0, borderRadius, borderRadius, (float)0, (float)0, borderRadius, borderRadius}, Path.Direction.CCW);
    paint.reset();
    MarkGeometry.clearPaint(paint, color, 1.0F, Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setPathEffect(new CornerPathEffect(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, AppUtils2.getAppContext().getResources().getDisplayMetrics())));
    // Moves the origin to the anchor's first point and turns it by the anchor angle in degrees, so
    // bubble and text follow the shape's tilt; save and restore keep this transform off later
    // draws.
    canvas.translate(anchor.getPoint1().x, anchor.getPoint1().y);
    canvas.rotate((float)anchor.getAngle());
    canvas.drawPath(bubblePath, paint);
    canvas.drawText(text, textOriginX, textOriginY, textPaint);
    canvas.restore();
  }

  public final void measureText(String text, Paint paint, Rect textBounds) {
    // Overwrites the paint's text size with 10sp before measuring, so the bounds always reflect
    // that size.
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, AppUtils2.getAppContext().getResources().getDisplayMetrics()));
    paint.getTextBounds(text, 0, text.length(), textBounds);
  }
}
