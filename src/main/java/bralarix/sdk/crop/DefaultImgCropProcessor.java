/*
 * Default crop step. A JPEG photo goes to JpegImgHelper; any other format is converted and cropped
 * through ImgHelper.yuvToJpegForOcr. Both paths yield a CroppedImage. When the photo's rotation
 * code is 1 or 3, the width and height ratios are swapped before either helper sees them.
 */
package bralarix.sdk.crop;

import android.graphics.ImageFormat;
import android.graphics.Point;

import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;
import bralarix.sdk.cache.ImgHelper;
import bralarix.sdk.cache.JpegImgHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultImgCropProcessor implements ImgCropProcessor<CroppedImage> {


    @Override
    @NotNull
    public CroppedImage process(
            @NotNull CapturedPhoto picture,
            @NotNull Point fingerPosInPhoto,
            @NotNull CropRatio imgCropRatio) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(fingerPosInPhoto, "fingerPosInPhoto");
        Intrinsics.checkNotNullParameter(imgCropRatio, "imgCropRatio");
        BralaRixLog.info("BralaRixSDK.ImgCropProcessor","crop picture:" + picture + ",imgCropRatio:" + imgCropRatio);
        if (picture.getFormat() == ImageFormat.JPEG) {
            // Example: a ratio with width 0.8 and height 0.5 becomes width 0.5 and height 0.8 for
            // rotation code 3; any other code passes the ratio through unchanged.
            CropRatio ratio = isRotatedPicture(picture) ? new CropRatio(imgCropRatio.getCropHeightRatio(), imgCropRatio.getCropWidthRatio()) : imgCropRatio;
            return JpegImgHelper.INSTANCE.cropImg(picture, fingerPosInPhoto, ratio);
        } else {
            // The non-JPEG path passes the raw data, format, dimensions and rotation separately,
            // and passes the possibly swapped ratios positionally as width then height, matching
            // the JPEG branch.
            ImgHelper.YuvJpegResult yuvJpegResult =
                    ImgHelper.yuvToJpegForOcr(
                            picture.getData(),
                            picture.getFormat(),
                            fingerPosInPhoto,
                            isRotatedPicture(picture) ? imgCropRatio.getCropHeightRatio() : imgCropRatio.getCropWidthRatio(),
                            isRotatedPicture(picture) ? imgCropRatio.getCropWidthRatio() : imgCropRatio.getCropHeightRatio(),
                            picture.getWidth(),
                            picture.getHeight(),
                            picture.getRotation()
                    );
            // Adapts the helper's result; its focusPoint becomes the new finger position.
            return toCroppedImage(yuvJpegResult);
        }
    }


    /**
     * True for rotation codes 1 and 3 only; every other value, including unexpected ones, counts
     * as unrotated.
     */
    public final boolean isRotatedPicture(CapturedPhoto picture) {
        return picture.getRotation() == 3 || picture.getRotation() == 1;
    }

    public final CroppedImage toCroppedImage(ImgHelper.YuvJpegResult yuvJpegResult) {
        byte[] jpegData = yuvJpegResult.data;
        Point newFingerPos = yuvJpegResult.focusPoint;
        int width = yuvJpegResult.width;
        int height = yuvJpegResult.height;
        return new CroppedImage(jpegData, newFingerPos, width, height);
    }
}
