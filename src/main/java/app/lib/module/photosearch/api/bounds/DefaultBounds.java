/*
 * Builds fixed preview and thumbnail rectangles from dp constants and converts each value to
 * pixels with the application context's display metrics, so the results scale with screen density.
 * ConfigRegistry installs it as the default bounds provider.
 */
package app.lib.module.photosearch.api.bounds;

import android.graphics.RectF;
import android.util.TypedValue;

import app.common4.AppUtils2;

import org.jetbrains.annotations.NotNull;

public final class DefaultBounds implements BoundsProvider {
    @NotNull
    @Override
    public RectF getPreviewBounds() {
        int gap = 24; //dp
        // TypedValue.applyDimension multiplies dp by the display density: at density 2.0, 24dp
        // gives 48px and gap + 136 = 160dp gives 320px.
        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap + 136, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        return new RectF(left, top, width, height);
    }

    @NotNull
    @Override
    public RectF getThumbnailBounds() {
        int gap = 24; //dp
        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        // Top uses gap + 40 = 64dp, so at density 3.0 the four values come out as 72, 192, 72 and
        // 480px, in constructor order.
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap + 40, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        float bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap + 136, AppUtils2.getAppContext().getResources().getDisplayMetrics());
        return new RectF(left, top, right, bottom);
    }
}
