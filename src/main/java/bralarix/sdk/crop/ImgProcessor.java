/*
 * Crops a photo with a pluggable processor and saves the JPEG bytes under the working directory.
 * process rejects empty photo data, crops through crop, writes the file under img_dir named by the
 * current millisecond, and wraps the path and crop in a ProcessorResult. It returns null when the
 * data is empty or the save fails. The workspace and processor are held in final fields here,
 * since the ImgCropper base keeps neither.
 */
package bralarix.sdk.crop;

import android.graphics.Point;

import java.io.File;

import app.util3.FileUtils;
import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;
import bralarix.sdk.cache.ImgSaveHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImgProcessor extends
        ImgCropper<CroppedImage> {

    public final ImgCropProcessor<CroppedImage> cropProcessor;

    // Kotlin default-argument constructor: bit 2 of the mask selects the default crop processor
    public ImgProcessor(String workSpace, ImgCropProcessor imgCropProcessor, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 ignores the passed processor and uses a new DefaultImgCropProcessor;
        // mask 0 keeps the passed one.
        this(workSpace, (mask & 2) != 0 ? (ImgCropProcessor) (new DefaultImgCropProcessor()) : imgCropProcessor);
    }

    @NotNull
    public CroppedImage crop(@NotNull CapturedPhoto picture, @NotNull Point fingerPosInPhoto, @NotNull
    CropRatio imgCropRatio) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(fingerPosInPhoto, "fingerPosInPhoto");
        Intrinsics.checkNotNullParameter(imgCropRatio, "imgCropRatio");
        // Delegates without the empty-data check that process makes, so an empty photo reaches the
        // processor directly.
        return this.cropProcessor.process(picture, fingerPosInPhoto, imgCropRatio);
    }

    @Nullable
    public ImgProcessor.ProcessorResult process(
            @NotNull CapturedPhoto picture, @NotNull Point fingerPosInPhoto, @NotNull CropRatio imgCropRatio) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(fingerPosInPhoto, "fingerPosInPhoto");
        Intrinsics.checkNotNullParameter(imgCropRatio, "imgCropRatio");
        // Empty data is the only input rejected before cropping, and the caller sees null, the
        // same as for a failed save.
        boolean isEmpty = picture.getData().length == 0;

        if (isEmpty) {
            BralaRixLog.warn("BralaRixSDK.ImgProcessor", "process but picture data is empty");
            return null;
        }
        BralaRixLog.info("BralaRixSDK.ImgProcessor","process picture:" + picture + ",imgCropRatio:" + imgCropRatio);
        CroppedImage imgCropResult = this.crop(picture, fingerPosInPhoto, imgCropRatio);
        String imgPath =
                this.workSpace + File.separator + "img_dir" + File.separator;
        FileUtils.instance.ensureParentDir(imgPath);
        // Files are named by the current millisecond, so two saves within the same millisecond
        // target the same file.
        String filePath = imgPath + System.currentTimeMillis() + ".jpeg";
        boolean isSaveSuccess =
                ImgSaveHelper.INSTANCE.saveRawData(imgCropResult.getJpegData(), filePath);
        BralaRixLog.info("BralaRixSDK.ImgProcessor","saveRawData isSaveSuccess:" + isSaveSuccess + ",filePath:" + filePath);
        return isSaveSuccess ? new ImgProcessor.ProcessorResult(filePath, imgCropResult) : null;
    }

    public final String workSpace;

    public ImgProcessor(@NotNull String workSpace, @NotNull ImgCropProcessor<CroppedImage> imgCropProcessor) {
        super(workSpace, imgCropProcessor);
        Intrinsics.checkNotNullParameter(workSpace, "workSpace");
        Intrinsics.checkNotNullParameter(imgCropProcessor, "imgCropProcessor");
        this.workSpace = workSpace;
        this.cropProcessor = imgCropProcessor;
    }

    /**
     * Result of a successful process call. It repeats the base class's null checks and holds the
     * saved path and the CroppedImage itself, narrowed from CropResult.
     */
    public static final class ProcessorResult extends ImgCropper.ImgCropperResult {
        @NotNull
        public final String filePath;
        @NotNull
        public final CroppedImage cropResult;


        @NotNull
        public String getFilePath() {
            return filePath;
        }

        @NotNull
        public CroppedImage getCropResult() {
            return cropResult;
        }

        public ProcessorResult(@NotNull String filePath, @NotNull CroppedImage imgCropResult) {
            super(filePath, imgCropResult);
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(imgCropResult, "imgCropResult");
            this.filePath = filePath;
            this.cropResult = imgCropResult;
        }


    }
}
