/*
 * Supplies two fixed rectangles in pixels, converted from density-independent values using the app
 * context's display metrics. Primary is 24, 24, 160, 24 dp and secondary is 24, 24, 24, 160 dp,
 * given as left, top, right, bottom. Each call converts again and returns a new RectF.
 */
package app.photo.core.overlay.rect.provider;

import android.graphics.RectF;
import android.util.TypedValue;

import app.common4.AppUtils2;

import org.jetbrains.annotations.NotNull;

public final class DefaultRectProvider implements RectProvider {
    @Override
    @NotNull
    public RectF getPrimaryRect() {
        // COMPLEX_UNIT_DIP multiplies by the display density, so at density 2.0, 24 dp becomes 48
        // px and 160 dp becomes 320 px.
        float left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 160,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );

        // The RectF constructor takes left, top, right, bottom in that order.
        return new RectF(left, top, right, bottom);
    }

    @Override
    @NotNull
    public RectF getSecondaryRect() {
        float left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );
        float bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 160,
                AppUtils2.getAppContext().getResources().getDisplayMetrics()
        );

        // A new object each time, so changing a returned rect does not affect later calls.
        return new RectF(left, top, right, bottom);
    }
}
