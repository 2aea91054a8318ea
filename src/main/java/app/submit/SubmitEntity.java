/*
 * Tracks one picture through submission: the PictureParams result, an optional bitmap with its
 * scaled width and height, a local file path, a tosKey and the coroutine Job working on it. The
 * bitmap, path, tosKey and job change through setters as work proceeds, while the result and
 * scaled size come only from a constructor. The second constructor fills omitted arguments
 * according to a bit mask. Equality and hashing use every field, including the Job.
 */
package app.submit;

import android.graphics.Bitmap;

import app.camera.camera2.PictureParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class SubmitEntity {
    @NotNull
    public PictureParams result;
    @Nullable
    public Bitmap bitmap;
    public int scaledWidth;
    public int scaledHeight;
    @Nullable
    public String localPath;
    @Nullable
    public String tosKey;
    @Nullable
    public Job job;

    @NotNull
    public final PictureParams getResult() {
        return this.result;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Nullable
    public final String getTosKey() {
        return this.tosKey;
    }

    @Nullable
    public final Job getJob() {
        return this.job;
    }

    public final void setTosKey(@Nullable String tosKey) {
        this.tosKey = tosKey;
    }

    public final void setJob(@Nullable Job job) {
        this.job = job;
    }


    @Nullable
    public final String getLocalPath() {
        return this.localPath;
    }

    public final void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Throws when result is null; all other arguments may be null or zero.
     */
    public SubmitEntity(@NotNull PictureParams result, @Nullable Bitmap bitmap, int scaledWidth, int scaledHeight, @Nullable String localPath, @Nullable String tosKey, @Nullable Job job) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.bitmap = bitmap;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.localPath = localPath;
        this.tosKey = tosKey;
        this.job = job;
    }

    public final int getScaledWidth() {
        return this.scaledWidth;
    }

    public final int getScaledHeight() {
        return this.scaledHeight;
    }

    // mask 中置位的参数使用默认值
    public SubmitEntity(PictureParams result, Bitmap bitmap, int scaledWidth, int scaledHeight, String localPath, String tosKey, Job job, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops bitmap, 4 scaledWidth, 8 scaledHeight, 16 localPath, 32 tosKey and 64 job.
        // Bit 1 is not checked, so result is always passed through. Example: mask 66 (2 + 64)
        // gives a null bitmap and job, while width, height, path and tosKey keep the passed
        // values.
        this(result, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? 0 : scaledWidth, (mask & 8) == 0 ? scaledHeight : 0,
                (mask & 16) != 0 ? null : localPath, (mask & 32) != 0 ? null : tosKey, (mask & 64) == 0 ? job : null);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SubmitEntity) {
                SubmitEntity other2 = (SubmitEntity)other;
                // Two entities with the same picture and path differ while their Job objects
                // differ, and a setter call can change the outcome.
                if (Intrinsics.areEqual(this.result, other2.result) && Intrinsics.areEqual(this.bitmap, other2.bitmap) && this.scaledWidth == other2.scaledWidth && this.scaledHeight == other2.scaledHeight && Intrinsics.areEqual(this.localPath, other2.localPath) && Intrinsics.areEqual(this.tosKey, other2.tosKey) && Intrinsics.areEqual(this.job, other2.job)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Writable fields feed the hash, so calling setTosKey, setJob, setBitmap or setLocalPath
        // on an entity kept in a hash set or used as a map key makes it unfindable there.
        int hash = (this.result != null ? this.result.hashCode() : 0) * 31;
        hash = (((hash + (this.bitmap != null ? this.bitmap.hashCode() : 0)) * 31 + Integer.hashCode(this.scaledWidth)) * 31 + Integer.hashCode(this.scaledHeight)) * 31;
        hash = (hash + (this.localPath != null ? this.localPath.hashCode() : 0)) * 31;
        hash = (hash + (this.tosKey != null ? this.tosKey.hashCode() : 0)) * 31;
        Job job = this.job;
        return hash + (job != null ? job.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // The printed label is HomeworkSubmitEntity, so logs show that name rather than the class
        // name.
        String text = "HomeworkSubmitEntity(result=" + this.result + ", bitmap=" + this.bitmap + ", scaledWidth=" + this.scaledWidth + ", scaledHeight=" + this.scaledHeight + ", localPath=" + this.localPath + ", tosKey=" + this.tosKey + ", job=" + this.job + ")";
        return text;
    }
}
