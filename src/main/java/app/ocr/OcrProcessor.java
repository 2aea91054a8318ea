/*
 * Contract for turning a captured photo and a finger point into an OCR request. DefaultImpls holds
 * a shared preamble, which both implementations call at the start of process.
 */
package app.ocr;

import android.graphics.Point;

import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;

import org.jetbrains.annotations.NotNull;

public interface OcrProcessor {
    void process(
            @NotNull BralaRixConfig bralaRixConfig,
            @NotNull CapturedPhoto bralaRixPictureResult,
            @NotNull Point fingerPos,
            @NotNull String extraJsonInfo,
            float cropRatio,
            @NotNull OcrListener ocrDetectListener);

    final class DefaultImpls {
        private static final String TAG = "OcrProcessor";

        /**
         * Only logs the finger position. The other arguments are not used.
         */
        public static void process(
                @NotNull OcrProcessor processor,
                @NotNull BralaRixConfig bralaRixConfig,
                @NotNull CapturedPhoto bralaRixPictureResult,
                @NotNull Point fingerPos,
                @NotNull String extraJsonInfo,
                float cropRatio,
                @NotNull OcrListener ocrDetectListener) {
            BralaRixLog.info(TAG, "detect fingerPos:" + fingerPos);
        }
    }
}
