/*
 * Gives a FrameProvider the camera facing and the preview and overlay rectangles, using the same
 * steps as the camera config provider in this package. Facing is looked up in SolutionPrefs on
 * each call. Every rectangle edge is a dp value converted to pixels through the app context's
 * display metrics, and no state is kept between calls.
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

public final class CropConfigProvider implements FrameProvider {

    @Override
    @NotNull
    public Facing getFacing() {
        // Reads the last saved camera facing as an int and maps it with FacingUtils, passing FRONT
        // as the second argument.
        int lastFacing = SolutionPrefs.INSTANCE.getLastCameraFacing();
        return FacingUtils.fromValue(lastFacing, Facing.FRONT);
    }

    @Override
    @NotNull
    public RectF getPreviewRect() {
        // Resources are fetched again for each edge through the app context, so the density used
        // is whatever the display reports at call time.
        Resources resources = AppUtils2.getAppContext().getResources();
        // Each edge is 0 dp. applyDimension multiplies dp by density, so 0 stays 0 px, whereas for
        // example 10 dp at density 3 would become 30 px.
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
        // Returned as left, top, right, bottom, which here is an empty rectangle at the origin.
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
        // The overlay rectangle is built the same way and is likewise empty.
        return new RectF(overlayLeft, overlayTop, overlayRight, overlayBottom);
    }

}
