/*
 * Strategy for turning a captured photo, a finger position and a crop ratio into a crop result of
 * type T.
 */
package bralarix.sdk.crop;

import android.graphics.Point;

import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;

import org.jetbrains.annotations.NotNull;

public interface ImgCropProcessor<T> {
    T process(
            @NotNull CapturedPhoto picture,
            @NotNull Point fingerPosInPhoto,
            @NotNull CropRatio imgCropRatio);
}
