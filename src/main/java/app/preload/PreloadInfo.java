/*
 * Mutable value holder for a video model in string form, a resolution name and a preload size. The
 * class declares no constructor, so both strings start as null and the size starts at 0 until they
 * are assigned. Equality and hashing use all three fields. Changing a field after an instance is
 * stored as a hash key changes its hash.
 */
package app.preload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadInfo {
    @NotNull
    public String resolution;
    public long preloadSize;
    @NotNull
    public String videoModelStr;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof PreloadInfo) {
                PreloadInfo preloadInfo = (PreloadInfo) obj;
                // areEqual tolerates null, so two fresh instances whose strings are both still
                // null compare equal when their sizes match.
                if (Intrinsics.areEqual(this.videoModelStr, preloadInfo.videoModelStr) && Intrinsics.areEqual(this.resolution, preloadInfo.resolution)) {
                    if (this.preloadSize == preloadInfo.preloadSize) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public final long getPreloadSize() {
        return this.preloadSize;
    }

    @NotNull
    public final String getResolution() {
        return this.resolution;
    }

    @NotNull
    public final String getVideoModelStr() {
        return this.videoModelStr;
    }

    @Override
    public final int hashCode() {
        // The hash is (model * 31 + resolution) * 31 + Long.hashCode(size), with null strings
        // counting as 0. A fresh instance with null strings and size 0 therefore hashes to 0.
        String str = this.videoModelStr;
        int resolutionHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String resolutionStr = this.resolution;
        if (resolutionStr != null) {
            resolutionHash = resolutionStr.hashCode();
        }
        return ((hashCode + resolutionHash) * 31) + Long.hashCode(this.preloadSize);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PreloadInfo(videoModelStr=");
        sb.append(this.videoModelStr);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", preloadSize=");
        sb.append(this.preloadSize);
        sb.append(")");
        return sb.toString();
    }
}
