/*
 * Pairs an image path with a bitmap as an immutable value. Equality, hashing and the text form all
 * use both fields, so two units match only when path and bitmap both match.
 */
package solution.crop.util;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUnit {
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final String path;

    /**
     * Both fields are final and set once here, so the path part of the hash cannot change after
     * construction.
     */
    public ImageUnit(@NotNull String path, @NotNull Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }

    @NotNull
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUnit)) {
            return false;
        }
        ImageUnit imageUnit = (ImageUnit) obj;
        // Intrinsics.areEqual is null-safe. Paths compare by string content, and bitmaps compare
        // by the Bitmap's own equals.
        if (!Intrinsics.areEqual(this.path, imageUnit.path) || !Intrinsics.areEqual(this.bitmap, imageUnit.bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.path;
        int i = 0;
        // Uses the usual 31 * pathHash + bitmapHash combination, which keeps it consistent with
        // equals. A null field contributes 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            i = bitmap2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageUnit(path=");
        sb.append(this.path);
        sb.append(", bitmap=");
        sb.append(this.bitmap);
        sb.append(")");
        return sb.toString();
    }
}
