/*
 * Cuts a window out of a camera frame around a fingertip and reports where the fingertip lies
 * inside that window. cropByFinger scales the frame size by a CropRatio, asks horizontalCropRange
 * and verticalCropRange for each axis's start offset and the finger's offset from it, then hands
 * the bytes to YuvConverter.cropNv21Java. It keeps no state between calls.
 */
package app.camera.controller;

import android.graphics.Point;
import android.util.Size;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import image.yuv.YuvConverter;
import app.bralarix.controller.CropRatio;

public final class FingerCropper {
    @NotNull
    public static final FingerCropper INSTANCE = new FingerCropper();

    @NotNull
    public final CropResult cropByFinger(@NotNull byte[] data, int width, int height, @NotNull Point fingerPos, @NotNull CropRatio cropRatio) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fingerPos, "fingerPos");
        Intrinsics.checkNotNullParameter(cropRatio, "cropRatio");
        // Float products are truncated: a 1920-pixel width with ratio 0.7 gives 1344.
        int cropWidth = (int)((float)width * cropRatio.getCropWidthRatio());
        int cropHeight = (int)((float)height * cropRatio.getCropHeightRatio());
        Pair<Integer, Integer> range = this.horizontalCropRange(width, cropWidth, fingerPos);
        int cropX = ((Number)range.getFirst()).intValue();
        int resultFingerX = ((Number)range.getSecond()).intValue();
        range = this.verticalCropRange(height, cropHeight, fingerPos);
        int cropY = ((Number)range.getFirst()).intValue();
        int resultFingerY = ((Number)range.getSecond()).intValue();
        Pair<byte[], Size> cropNv21Java = YuvConverter.instance.cropNv21Java(data, width, height, cropX, cropY, cropWidth, cropHeight);
        byte[] croppedPhotoData = cropNv21Java.getFirst();
        Size photoSize = cropNv21Java.getSecond();
        // The stored size comes from the Size returned by cropNv21Java, not from cropWidth and
        // cropHeight.
        return new CropResult(croppedPhotoData, photoSize.getWidth(), photoSize.getHeight(), resultFingerX, resultFingerY);
    }

    /**
     Range of cropped region ranged from top to bottom.
     @return Pair(y, fingerY)
     */
    public final Pair<Integer, Integer> verticalCropRange(int origHeight, int cropHeight, Point fingerPos) {
        // Put the finger two thirds down the crop.
        int y = fingerPos.y - cropHeight/3*2;
        // The clamps keep the window inside the frame only while cropHeight is no more than
        // origHeight. Example: height 1000, crop 300, finger y 800 gives y 600; finger y 100 gives
        // -100, clamped to 0.
        if (y < 0) {
            // Clamp the crop to the top edge.
            y = 0;
        } else if (y + cropHeight > origHeight) {
            y = origHeight - cropHeight;
        }
        // A finger above the frame's top edge ends up at 0; in the examples above fingerY is 200
        // and 100.
        int fingerY = RangesKt.coerceAtLeast(fingerPos.y - y, 0);
        return TuplesKt.to(y, fingerY);
    }

    /**
     Range of cropped region ranged from left to right.
     @return Pair(x, fingerX)
     */
    public final Pair<Integer, Integer> horizontalCropRange(int origWidth, int cropWidth, Point fingerPos) {
        // Example: width 1000, crop 700, finger x 900 gives 550, and 550 + 700 exceeds 1000, so x
        // becomes 300 and fingerX 600.
        int x = fingerPos.x - cropWidth / 2;  // center the ROI to finger
        if (x < 0) {
            x = 0;
        } else if (x + cropWidth > origWidth) {
            x = origWidth - cropWidth;
        }
        int fingerX = RangesKt.coerceAtLeast(fingerPos.x - x, 0);
        return TuplesKt.to(x, fingerX);
    }
}
