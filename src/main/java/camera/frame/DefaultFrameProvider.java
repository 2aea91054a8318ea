/*
 * Supplies fixed camera framing: the front camera, plus preview and overlay rectangles built by
 * converting two dp constants to pixels with the app's display metrics. Each rectangle getter
 * reads the metrics again on every call, so the pixel values follow the density at call time.
 */
package camera.frame;

import android.content.res.Resources;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;

import app.common4.AppUtils2;
import search.sdk.image.Facing;

public final class DefaultFrameProvider implements FrameProvider {

    /**
     * Converted to pixels by screen density, so at density 2.0 these 160 dp become 320 px.
     */
    private static final int TOP_BAR_HEIGHT_DP = 160;
    private static final int BOTTOM_BAR_HEIGHT_DP = 0;

    @NotNull
    @Override
    public Facing getFacing() {
        return Facing.FRONT;
    }

    @NotNull
    @Override
    public RectF getPreviewRect() {
        Resources rsc = AppUtils2.getAppContext().getResources();
        DisplayMetrics dm = rsc.getDisplayMetrics();

        // Zero dp stays 0 px at any density, so only the bottom edge varies; at density 2.0 the
        // result is RectF(0, 0, 0, 320).
        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);
        float bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOP_BAR_HEIGHT_DP, dm);


        return new RectF(left, top, right, bottom);
    }

    @NotNull
    @Override
    public RectF getOverlayRect() {
        Resources rsc = AppUtils2.getAppContext().getResources();
        DisplayMetrics dm = rsc.getDisplayMetrics();

        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);
        // Here the 160 dp value sets the right edge while the other three edges are 0, giving
        // RectF(0, 0, 320, 0) at density 2.0.
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOP_BAR_HEIGHT_DP, dm);
        float bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_BAR_HEIGHT_DP, dm);

        return new RectF(left, top, right, bottom);
    }
}
