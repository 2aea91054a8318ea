/*
 * Crops a captured photo around the finger point, checks the crop and sends its JPEG bytes to an
 * OcrService. The cropping and coordinate mapping are delegated to JpegImgHelper, and the request
 * itself goes to the injected service. When the crop is empty or the finger point has a negative
 * coordinate, the listener gets a failure with effective error code 3, and the service is never
 * called.
 */
package app.ocr;

import android.graphics.Point;
import android.os.SystemClock;

import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;

import com.q.bralarix_word.ocr.OCRResult;

import org.jetbrains.annotations.NotNull;

import bralarix.sdk.cache.JpegImgHelper;
import bralarix.sdk.crop.CroppedImage;

public final class JpegOcrProcessor implements OcrProcessor {
    private static final String TAG = "BralaRixSDK.OcrJpegDataProcessor";
    /**
     * Used whenever the caller's ratio falls outside (0, 1].
     */
    private static final float DEFAULT_CROP_RATIO = 0.2F;

    public final OcrService ocrService; /*检测模块*/

    public JpegOcrProcessor(@NotNull OcrService ocrService) {
        this.ocrService = ocrService;
    }

    @Override
    public void process(
            @NotNull BralaRixConfig bralaRixConfig,
            @NotNull CapturedPhoto bralaRixPictureResult,
            @NotNull Point fingerPos,
            @NotNull String extraJsonInfo,
            float cropRatio,
            @NotNull OcrListener ocrDetectListener) {
        // Runs the shared preamble, which only logs the finger position.
        OcrProcessor.DefaultImpls.process(
                this,
                bralaRixConfig,
                bralaRixPictureResult,
                fingerPos,
                extraJsonInfo,
                cropRatio,
                ocrDetectListener
        );

        int format = bralaRixPictureResult.getFormat();
        // Example: cropRatio 0 or 1.5 becomes 0.2, while 0.5 and exactly 1 pass through unchanged.
        float ratio = cropRatio <= 0 || cropRatio > 1 ? DEFAULT_CROP_RATIO : cropRatio;
        long detectStartTime = SystemClock.elapsedRealtime();
        BralaRixLog.info(
                TAG,
                "ocr detect format: " + format + ", cropRatio:" + ratio + ",fingerPos:" + fingerPos
        );

        // The single ratio is applied to both width and height, and the returned image carries the
        // finger point in crop coordinates.
        CroppedImage cropImg = JpegImgHelper.INSTANCE.cropImg(
                bralaRixPictureResult,
                fingerPos,
                new CropRatio(ratio, ratio)
        );

        BralaRixLog.info(
                TAG,
                "ocr detect 裁切+转码耗时：:" + (SystemClock.elapsedRealtime() - detectStartTime)
        );
        // This check reads the finger point in photo coordinates. The helper is called with
        // errorCode 0 and mask 4, so the listener receives code 3 with duration 0.
        if (cropImg.getJpegData().length == 0 || fingerPos.x < 0 || fingerPos.y < 0) {
            OcrListener.DefaultImpls.onOcrDetectFailed$default(ocrDetectListener,
                    OCRResult.Companion.createUnknownError(1), 0L, 0, 4, null);

            BralaRixLog.error(
                    TAG,
                    "detect parameter is illegal,rawData size:" + cropImg.getJpegData().length + ",pos:" + fingerPos
            );

            return;
        }
        // Width, height and finger point come from the crop, and rotation comes from the captured
        // photo. callType is always 0.
        ocrService.detect(
                ocrDetectListener, cropImg.getJpegData(), cropImg.getWidth(), cropImg.getHeight(),
                bralaRixPictureResult.getRotation(), cropImg.getFingerPos(), 0, extraJsonInfo
        );
    }

    /**
     * OcrProcedure gives both processors the same service, so stopping either one cancels any
     * pending request.
     */
    public void stop() {
        BralaRixLog.info(TAG, "stop");
        ocrService.stop();
    }

}
