/*
 * Runs one OCR attempt for a captured photo and a finger point. It picks the raw-data processor
 * for NV21/YUY2 and the JPEG processor for any other format. Both processors share one
 * OcrQueryService. The procedure is their listener and wraps each outcome in an OcrProcedureResult
 * for the ProcedureListener registered by start. stop clears that listener, so outcomes that
 * arrive afterwards are dropped.
 */
package app.ocr;

import android.graphics.Point;

import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixProcessor;
import app.bralarix.capture.CapturedPhoto;

import com.q.bralarix_word.OcrProcedureResult;
import com.q.bralarix_word.ocr.OCRResult;

import org.jetbrains.annotations.NotNull;

import bralarix.api.procedure.BralaRixProcedure;

public final class OcrProcedure implements BralaRixProcedure, OcrListener {
    /**
     * Shared by both processors, so there is one detecting flag and one pending request per
     * procedure.
     */
    public final OcrQueryService queryService;
    public final OcrRawDataProcessor rawDataProcessor;
    public final JpegOcrProcessor jpegProcessor;
    /**
     * Set by start and cleared by stop. The callbacks read it to decide whether anyone still wants
     * the result.
     */
    public BralaRixProcedure.ProcedureListener procedureListener;
    public final float cropRatio;

    public OcrProcedure(float cropRatio, @NotNull BralaRixConfig bralaRixConfig) {
        this.cropRatio = cropRatio;
        queryService = new OcrQueryService(bralaRixConfig);
        rawDataProcessor = new OcrRawDataProcessor(queryService);
        jpegProcessor = new JpegOcrProcessor(queryService);
    }

    @Override
    public void start(
            @NotNull BralaRixConfig bralaRixConfig,
            @NotNull CapturedPhoto picture,
            @NotNull Point fingerPosInPhoto,
            @NotNull String extraInfo,
            @NotNull BralaRixProcedure.ProcedureListener procedureListener) {
        this.procedureListener = procedureListener;
        // Only NV21 and YUY2 count as supported, so every other format takes the JPEG path.
        if (rawDataProcessor.isSupportedFormat(picture)) {
            rawDataProcessor.process(bralaRixConfig, picture, fingerPosInPhoto, extraInfo, cropRatio, this);
        } else {
            jpegProcessor.process(bralaRixConfig, picture, fingerPosInPhoto, extraInfo, cropRatio, this);
        }
    }

    @Override
    public void stop() {
        // Cleared before the service is stopped, so a callback that races with stop finds no
        // listener.
        procedureListener = null;
        rawDataProcessor.stop();
        // Both processors hold the same service. The second resetDetecting finds no pending call,
        // and beyond its log line it leaves state as the first call did.
        jpegProcessor.stop();
    }

    @Override
    public void onOcrDetected(@NotNull OCRResult result, long ocrDuration) {
        // Reads the field once, so a concurrent stop cannot null it between the check and the
        // call.
        BralaRixProcedure.ProcedureListener listener = procedureListener;
        if (listener != null) {
            listener.onSuccess(
                    new OcrProcedureResult(result, ocrDuration)
            );
        }
    }

    @Override
    public void onOcrDetectFailed(@NotNull OCRResult result, long ocrDuration, int errorCode) {
        BralaRixProcedure.ProcedureListener listener = procedureListener;
        if (listener != null) {
            // The error code reaches the listener unchanged, alongside a new FailureContext.
            listener.onFailure(
                    new OcrProcedureResult(result, ocrDuration),
                    errorCode,
                    new BralaRixProcessor.FailureContext()
            );
        }
    }
}
