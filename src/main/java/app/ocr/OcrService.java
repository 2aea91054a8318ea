/*
 * Contract a processor uses to send a prepared image and finger point for OCR, and to cancel the
 * work in flight.
 */
package app.ocr;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OcrService {
    void detect(
            @Nullable OcrListener ocrListener,
            @Nullable byte[] imgData,
            int width,
            int height,
            int rotation,
            @NotNull Point requestPos,
            int callType,
            @NotNull String extraInfo);

    void stop();
}
