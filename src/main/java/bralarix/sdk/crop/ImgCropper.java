/*
 * Generic base for croppers built from a working directory and a crop processor. Its constructor
 * and the nested result type only check their arguments for null and store nothing, so subclasses
 * keep their own copies.
 */
package bralarix.sdk.crop;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class ImgCropper<T> {

    public ImgCropper(@NotNull String workSpace, @NotNull ImgCropProcessor<T> imgCropProcessor) {
        Intrinsics.checkNotNullParameter(workSpace, "workSpace");
        Intrinsics.checkNotNullParameter(imgCropProcessor, "imgCropProcessor");
    }

    public static class ImgCropperResult {
        public ImgCropperResult(@NotNull String filePath, @NotNull CropResult imgCropResult) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(imgCropResult, "imgCropResult");
        }
    }
}
