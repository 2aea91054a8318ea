/*
 * Draws a check mark inside a box. draw takes the click anchor, computeTickPoints derives three
 * tick points from its corners, buildTickPath joins them with a rounded bottom corner, and
 * strokeTickPath resets the paint and strokes the result. Nothing is cached: the geometry and the
 * dp conversions are redone on every draw.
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

public final class TickMark extends HighlightItem {
   public int color;

   @Override
   public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
      AnchorShape anchor = this.getClickAnchor();
      if (anchor != null) {
         Path path = this.buildTickPath(anchor);
         this.strokeTickPath(path, canvas, paint);
      }

   }

   /**
    * Example with r = 120: point1 sits 40 left of the midpoint of corners 1 and 2. point2 is 20
    * right of point1 and 24 below it, and point3 is about 66.7 right and 32 above. In screen
    * coordinates the stroke therefore dips and then climbs like a check.
    */
   public final TickMark.TickPoints computeTickPoints(AnchorShape baseAnchor) {
      PointF p1 = baseAnchor.getPoint0();
      PointF p2 = baseAnchor.getPoint3();
      PointF p3 = baseAnchor.getPoint1();
      PointF p4 = baseAnchor.getPoint2();
      float leftTop = Math.min(p1.x, p2.x);
      float topHor = Math.min(p3.x, p4.x);
      // tick size is half the box width, kept between 110 and 130
      float signRadius = Math.min((topHor - leftTop) / 2.0F, 130.0F);
      // For example, a width of 300 gives 150, capped to 130, and a width of 100 gives 50, raised
      // to 110. A box with negative width also gets 110.
      signRadius = Math.max(signRadius, 110.0F);
      PointF point1 = new PointF();
      point1.x = (p3.x + p4.x) / 2.0F - signRadius / 3.0F;
      point1.y = (p3.y + p4.y) / 2.0F;
      PointF point2 = new PointF();
      point2.x = point1.x + 3.0F * signRadius / 18.0F;
      point2.y = point1.y + 3.0F * signRadius / 15.0F;
      PointF point3 = new PointF();
      point3.x = point1.x + 10.0F * signRadius / 18.0F;
      point3.y = point1.y - 4.0F * signRadius / 15.0F;
      return new TickMark.TickPoints(point1, point2, point3);
   }

   public final Path buildTickPath(AnchorShape baseAnchor) {
      float radius = 3;
      Resources resources = AppUtils2.getAppContext().getResources();
      // radiusPx is 3dp in pixels, while padding stays in raw pixels. Since r is at least 110,
      // point2 is at least 22 below point1, so dy − 7 and dy − 3 stay positive.
      float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, resources.getDisplayMetrics());
      Path path = new Path();
      TickMark.TickPoints points = this.computeTickPoints(baseAnchor);
      path.moveTo(points.getPoint1().x, points.getPoint1().y);
      float controlX = points.getPoint2().x;
      float dx = points.getPoint2().x - points.getPoint1().x;
      float dy = points.getPoint2().y - points.getPoint1().y;
      float padding = 7;
      // short stroke ending just above the corner, a rounded corner, then the long stroke
      path.lineTo(controlX - dx / (dy - padding) * radiusPx, points.getPoint2().y - radiusPx - padding);
      path.moveTo(points.getPoint2().x - (points.getPoint2().x - points.getPoint1().x) / (points.getPoint2().y - points.getPoint1().y - padding) * radiusPx,
            points.getPoint2().y - radiusPx - padding);
      path.quadTo(points.getPoint2().x, points.getPoint2().y - padding - radiusPx / radius,
            points.getPoint2().x + (points.getPoint2().x - points.getPoint1().x) / (points.getPoint2().y - points.getPoint1().y - radius) * radiusPx,
            points.getPoint2().y - radiusPx - padding);
      path.lineTo(points.getPoint3().x, points.getPoint3().y);
      return path;
   }

   public final void strokeTickPath(Path path, Canvas canvas, Paint paint) {
      // reset drops whatever the shared paint held from earlier draws before the 2dp round-capped,
      // anti-aliased stroke is set.
      paint.reset();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.ROUND);
      Resources resources = AppUtils2.getAppContext().getResources();
      paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics()));
      paint.setAntiAlias(true);
      paint.setColor(this.color);
      canvas.drawPath(path, paint);
   }

   static {
      new TickMark.ConstructorMarker();
   }

   public TickMark(int id, @NotNull AnchorShape anchor) {
      super(id, anchor, null, 4, null);
      this.color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_009F71);
   }

   public static final class TickPoints {
      @NotNull
      public final PointF point1;
      @NotNull
      public final PointF point2;
      @NotNull
      public final PointF point3;

      @NotNull
      public final PointF getPoint1() {
         return this.point1;
      }

      @NotNull
      public final PointF getPoint2() {
         return this.point2;
      }

      @NotNull
      public final PointF getPoint3() {
         return this.point3;
      }

      public TickPoints(@NotNull PointF point1, @NotNull PointF point2, @NotNull PointF point3) {
         this.point1 = point1;
         this.point2 = point2;
         this.point3 = point3;
      }
   }

   public static final class ConstructorMarker {
      public ConstructorMarker() {
      }
   }
}
