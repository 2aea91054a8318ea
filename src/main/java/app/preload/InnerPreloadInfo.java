/*
 * Immutable value holder that ties a string key to a VideoModel, a Resolution and a preload size.
 * Equality and hashing cover all four fields, so two instances with the same key but different
 * sizes are not equal.
 */
package app.preload;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class InnerPreloadInfo {
    @NotNull
    public final String key;
    public final long preloadSize;
    @NotNull
    public final Resolution resolution;
    @NotNull
    public final VideoModel videoModel;

    /**
     * Throws before any field is set if the key, model or resolution is null. The preload size is
     * stored as given, including zero or negative values.
     */
    public InnerPreloadInfo(@NotNull String key, @NotNull VideoModel videoModel, @NotNull Resolution resolution, long preloadSize) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(videoModel, "videoModel");
        Intrinsics.checkParameterIsNotNull(resolution, "resolution");
        this.key = key;
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof InnerPreloadInfo) {
                InnerPreloadInfo innerPreloadInfo = (InnerPreloadInfo) obj;
                // Intrinsics.areEqual is a null-tolerant equals. The model and the resolution are
                // compared by their own equals methods, and the size is compared last as a
                // primitive.
                if (Intrinsics.areEqual(this.key, innerPreloadInfo.key) && Intrinsics.areEqual(this.videoModel, innerPreloadInfo.videoModel) && Intrinsics.areEqual(this.resolution, innerPreloadInfo.resolution)) {
                    if (this.preloadSize == innerPreloadInfo.preloadSize) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final long getPreloadSize() {
        return this.preloadSize;
    }

    @NotNull
    public final Resolution getResolution() {
        return this.resolution;
    }

    @NotNull
    public final VideoModel getVideoModel() {
        return this.videoModel;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int resolutionHash = 0;
        // The hash is built as ((key * 31 + model) * 31 + resolution) * 31 + Long.hashCode(size),
        // with each null field counting as 0. It uses the same fields as equals, so equal
        // instances hash alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        VideoModel model = this.videoModel;
        int hashCode2 = (hashCode + (model != null ? model.hashCode() : 0)) * 31;
        Resolution res = this.resolution;
        if (res != null) {
            resolutionHash = res.hashCode();
        }
        // Long.hashCode XORs the high and low halves of the size. For a size of 1024 the high half
        // is zero, so the size contributes 1024.
        return ((hashCode2 + resolutionHash) * 31) + Long.hashCode(this.preloadSize);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InnerPreloadInfo(key=");
        sb.append(this.key);
        sb.append(", videoModel=");
        sb.append(this.videoModel);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", preloadSize=");
        sb.append(this.preloadSize);
        sb.append(")");
        return sb.toString();
    }
}
