/*
 * Draws a closed rounded loop around the mark anchor, which is separate from the click anchor
 * passed to the base class. computeCurvePoints turns the four corners into edge midpoints and
 * control points, and buildCurvePath chains four quadratic curves through them. Both draw methods
 * rebuild that path on each call and add it to the base drawing. Highlighted drawing clears the
 * loop's area and strokes it, while normal drawing fills it and then strokes it.
 */
package automark.shapes;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import app.common4.AppUtils2;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.HighlightItem;

import org.jetbrains.annotations.NotNull;

public final class WrongRoundMark extends HighlightItem {
   public int color;

   public WrongRoundMark(int id, @NotNull AnchorShape clickAnchor, @NotNull AnchorShape markAnchor) {
      super(id, clickAnchor, markAnchor);
      // The color is read once from app resources at construction, and both draw modes use it.
      this.color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_FF5C83);
   }

   /**
    * Returns a new point and leaves both inputs untouched, so the corner points that are reused as
    * control points do not move.
    */
   public final PointF midpoint(PointF $this$midpoint, PointF point) {
      float x = ($this$midpoint.x + point.x) / 2.0F;
      float y = ($this$midpoint.y + point.y) / 2.0F;
      return new PointF(x, y);
   }

   @Override
   public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
      super.drawHighlighted(canvas, paint);
      AnchorShape anchor = this.getMarkAnchor();
      if (anchor != null) {
         Path curvePath = this.buildCurvePath(anchor);
         clearPathArea$default(this, curvePath, canvas, paint, 0, 8, null);
         this.strokePath(curvePath, canvas, paint, this.color, 4, 2);
      }

   }

   @Override
   public void drawNormal(@NotNull Canvas canvas, @NotNull Paint paint) {
      super.drawNormal(canvas, paint);
      AnchorShape anchor = this.getMarkAnchor();
      if (anchor != null) {
         Path curvePath = this.buildCurvePath(anchor);
         // The fill comes first, so the stroke is drawn over it and the outline stays visible.
         this.fillPath(curvePath, canvas, paint, this.color, 0.2F, 4);
         this.strokePath(curvePath, canvas, paint, this.color, 4, 2);
      }

   }

   /**
    * Each segment starts and ends on an edge midpoint and bends toward the corner between them.
    * The loop therefore touches each edge at its middle without reaching the corners, and the last
    * segment returns to point1 to close it.
    */
   public final Path buildCurvePath(AnchorShape baseAnchor) {
      Path path = new Path();
      WrongRoundMark.WrongRoundPoints curvePoints = this.computeCurvePoints(baseAnchor);
      path.moveTo(curvePoints.getPoint1().x, curvePoints.getPoint1().y);
      path.quadTo(curvePoints.getControl1().x, curvePoints.getControl1().y, curvePoints.getPoint2().x, curvePoints.getPoint2().y);
      path.quadTo(curvePoints.getControl2().x, curvePoints.getControl2().y, curvePoints.getPoint3().x, curvePoints.getPoint3().y);
      path.quadTo(curvePoints.getControl3().x, curvePoints.getControl3().y, curvePoints.getPoint4().x, curvePoints.getPoint4().y);
      path.quadTo(curvePoints.getControl4().x, curvePoints.getControl4().y, curvePoints.getPoint1().x, curvePoints.getPoint1().y);
      return path;
   }

   public final WrongRoundMark.WrongRoundPoints computeCurvePoints(AnchorShape baseAnchor) {
      PointF p1 = baseAnchor.getPoint0();
      PointF p2 = baseAnchor.getPoint1();
      PointF p3 = baseAnchor.getPoint3();
      PointF p4 = baseAnchor.getPoint2();
      double exponent = 2;
      // length1 and length2 are the two diagonals, corner 0 to corner 2 and corner 1 to corner 3.
      // Their mean drives the size test below.
      float length1 = (float)Math.sqrt((float)Math.pow(p1.x - p4.x, exponent) + (float)Math.pow(p1.y - p4.y, exponent));
      float length2 = (float)Math.sqrt((float)Math.pow(p2.x - p3.x, exponent) + (float)Math.pow(p2.y - p3.y, exponent));
      double preFlashing = (length1 + length2) / 2.0D;
      Resources resources = AppUtils2.getAppContext().getResources();
      // flashing is the mean diagonal measured in units of 30dp. A degenerate box with zero-length
      // diagonals gives 0 and skips the enlargement.
      double flashing = preFlashing / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics());
      PointF c1 = new PointF(p1.x, p1.y);
      PointF c2 = new PointF(p3.x, p3.y);
      PointF c3 = new PointF(p4.x, p4.y);
      PointF c4 = new PointF(p2.x, p2.y);
      // boxes with diagonals under 30dp get their corners pushed outwards
      if (0 < flashing && flashing < 1.0D) {
         // Each corner moves along its diagonal away from the diagonal's middle, with its offset
         // divided by flashing. Example at density 2, where 30dp is 60px: a square with 30px
         // diagonals gives flashing 0.5. Each half-diagonal then doubles from 15px to 30px, so the
         // diagonals become 60px.
         c1.x = (float)((double)(p1.x + p4.x) / 2.0D + (double)(p1.x - p4.x) / (flashing * (double)2));
         c1.y = (float)((double)(p1.y + p4.y) / 2.0D + (double)(p1.y - p4.y) / (flashing * (double)2));
         c2.x = (float)((double)(p3.x + p2.x) / 2.0D + (double)(p3.x - p2.x) / (flashing * (double)2));
         c2.y = (float)((double)(p3.y + p2.y) / 2.0D + (double)(p3.y - p2.y) / (flashing * (double)2));
         c3.x = (float)((double)(p4.x + p1.x) / 2.0D + (double)(p4.x - p1.x) / (flashing * (double)2));
         c3.y = (float)((double)(p4.y + p1.y) / 2.0D + (double)(p4.y - p1.y) / (flashing * (double)2));
         c4.x = (float)((double)(p2.x + p3.x) / 2.0D + (double)(p2.x - p3.x) / (flashing * (double)2));
         c4.y = (float)((double)(p2.y + p3.y) / 2.0D + (double)(p2.y - p3.y) / (flashing * (double)2));
      }
      // m1 lies between corners 0 and 1, m2 between 0 and 3, m3 between 2 and 3, and m4 between 2
      // and 1. Each control corner therefore sits between the two midpoints it joins.
      PointF m1 = this.midpoint(c1, c4);
      PointF m2 = this.midpoint(c1, c2);
      PointF m3 = this.midpoint(c3, c2);
      PointF m4 = this.midpoint(c3, c4);
      return new WrongRoundMark.WrongRoundPoints(m1, c1, m2, c2, m3, c3, m4, c4);
   }

   static {
      new WrongRoundMark.ConstructorMarker();
   }

   /**
    * Holds the four on-curve points and four control points in drawing order. controlN bends the
    * curve from pointN to the next point, and control4 leads back to point1.
    */
   public static final class WrongRoundPoints {
      @NotNull
      public final PointF point1;
      @NotNull
      public final PointF control1;
      @NotNull
      public final PointF point2;
      @NotNull
      public final PointF control2;
      @NotNull
      public final PointF point3;
      @NotNull
      public final PointF control3;
      @NotNull
      public final PointF point4;
      @NotNull
      public final PointF control4;

      @NotNull
      public final PointF getPoint1() {
         return this.point1;
      }

      @NotNull
      public final PointF getControl1() {
         return this.control1;
      }

      @NotNull
      public final PointF getPoint2() {
         return this.point2;
      }

      @NotNull
      public final PointF getControl2() {
         return this.control2;
      }

      @NotNull
      public final PointF getPoint3() {
         return this.point3;
      }

      @NotNull
      public final PointF getControl3() {
         return this.control3;
      }

      @NotNull
      public final PointF getPoint4() {
         return this.point4;
      }

      @NotNull
      public final PointF getControl4() {
         return this.control4;
      }

      public WrongRoundPoints(@NotNull PointF point1, @NotNull PointF control1, @NotNull PointF point2, @NotNull PointF control2, @NotNull PointF point3, @NotNull PointF control3, @NotNull PointF point4, @NotNull PointF control4) {
         this.point1 = point1;
         this.control1 = control1;
         this.point2 = point2;
         this.control2 = control2;
         this.point3 = point3;
         this.control3 = control3;
         this.point4 = point4;
         this.control4 = control4;
      }
   }

   public static final class ConstructorMarker {
      public ConstructorMarker() {
      }
   }
}
