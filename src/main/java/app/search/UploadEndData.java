/*
 * Immutable result of one image's upload step: a success flag, a bitmap, a file path, an optional
 * UploadResult and the algorithm result. Besides getters, it offers component1 to component5 in
 * that same order for destructuring, plus value-based equals, hashCode and toString over all five
 * fields.
 */
package app.search;

import android.graphics.Bitmap;

import app.upload4.UploadResult;
import teldalix.decode.TeldalixAlgResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadEndData {
    public final boolean isSuccess;
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final String filePath;
    /**
     * The only nullable field. It may be null even when isSuccess is true, because the constructor
     * does not tie the two together.
     */
    @Nullable
    public final UploadResult uploadResult;
    @NotNull
    public final TeldalixAlgResult algResult;

    public UploadEndData(boolean isSuccess, @NotNull Bitmap bitmap, @NotNull String filePath,
            @Nullable UploadResult uploadResult, @NotNull TeldalixAlgResult algResult) {
        // uploadResult is not checked here, so it is the one argument that may be passed as null.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(algResult, "algResult");
        this.isSuccess = isSuccess;
        this.bitmap = bitmap;
        this.filePath = filePath;
        this.uploadResult = uploadResult;
        this.algResult = algResult;
    }

    @NotNull
    public final TeldalixAlgResult getAlgResult() {
        return algResult;
    }

    @NotNull
    public final Bitmap getBitmap() {
        return bitmap;
    }

    @NotNull
    public final String getFilePath() {
        return filePath;
    }

    @Nullable
    public final UploadResult getUploadResult() {
        return uploadResult;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    // Destructuring (val (isSuccess, bitmap, filePath, uploadResult, algResult) = data) as the
    // search chains read it.
    public final boolean component1() {
        // Positions follow constructor order, so reordering these methods would hand destructuring
        // callers the wrong values.
        return this.isSuccess;
    }

    public final Bitmap component2() {
        return this.bitmap;
    }

    public final String component3() {
        return this.filePath;
    }

    public final UploadResult component4() {
        return this.uploadResult;
    }

    public final TeldalixAlgResult component5() {
        return this.algResult;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UploadEndData) {
                UploadEndData other = (UploadEndData) o;
                // All five fields take part. The Bitmap is compared through its own equals, and
                // two null upload results count as equal.
                if (isSuccess == other.isSuccess && Intrinsics.areEqual(bitmap, other.bitmap)
                        && Intrinsics.areEqual(filePath, other.filePath)
                        && Intrinsics.areEqual(uploadResult, other.uploadResult)
                        && Intrinsics.areEqual(algResult, other.algResult)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isSuccess true starts at 1 * 31 = 31. Then the hashes of bitmap, filePath,
        // uploadResult and algResult are added in turn, with a multiply by 31 between steps; a
        // null uploadResult adds 0.
        int result = (isSuccess ? 1 : 0) * 31;
        Bitmap bitmap = this.bitmap;
        int result1 = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        String filePath = this.filePath;
        int result2 = (result1 + (filePath != null ? filePath.hashCode() : 0)) * 31;
        UploadResult uploadResult = this.uploadResult;
        int result3 = (result2 + (uploadResult != null ? uploadResult.hashCode() : 0)) * 31;
        TeldalixAlgResult algResult = this.algResult;
        return result3 + (algResult != null ? algResult.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadEndData(isSuccess=" + isSuccess + ", bitmap=" + bitmap + ", filePath=" + filePath
                + ", uploadResult=" + uploadResult + ", algResult=" + algResult + ")";
    }
}
