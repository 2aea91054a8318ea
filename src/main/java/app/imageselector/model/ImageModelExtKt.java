/*
 * Adds an isVideo check to ImageModel, which is true only when the model's media type code equals
 * 3.
 */
package app.imageselector.model;

import com.cyrerio.commonbiz.imgselector.model.ImageModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 *   ImageModel 的扩展方法
 *
 */

public final class ImageModelExtKt {
    public static final boolean isVideo(@NotNull ImageModel $this$isVideo) {
        Intrinsics.checkNotNullParameter($this$isVideo, "$this$isVideo");
        return $this$isVideo.getMediaType() == 3;
    }
}
