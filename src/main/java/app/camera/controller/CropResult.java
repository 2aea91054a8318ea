/*
 * Holds the output of one finger-centred crop: the cropped image bytes, their width and height,
 * and the finger position moved into the crop's coordinates. It is built by
 * FingerCropper.cropByFinger and read field by field by the crop functions of the word and
 * sentence controllers, which copy the values back into the captured photo.
 */
package app.camera.controller;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CropResult {
    @NotNull
    public final byte[] cropData;
    public final int cropResultWidth;
    public final int cropResultHeight;
    public final int resultFingerX;
    public final int resultFingerY;

    public CropResult(@NotNull byte[] cropData, int cropResultWidth, int cropResultHeight, int resultFingerX, int resultFingerY) {
        Intrinsics.checkNotNullParameter(cropData, "cropData");
        // Keeps the caller's array itself rather than a copy, so later writes to that array show
        // through this result.
        this.cropData = cropData;
        this.cropResultWidth = cropResultWidth;
        this.cropResultHeight = cropResultHeight;
        this.resultFingerX = resultFingerX;
        this.resultFingerY = resultFingerY;
    }

    @NotNull
    public final byte[] getCropData() {
        return this.cropData;
    }

    public final int getCropResultHeight() {
        return this.cropResultHeight;
    }

    public final int getCropResultWidth() {
        return this.cropResultWidth;
    }

    public final int getResultFingerX() {
        return this.resultFingerX;
    }

    public final int getResultFingerY() {
        return this.resultFingerY;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof CropResult) {
                CropResult other = (CropResult)o;
                // Intrinsics.areEqual falls back to Object.equals, which compares arrays by
                // reference, so two results holding equal bytes in different arrays are not equal
                // here.
                if (Intrinsics.areEqual(this.cropData, other.cropData) && this.cropResultWidth == other.cropResultWidth && this.cropResultHeight == other.cropResultHeight && this.resultFingerX == other.resultFingerX && this.resultFingerY == other.resultFingerY) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        byte[] data = this.cropData;
        // Folds the fields in the order they are declared with the usual 31 multiplier, hashing
        // the bytes by content; equal results share one array and so get the same hash.
        return ((((data != null ? Arrays.hashCode(data) : 0) * 31 + Integer.hashCode(this.cropResultWidth)) * 31 + Integer.hashCode(this.cropResultHeight)) * 31 + Integer.hashCode(this.resultFingerX)) * 31 + Integer.hashCode(this.resultFingerY);
    }

    @Override
    @NotNull
    public String toString() {
        // Arrays.toString prints every byte, so the string grows with the image size.
        return "ImgCropResult(cropData=" + Arrays.toString(cropData) + ", cropResultWidth=" + this.cropResultWidth + ", cropResultHeight=" + this.cropResultHeight + ", resultFingerX=" + this.resultFingerX + ", resultFingerY=" + this.resultFingerY + ")";
    }
}
