/*
 * Controller that plugs an OcrProcedure into the base controller and judges a result valid only
 * when it holds an OCR result. Each override calls the base implementation first. It then reports
 * finger-detection, preview, success and procedure-failure events to one lazily created
 * AlgorithmFeedbackReporter. Feedback differs between multi-finger and single-finger mode.
 */
package app.ocr;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.BaseBralaRixController;
import app.bralarix.controller.CropRatio;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_word.OcrProcedureResult;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bralarix.api.procedure.BralaRixProcedure;
import bralarix.finger.detect.FingerResult;

public abstract class SimpleWordBralaRixController extends BaseBralaRixController {

    @Override
    @Nullable
    public BralaRixProcedure getProcedure() {
        // Every call builds a new procedure with its own query service, so nothing carries over
        // between procedures. The crop width ratio becomes the procedure's single ratio.
        return new OcrProcedure(
                getCropConfig().getCropWidthRatio(),
                getConfig()
        );
    }

    @Override
    public boolean isValidBralaRix(@Nullable BralaRixResult bralaRixResult, @Nullable CapturedPhoto picture) {
        ProcedureResult procedureResult = bralaRixResult != null ? bralaRixResult.getProcedureResult() : null;
        OcrProcedureResult ocrProcedureResult =
                procedureResult instanceof OcrProcedureResult ? (OcrProcedureResult) procedureResult : null;
        // Valid only when the procedure result is an OcrProcedureResult with a non-null OCR
        // result. A null bralaRixResult gives false.
        return (ocrProcedureResult != null ? ocrProcedureResult.getOcrResult() : null) != null;
    }

    @Override
    @NotNull
    public String name() {
        // Fixed identifier, independent of the subclass.
        return "SimpleWordBralaRixController";
    }

    @NotNull
    public CropRatio getCropConfig() {
        // this base class has no crop configuration of its own
        throw null;
    }

    @Override
    public void onPelsaNix(@NotNull PreviewFrame previewFrame) {
        super.onPelsaNix(previewFrame);
        // Each preview frame is forwarded to the reporter after the base handling.
        getOcrNotifier().reportPelsaNix(previewFrame);
    }

    @Override
    public void onPelsaNixFail(@NotNull FingerResult fingerResult) {
        super.onPelsaNixFail(fingerResult);
        AlgorithmFeedbackReporter ocrNotifier = getOcrNotifier();
        // The finger-detection version is read each time so the report names the version in use.
        String fingerVersion = BralaRixSdk.getFingerVersion();
        PlaceholderInfo callback = getBralaRixCallback();
        if (callback != null) {
            // the callback's name accessor never returns normally
            callback.getName();
            throw null;
        }
        // Sends an empty string, the request id, the sequence count as text, and "multiple" or
        // "single" depending on the finger mode.
        ocrNotifier.reportPelsaNixFail(
                fingerResult, fingerVersion,
                "",
                getRequestId(), String.valueOf(getSequenceCount()), isMultipleFinger() ? "multiple" : "single"
        );
    }

    @Override
    public void onPelsaNixPos(@NotNull FingerResult fingerResult) {
        super.onPelsaNixPos(fingerResult);
        // Reports the detected position together with the finger-detection version.
        getOcrNotifier().reportPelsaNixPos(fingerResult, BralaRixSdk.getFingerVersion());
    }

    @Override
    public void onProcedureFail(@NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procResult) {
        super.onProcedureFail(bralaRixProcedure, procResult);
        // Multi-finger mode sends feedback keyed by request id and sequence. Single-finger mode
        // also includes the session key.
        if (isMultipleFinger()) {
            AlgorithmFeedbackReporter ocrNotifier = getOcrNotifier();
            PlaceholderInfo callback = getBralaRixCallback();
            if (callback != null) {
                callback.getName();
                throw null;
            }
            ocrNotifier.sendFeedback(
                    "", getRequestId(),
                    String.valueOf(getSequenceCount())
            );
        } else {
            AlgorithmFeedbackReporter ocrNotifier = getOcrNotifier();
            PlaceholderInfo callback = getBralaRixCallback();
            if (callback != null) {
                callback.getName();
                throw null;
            }
            ocrNotifier.sendFeedbackWithRequestId(
                    "", getSessionKey(),
                    getRequestId(), String.valueOf(getSequenceCount())
            );
        }
    }

    @Override
    public void onBralaRixSuccess(
            @NotNull BralaRixResult bralaRixResult,
            @Nullable CapturedPhoto picture,
            boolean isContentViaLlm) {
        super.onBralaRixSuccess(bralaRixResult, picture, isContentViaLlm);
        // Uses the same split as onProcedureFail, so success and procedure failure send the same
        // feedback fields.
        if (isMultipleFinger()) {
            AlgorithmFeedbackReporter ocrNotifier = getOcrNotifier();
            PlaceholderInfo callback = getBralaRixCallback();
            if (callback != null) {
                callback.getName();
                throw null;
            }
            ocrNotifier.sendFeedback(
                    "", getRequestId(),
                    String.valueOf(getSequenceCount())
            );
        } else {
            AlgorithmFeedbackReporter ocrNotifier = getOcrNotifier();
            PlaceholderInfo callback = getBralaRixCallback();
            if (callback != null) {
                callback.getName();
                throw null;
            }
            ocrNotifier.sendFeedbackWithRequestId(
                    "", getSessionKey(),
                    getRequestId(), String.valueOf(getSequenceCount())
            );
        }
    }

    /**
     * The reporter is created on the first getOcrNotifier call and then reused by every report
     * from this controller. Kotlin's lazy defaults to synchronized initialization.
     */
    public final Lazy<AlgorithmFeedbackReporter> ocrNotifier$delegate =
            LazyKt.lazy(() -> new AlgorithmFeedbackReporter());

    public final AlgorithmFeedbackReporter getOcrNotifier() {
        return ocrNotifier$delegate.getValue();
    }
}
