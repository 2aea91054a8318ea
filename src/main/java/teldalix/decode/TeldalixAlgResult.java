/*
 * Holds three final fields that are set once in the constructor and read through getters; equals,
 * hashCode and toString cover all three, so results with the same flag, the same bitmap and equal
 * lists compare equal.
 */
package teldalix.decode;

import android.graphics.Bitmap;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * Outcome of a Teldalix task: the bitmap to show, whether any algorithm asked for the image to be
 * uploaded again, and one entry per algorithm built from its id and data string.
 */
public final class TeldalixAlgResult {
    /**
     * The task's failure paths always pass false; parseResult sets it to true when some item
     * reports img_updated equal to 1.
     */
    public final boolean needReUpload;
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final List<Pair<Integer, String>> algorithmList;

    public TeldalixAlgResult(boolean needReUpload, Bitmap bitmap, @NotNull List<Pair<Integer, String>> algorithmList) {
        this.needReUpload = needReUpload;
        this.bitmap = bitmap;
        this.algorithmList = algorithmList;
    }

    @NotNull
    public final List<Pair<Integer, String>> getAlgorithmList() {
        return this.algorithmList;
    }

    @NotNull
    public final Bitmap getBitmap() {
        return this.bitmap;
    }


    public final boolean isNeedReUpload() {
        return this.needReUpload;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TeldalixAlgResult) {
                TeldalixAlgResult o = (TeldalixAlgResult) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals;
                // the lists are compared element by element through List.equals.
                if (this.needReUpload == o.needReUpload && Intrinsics.areEqual(this.bitmap, o.bitmap) && Intrinsics.areEqual(this.algorithmList, o.algorithmList)) {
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
        int needReUpload = this.needReUpload ? 1 : 0;
        // Uses the usual 31-multiplier scheme, ((flag*31 + bitmapHash)*31 + listHash), where a
        // null field adds 0. For example, flag true with both hashes 0 gives (31+0)*31 = 961.
        int result = (needReUpload * 31 + (this.bitmap != null ? this.bitmap.hashCode() : 0)) * 31;
        List<Pair<Integer, String>> list = this.algorithmList;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "TeldalixAlgResult(isNeedReUpload=" + this.needReUpload + ", bitmap=" + this.bitmap + ", algorithmList=" + this.algorithmList + ")";
    }
}
