/*
 * Immutable pair of an optional URL and a required storage key returned by an upload, with value
 * equality on both fields.
 */
package bralarix.upload;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadResult {
    @Nullable
    public final String url;
    @NotNull
    public final String tosKey;

    public UploadResult(@Nullable String url, @NotNull String tosKey) {
        this.url = url;
        this.tosKey = tosKey;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getTosKey() {
        return this.tosKey;
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadResult(url=" + this.url + ", tosKey=" + this.tosKey + ")";
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // The hash is 31 times the URL hash plus the key hash, with null counting as 0; for
        // example, url null and tosKey "k" give 0 + 107 = 107.
        int result = (url != null ? url.hashCode() : 0) * 31;
        String tosKey = this.tosKey;
        return result + (tosKey != null ? tosKey.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equal when it is the same instance, or another UploadResult with equal url and tosKey,
        // where null matches only null.
        if (this != other) {
            if (other instanceof UploadResult) {
                UploadResult otherResult = (UploadResult)other;
                if (Intrinsics.areEqual(this.url, otherResult.url) && Intrinsics.areEqual(this.tosKey, otherResult.tosKey)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
