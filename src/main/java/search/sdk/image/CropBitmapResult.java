/*
 * Holds a cropped image: the Bitmap, a list of search points named relative, and a user rotation
 * in degrees. The constructor stores the given list itself and getRelativePoints returns it, so
 * changes made through either reference show in the result and alter its hashCode. Equality and
 * hashing follow data-class rules over all three fields.
 */
package search.sdk.image;

import android.graphics.Bitmap;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CropBitmapResult {

    public CropBitmapResult(@NotNull Bitmap cropBitmap,
            @NotNull ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints, int userRotateDegree) {
        Intrinsics.checkNotNullParameter(cropBitmap, "cropBitmap");
        Intrinsics.checkNotNullParameter(relativePoints, "relativePoints");
        this.cropBitmap = cropBitmap;
        this.relativePoints = relativePoints;
        this.userRotateDegree = userRotateDegree;
    }

    @NotNull
    public final Bitmap getCropBitmap() {
        return this.cropBitmap;
    }

    @NotNull
    public final ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> getRelativePoints() {
        return this.relativePoints;
    }

    public final int getUserRotateDegree() {
        return this.userRotateDegree;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CropBitmapResult) {
                CropBitmapResult cropBitmapResult = (CropBitmapResult) obj;
                // Bitmap uses Object equality, so two results match only when they share the same
                // Bitmap object; the point lists compare element by element through
                // ArrayList.equals.
                if (Intrinsics.areEqual(this.cropBitmap, cropBitmapResult.cropBitmap) && Intrinsics.areEqual(
                        this.relativePoints, cropBitmapResult.relativePoints)
                        && this.userRotateDegree == cropBitmapResult.userRotateDegree) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.cropBitmap;
        int hashCode = (bitmap != null ? bitmap.hashCode() : 0) * 31;
        ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> arrayList = this.relativePoints;
        // The result is (bitmapHash*31 + listHash)*31 + degree; with bitmap hash 10, an empty list
        // (hash 1) and 90 degrees this gives (310 + 1)*31 + 90 = 9731.
        return (((hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31)
                + Integer.hashCode(this.userRotateDegree));
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CropBitmapResult(cropBitmap=");
        sb.append(this.cropBitmap);
        sb.append(", relativePoints=");
        sb.append(this.relativePoints);
        sb.append(", userRotateDegree=");
        sb.append(this.userRotateDegree);
        sb.append(")");
        return sb.toString();
    }

    @NotNull
    public final Bitmap cropBitmap;
    @NotNull
    public final ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints;
    public final int userRotateDegree;
}
