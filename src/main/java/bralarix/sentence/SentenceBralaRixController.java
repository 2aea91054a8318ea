/*
 * Controller for sentence point-reading. After the base class handles them, finger-position,
 * preview-frame and finger-failure events are forwarded to a SentencePreviewSender. Its processing
 * flow is a SentenceProcedure built lazily on the first getProcedure call from the config
 * workspace, createCropRatio() and shouldUploadImage(), so a subclass must supply a crop ratio
 * before that call. After a successful procedure, the response's trace id is sent together with
 * sessionId, which onStart resets to an empty string.
 */
package bralarix.sentence;

import android.graphics.Point;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.BaseBralaRixController;
import app.bralarix.controller.CropRatio;
import app.bralarix.controller.IBralaRixController;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;
import app.sentence.SentencePreviewSender;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_sentence.SentenceProcedureResult;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 句子点读的控制器。
 */
public abstract class SentenceBralaRixController extends BaseBralaRixController {

    /**
     * Kotlin Lazy holding the SentenceProcedure. The default lazy mode builds it once under a
     * lock, so the config and the overridable methods are read only at first access.
     */
    public final Lazy sentenceProcedure$delegate;
    public String sessionId;
    /**
     * Created once per controller; onDetach clears its cache but keeps using the same instance.
     */
    public final SentencePreviewSender reporter;

    @Override
    public void onPelsaNixPos(@NotNull FingerResult fingerResult) {
        super.onPelsaNixPos(fingerResult);
        reporter.reportPelsaNixPos(fingerResult, BralaRixSdk.getFingerVersion());
    }

    /**
     * Two points count as the same finger position when both are non-null and lie within a
     * tolerance box of 30 along one axis and 8 along the other; the wide axis moves to y at 90 or
     * 270 degrees. Example: (100,50) vs (120,55) passes at rotation 0 (dx 20, dy 5) but fails at
     * 90 (dx 20 > 8).
     */
    @Override
    public boolean isFingerInRange(@Nullable Point first, @Nullable Point second, int rotation) {
        if (first != null && second != null) {
            if (isRotated90(rotation)) {
                return Math.abs(first.x - second.x) <= 8 && Math.abs(first.y - second.y) <= 30;
            } else {
                return Math.abs(first.x - second.x) <= 30 && Math.abs(first.y - second.y) <= 8;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.reporter.clearCache();
    }

    @Override
    public void onPelsaNix(@NotNull PreviewFrame previewFrame) {
        super.onPelsaNix(previewFrame);
        this.reporter.reportPelsaNix(previewFrame);
    }

    @Override
    public void onPelsaNixFail(@NotNull FingerResult fingerResult) {
        super.onPelsaNixFail(fingerResult);
        SentencePreviewSender sender = this.reporter;
        String fingerVersion = BralaRixSdk.getFingerVersion();
        PlaceholderInfo callback = this.getBralaRixCallback();
        if (callback != null) {
            callback.getName();
        }

        String requestId = this.getRequestId();
        String sequenceCount = String.valueOf(this.getSequenceCount());
        sender.reportPelsaNixFail(fingerResult, fingerVersion, "", requestId, sequenceCount, "sentence");
    }

    @Override
    public void onStart(@Nullable PlaceholderInfo placeholderInfo, @Nullable IBralaRixController bralaRixController) {
        super.onStart(placeholderInfo, bralaRixController);
        if (placeholderInfo != null) {
            placeholderInfo.getName();
        }

        // Cleared on every start; onProcedureSuccess sends whatever value sessionId holds when the
        // result arrives.
        this.sessionId = "";
    }

    @Override
    @NotNull
    public BralaRixProcedure getProcedure() {
        // Returns the same lazily built instance on every call.
        return this.getSentenceProcedure();
    }

    /**
     * True only for exactly 90 or 270; values such as -90 or 450 are treated as unrotated.
     */
    public final boolean isRotated90(int rotation) {
        boolean rotated;
        if (rotation != 270 && rotation != 90) {
            rotated = false;
        } else {
            rotated = true;
        }

        return rotated;
    }

    @Override
    public void onProcedureSuccess(@NotNull BralaRixProcedure bralaRixProcedure,
                                   @NotNull ProcedureResult procedureResult) {
        super.onProcedureSuccess(bralaRixProcedure, procedureResult);
        PB_QuerySdk$BralaRixSentenceResp response = null;
        // A result of any other type yields no response, and therefore no preview report.
        SentenceProcedureResult sentenceResult = procedureResult instanceof SentenceProcedureResult ? (SentenceProcedureResult)procedureResult : null;
        if (sentenceResult != null) {
            response = sentenceResult.getResponse();
        }

        // The preview is sent only when both the response and its traceId are non-null; otherwise
        // nothing is reported.
        if (response != null) {
            String traceId = response.traceId;
            if (traceId != null) {
                this.reporter.sendSentencePreview(this.sessionId, traceId);
            }
        }
    }

    @Override
    public boolean isValidBralaRix(@Nullable BralaRixResult bralaRixResult, @Nullable CapturedPhoto capturedPhoto) {
        // Only the presence of a photo is checked. bralaRixResult is ignored.
        return capturedPhoto != null;
    }

    public final SentenceProcedure getSentenceProcedure() {
        return (SentenceProcedure)this.sentenceProcedure$delegate.getValue();
    }

    @NotNull
    public CropRatio createCropRatio() {
        throw null; // 必须重写
    }

    /**
     * The default false makes the procedure crop the photo and send JPEG bytes directly;
     * overriding it to true switches to the upload-then-query path. It is read only once, when the
     * procedure is built.
     */
    public boolean shouldUploadImage() {
        return false;
    }

    public SentenceBralaRixController() {
        // The factory runs on the first getValue, not during construction, so subclass fields used
        // by createCropRatio or shouldUploadImage are already initialized when it calls them.
        this.sentenceProcedure$delegate = LazyKt.lazy(new Function0<SentenceProcedure>() {
            @Override
            public SentenceProcedure invoke() {
                String workSpace = SentenceBralaRixController.this.getConfig().getWorkspace();
                CropRatio cropRatio = SentenceBralaRixController.this.createCropRatio();
                return new SentenceProcedure(workSpace,
                        cropRatio,
                        SentenceBralaRixController.this.shouldUploadImage());
            }
        });
        this.sessionId = "";
        this.reporter = new SentencePreviewSender();
    }

    @Override
    @NotNull
    public String name() {
        return "SentenceBralaRixController";
    }
}
