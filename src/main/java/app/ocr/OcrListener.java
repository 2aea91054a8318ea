/*
 * Callback contract for OCR outcomes, plus a static helper that fills in the failure code.
 */
package app.ocr;

import com.q.bralarix_word.ocr.OCRResult;

import org.jetbrains.annotations.NotNull;

public interface OcrListener {
    void onOcrDetected(@NotNull OCRResult result, long ocrDuration);

    void onOcrDetectFailed(@NotNull OCRResult result, long ocrDuration, int errorCode);

    final class DefaultImpls {
        /**
         * Calls onOcrDetectFailed, using error code 3 when bit 4 of the mask is set.
         */
        public static void onOcrDetectFailed$default(OcrListener listener, OCRResult result, long ocrDuration,
                int errorCode, int mask, Object marker) {
            // All callers in this package pass a null marker, so this branch is not reached from
            // them.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onOcrDetectFailed");
            }
            // Example: errorCode 0 with mask 4 gives 4 & 4 = 4, which is non-zero, so the listener
            // gets 3. errorCode 7 with mask 0 passes 7 through.
            listener.onOcrDetectFailed(result, ocrDuration, (mask & 4) != 0 ? 3 : errorCode);
        }
    }
}
