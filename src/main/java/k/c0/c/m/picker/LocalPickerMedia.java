/*
 * Immutable value for a locally picked media item: its Uri plus an optional width and height.
 * Equality, hashing and toString cover all three fields, so two items with the same Uri but
 * different sizes are distinct.
 */
package k.c0.c.m.picker;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalPickerMedia {
    @NotNull
    public final Uri localUri;

    /**
     * Null means no value was given; the default-arguments constructor uses 0 instead of null.
     */
    @Nullable
    public final Integer width;

    @Nullable
    public final Integer height;

    @NotNull
    public final Uri getLocalUri() {
        return this.localUri;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    public LocalPickerMedia(@NotNull Uri localUri, @Nullable Integer width, @Nullable Integer height) {
        this.localUri = localUri;
        this.width = width;
        this.height = height;
    }

    // Kotlin default-arguments constructor: mask bit 2 defaults width to 0, bit 4 defaults height to 0.
    public LocalPickerMedia(Uri localUri, Integer width, Integer height, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 6 replaces both passed values with 0, while mask 0 keeps them as
        // passed, null included.
        this(localUri, (defaultsMask & 2) != 0 ? Integer.valueOf(0) : width, (defaultsMask & 4) != 0 ? Integer.valueOf(0) : height);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof LocalPickerMedia) {
                LocalPickerMedia that = (LocalPickerMedia) other;
                // Sizes are compared as boxed Integers by value, so null and 0 are not equal.
                if (Intrinsics.areEqual(this.localUri, that.localUri) && Intrinsics.areEqual(this.width, that.width) && Intrinsics.areEqual(this.height, that.height)) {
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
        Uri uri = this.localUri;
        // Uri, width and height are folded with multiplier 31, with nulls counting as 0; a Uri
        // hashing to 1 with width 2 and height 3 gives (1*31+2)*31+3 = 1026.
        int result = (uri != null ? uri.hashCode() : 0) * 31;
        Integer size = this.width;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;
        size = this.height;
        result += size != null ? size.hashCode() : 0;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "LocalPickerMedia(localUri=" + this.localUri + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
