/*
 * Crops a captured photo around a finger point and returns the crop paired with the point's
 * adjusted position.
 */
package bralarix.sdk.crop;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import app.bralarix.capture.CapturedPhoto;

public interface CropFunction {
    @NotNull Pair<CapturedPhoto, Point> crop(@NotNull CapturedPhoto picture, @NotNull Point fingerPosInPhoto);
}
