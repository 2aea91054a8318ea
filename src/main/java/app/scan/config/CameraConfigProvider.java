/*
 * Supplies a FrameProvider with the camera facing and two frame rectangles. The facing is read
 * fresh on every call from the last value saved in SolutionPrefs, and nothing is cached in the
 * class. Both rectangles are built the same way. Each of the four edges is given in dp, converted
 * to pixels with the app context's current display metrics, and packed into a RectF.
 */
package app.scan.config;

import android.content.res.Resources;
import android.graphics.RectF;
import android.util.TypedValue;

import app.common4.AppUtils2;
import camera.frame.FrameProvider;
import org.jetbrains.annotations.NotNull;
import search.sdk.image.Facing;
import search.sdk.image.FacingUtils;
import solution.prefs.SolutionPrefs;

/**
 * Holds no fields, so separate instances behave the same.
 */
public final class CameraConfigProvider implements FrameProvider {

    @Override
    @NotNull
    public Facing getFacing() {
        // The stored int is turned into a Facing by FacingUtils, with FRONT passed as the second
        // argument.
        int lastFacing = SolutionPrefs.INSTANCE.getLastCameraFacing();
        return FacingUtils.fromValue(lastFacing, Facing.FRONT);
    }

    @Override
    @NotNull
    public RectF getPreviewRect() {
        Resources resources = AppUtils2.getAppContext().getResources();
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the display density. At density 2.75,
        // 16 dp would give 44 px; the 0 dp used for every edge here gives 0 px at any density.
        float viewAreaLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        Resources topResources = AppUtils2.getAppContext().getResources();
        float viewAreaTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                topResources.getDisplayMetrics()
        );
        resources = AppUtils2.getAppContext().getResources();
        float viewAreaRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        resources = AppUtils2.getAppContext().getResources();
        float viewAreaBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        // RectF takes left, top, right, bottom in that order. With every edge 0, the result has
        // zero width and height, so isEmpty() reports true.
        return new RectF(viewAreaLeft, viewAreaTop, viewAreaRight, viewAreaBottom);
    }

    @Override
    @NotNull
    public RectF getOverlayRect() {
        Resources resources = AppUtils2.getAppContext().getResources();
        float overlayLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        Resources topResources = AppUtils2.getAppContext().getResources();
        float overlayTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                topResources.getDisplayMetrics()
        );
        resources = AppUtils2.getAppContext().getResources();
        float overlayRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        resources = AppUtils2.getAppContext().getResources();
        float overlayBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 0,
                resources.getDisplayMetrics()
        );
        // Same construction as the preview rectangle, so the overlay also comes out as 0, 0, 0, 0
        // in pixels.
        return new RectF(overlayLeft, overlayTop, overlayRight, overlayBottom);
    }

}
