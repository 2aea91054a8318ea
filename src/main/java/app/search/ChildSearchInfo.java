/*
 * Holds the state of one image in a search: a fixed id, a mutable ImageStatus, and an optional
 * bitmap, file path, algorithm result and upload result that setters fill in as processing goes
 * on. Equality, hashing and toString use only id and status.
 */
package app.search;

import android.graphics.Bitmap;

import app.upload4.UploadResult;
import teldalix.decode.TeldalixAlgResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc 子Data信息，是搜题过程中data层的最小单位，该类对应的是结构化单张图片的过程。
 */
public final class ChildSearchInfo {
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public String filePath;
    @Nullable
    public TeldalixAlgResult algResult;
    @Nullable
    public UploadResult uploadResult;
    /**
     * Set once in the constructor; together with status it forms the whole identity of the object.
     */
    public final int id;
    @NotNull
    public ImageStatus status;

    public ChildSearchInfo(int id, @NotNull ImageStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.status = status;
    }

    public final void setStatus(@NotNull ImageStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Nullable
    public final String getFilePath() {
        return filePath;
    }

    @NotNull
    public final ImageStatus getStatus() {
        return status;
    }

    @Nullable
    public final UploadResult getUploadResult() {
        return uploadResult;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    @Nullable
    public final TeldalixAlgResult getAlgResult() {
        return algResult;
    }

    public final void setAlgResult(@Nullable TeldalixAlgResult algResult) {
        this.algResult = algResult;
    }

    public final void setUploadResult(@Nullable UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ChildSearchInfo) {
                ChildSearchInfo other = (ChildSearchInfo) o;
                // Bitmap, filePath, algResult and uploadResult are ignored, so two entries with
                // the same id and status compare equal whatever images they carry.
                if (id == other.id && Intrinsics.areEqual(status, other.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 3 gives 3 * 31 = 93, plus the status hash. The null branch adds 0 only if
        // the public field was set to null directly, since the constructor and setStatus both
        // reject null.
        int result = Integer.hashCode(id) * 31;
        ImageStatus status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ChildSearchInfo(id=" + id + ", status=" + status + ")";
    }
}
