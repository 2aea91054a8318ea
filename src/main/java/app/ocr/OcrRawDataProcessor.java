/*
 * Handles NV21 and YUY2 frames. ImgHelper crops the frame around the finger point and encodes the
 * crop as JPEG in one step. The result is then checked and forwarded to an OcrService. The crop's
 * size and the finger point mapped into it replace the frame's own values. An empty JPEG or a
 * negative mapped coordinate is reported to the listener as code 3 without calling the service.
 */
package app.ocr;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.os.SystemClock;

import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;

import com.q.bralarix_word.ocr.OCRResult;

import org.jetbrains.annotations.NotNull;

import bralarix.sdk.cache.ImgHelper;

/**
 * 提供使用图片原始数据搜索的能力（原始格式）
 */
public final class OcrRawDataProcessor implements OcrProcessor {
    private static final String TAG = "BralaRixSDK.OcrRawDataProcessor";
    /**
     * Used whenever the caller's ratio falls outside (0, 1].
     */
    private static final float DEFAULT_CROP_RATIO = 0.2F;

    public final OcrService ocrService; /*检测模块*/

    public OcrRawDataProcessor(@NotNull OcrService ocrService) {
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
        /*
         * rawData: bralaRixPictureResult采集到的图片原始格式，[bralaRixPictureResult.format]是其原始编码格式，
         *          [bralaRixPictureResult.width], [bralaRixPictureResult.height]分别为其宽高
         */
        byte[] rawData = bralaRixPictureResult.getData();
        int datasFormat = bralaRixPictureResult.getFormat();
        long detectTime = SystemClock.elapsedRealtime();
        // Example: -1 or 2 becomes 0.2, while 0.3 stays 0.3.
        float ratio = cropRatio <= 0 || cropRatio > 1 ? DEFAULT_CROP_RATIO : cropRatio;
        BralaRixLog.info(
                TAG,
                "ocrDetectByRawData format: " + datasFormat + ", cropRatio:" + ratio + ",fingerPos:" + fingerPos
        );

        //裁切图片并转码成jpeg
        ImgHelper.YuvJpegResult result =
                ImgHelper.yuvToJpegForOcr(
                        rawData,
                        datasFormat,
                        fingerPos,
                        ratio,
                        bralaRixPictureResult.getWidth(),
                        bralaRixPictureResult.getHeight(),
                        bralaRixPictureResult.getRotation()
                );
        // From here on, the helper's outputs stand in for the frame's data, size and finger point.
        byte[] jpegData = result.data;
        Point newFingerPos = result.focusPoint;
        int imageWidth = result.width;
        int imageHeight = result.height;
        BralaRixLog.info(
                TAG,
                "ocrDetectByRawData 裁切+转码耗时：:" + (SystemClock.elapsedRealtime() - detectTime)
        );
        // Checks the mapped point. errorCode 0 with mask 4 makes the listener receive code 3 with
        // duration 0.
        if (jpegData.length == 0 || newFingerPos.x < 0 || newFingerPos.y < 0) {
            OcrListener.DefaultImpls.onOcrDetectFailed$default(ocrDetectListener,
                    OCRResult.Companion.createUnknownError(1), 0L, 0, 4, null);

            BralaRixLog.error(
                    TAG,
                    "detect parameter is illegal,rawData size:" + jpegData.length + ",pos:" + newFingerPos
            );

            return;
        }
        // Width and height are the crop's, and rotation is the original frame's. callType is
        // always 0.
        ocrService.detect(
                ocrDetectListener,
                jpegData,
                imageWidth,
                imageHeight,
                bralaRixPictureResult.getRotation(),
                newFingerPos,
                0,
                extraJsonInfo
        );
    }

    /**
     * Stops the shared service, which cancels whatever request is pending, even one started by the
     * other processor.
     */
    public void stop() {
        BralaRixLog.info(TAG, "stop");
        ocrService.stop();
    }

    /**
     *  目前只支持NV21，YUY2这套。
     */
    public boolean isSupportedFormat(@NotNull CapturedPhoto bralaRixPictureResult) {
        // Any other format, including JPEG, returns false, and OcrProcedure then uses the JPEG
        // processor.
        return bralaRixPictureResult.getFormat() == ImageFormat.NV21
                || bralaRixPictureResult.getFormat() == ImageFormat.YUY2;
    }

}
