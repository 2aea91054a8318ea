/*
 * An immutable pair of width and height crop ratios, compared as a value by both floats.
 */
package app.bralarix.controller;

public final class CropRatio {
    public final float cropWidthRatio;
    public final float cropHeightRatio;

    public CropRatio(float cropWidthRatio, float cropHeightRatio) {
        this.cropWidthRatio = cropWidthRatio;
        this.cropHeightRatio = cropHeightRatio;
    }

    public final float getCropHeightRatio() {
        return this.cropHeightRatio;
    }

    public final float getCropWidthRatio() {
        return this.cropWidthRatio;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CropRatio) {
                CropRatio cropRatio = (CropRatio) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==.
                if (Float.compare(this.cropWidthRatio, cropRatio.cropWidthRatio) == 0 && Float.compare(this.cropHeightRatio, cropRatio.cropHeightRatio) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 times the width hash plus the height hash. Float.hashCode hashes the same
        // bits that Float.compare tells apart, so ratios that are equal always hash alike.
        return Float.hashCode(this.cropWidthRatio) * 31 + Float.hashCode(this.cropHeightRatio);
    }

    public String toString() {
        return "CropRatio(cropWidthRatio=" + this.cropWidthRatio + ", cropHeightRatio=" + this.cropHeightRatio + ")";
    }
}
