/*
 * Implements RectProvider with two dp-based rects converted to pixels through
 * TypedValue.applyDimension and the app's display metrics. Both rects use 24 dp for three sides.
 * The primary rect puts 140 dp on the right and the secondary rect puts it on the bottom. The rect
 * values reach RectF unchanged, so the consumer decides whether they are coordinates or insets.
 */
package solution.crop;

import android.content.res.Resources;
import android.graphics.RectF;
import android.util.TypedValue;

import app.photo.core.overlay.rect.provider.RectProvider;
import app.common4.AppUtils2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CropRectPresetB implements RectProvider {
   @Override
   @NotNull
   public RectF getPrimaryRect() {
      // 1 is TypedValue.COMPLEX_UNIT_DIP
      int unit = 1;
      // The 24 dp margin applies to every side except the enlarged one.
      float margin = (float)24;
      // Each side takes its own Resources lookup from the app context, each checked for null
      // before its metrics are read.
      Resources leftResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(leftResources, "getAppContext().resources");
      float left = TypedValue.applyDimension(unit, margin, leftResources.getDisplayMetrics());
      Resources topResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(topResources, "getAppContext().resources");
      float top = TypedValue.applyDimension(unit, margin, topResources.getDisplayMetrics());
      Resources rightResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(rightResources, "getAppContext().resources");
      // The right side gets 140 dp here instead of the margin.
      float right = TypedValue.applyDimension(unit, (float)140, rightResources.getDisplayMetrics());
      Resources bottomResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(bottomResources, "getAppContext().resources");
      float bottom = TypedValue.applyDimension(unit, margin, bottomResources.getDisplayMetrics());
      // At density 1.5, 24 dp becomes 36 px and 140 dp becomes 210 px, giving RectF(36, 36, 210,
      // 36).
      return new RectF(left, top, right, bottom);
   }

   @Override
   @NotNull
   public RectF getSecondaryRect() {
      // 1 is TypedValue.COMPLEX_UNIT_DIP
      int unit = 1;
      float margin = (float)24;
      Resources leftResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(leftResources, "getAppContext().resources");
      float left = TypedValue.applyDimension(unit, margin, leftResources.getDisplayMetrics());
      Resources topResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(topResources, "getAppContext().resources");
      float top = TypedValue.applyDimension(unit, margin, topResources.getDisplayMetrics());
      Resources rightResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(rightResources, "getAppContext().resources");
      float right = TypedValue.applyDimension(unit, margin, rightResources.getDisplayMetrics());
      Resources bottomResources = AppUtils2.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(bottomResources, "getAppContext().resources");
      // The bottom side gets 140 dp here instead of the margin.
      float bottom = TypedValue.applyDimension(unit, (float)140, bottomResources.getDisplayMetrics());
      // At density 1.0 the values stay in dp-equal pixels, giving RectF(24, 24, 24, 140).
      return new RectF(left, top, right, bottom);
   }
}
