/*
 * Bridges the controller interface to its static default bodies and keeps a little state between
 * calls. onPelsaNixPos and onPelsaNixFail record the finger-detect outcome, and onStart stores the
 * PlaceholderInfo. buildOcrExtraJson later reads that state together with a lazily made request id
 * and a counter that it bumps, and serializes them through ProcedureExtraInfo with Gson.
 * Subclasses supply isMultipleFinger and the interface members that have no default. They can also
 * override generateRequestId or getSessionKey to change the ids that are sent.
 */
package app.bralarix.controller;

import android.graphics.Point;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixProcessor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import bralarix.api.procedure.BralaRixProcedure;
import bralarix.finger.detect.FingerResult;
import bralarix.sdk.crop.CropFunction;
import bralarix.sdk.cache.GsonUtils;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards most callbacks to IBralaRixController.DefaultImpls. It adds per-instance state used by
 * buildOcrExtraJson: the last finger-detect outcome, a sequence counter and a request id.
 */
public abstract class BaseBralaRixController implements IBralaRixController {
    /**
     * Nothing is created at construction; the first getRequestId runs generateRequestId once, and
     * every later call returns that same string. Kotlin's lazy without a mode argument
     * synchronizes this first call across threads.
     */
    public final Lazy requestIdLazy = LazyKt.lazy(new RequestIdInitializer());
    /**
     * Is 0 before any detection event, 0 after onPelsaNixPos and 1 after onPelsaNixFail; it is
     * sent as the string under gesture_fail.
     */
    public int fingerStatus;
    /**
     * Counts the buildOcrExtraJson calls that get past the callback check; it starts at 0.
     */
    public int sequenceCount;
    public PlaceholderInfo bralaRixCallback;

    /**
     * Combined with isSingleFinger in buildOcrExtraJson to choose tap_read_type.
     */
    public abstract boolean isMultipleFinger();

    /**
     * The default body reads its tolerance from getConfig(), so an override of getConfig in a
     * subclass changes the range check as well.
     */
    public boolean isFingerInRange(Point point, Point point2, int i) {
        return IBralaRixController.DefaultImpls.isFingerInRange(this, point, point2, i);
    }

    public boolean isPreviewRequired() {
        return IBralaRixController.DefaultImpls.isPreviewRequired(this);
    }

    public CropFunction getSession() {
        return IBralaRixController.DefaultImpls.getSession(this);
    }

    public boolean isPelsaNixSupported() {
        return IBralaRixController.DefaultImpls.isPelsaNixSupported(this);
    }

    public boolean isSingleFinger() {
        return IBralaRixController.DefaultImpls.isSingleFinger(this);
    }

    public BralaRixConfig getConfig() {
        return IBralaRixController.DefaultImpls.getConfig(this);
    }

    public void onCameraFocusStart() {
        IBralaRixController.DefaultImpls.onCameraFocusStart(this);
    }

    public void onCameraFocusSuccess(long j) {
        IBralaRixController.DefaultImpls.onCameraFocusSuccess(this, j);
    }

    public void onCameraPreviewFail(long j) {
        IBralaRixController.DefaultImpls.onCameraPreviewFail(this, j);
    }

    public void onCameraPreviewSuccess(long j) {
        IBralaRixController.DefaultImpls.onCameraPreviewSuccess(this, j);
    }

    public void onDetach() {
        IBralaRixController.DefaultImpls.onDetach(this);
    }

    public void onError(int i, Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "exception");
        IBralaRixController.DefaultImpls.onError(this, i, exc);
    }

    public void onPelsaNix(PreviewFrame previewFrame) {
        Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
        IBralaRixController.DefaultImpls.onPelsaNix(this, previewFrame);
    }

    public void onPelsaNixFail(FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        IBralaRixController.DefaultImpls.onPelsaNixFail(this, fingerResult);
        // Marks the latest detection as failed until the next onPelsaNixPos, and runs after the
        // event is logged.
        this.fingerStatus = 1;
    }

    public void onPelsaNixPos(FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        IBralaRixController.DefaultImpls.onPelsaNixPos(this, fingerResult);
        // Clears the mark set by onPelsaNixFail.
        this.fingerStatus = 0;
    }

    public void onFingerFixed(FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        IBralaRixController.DefaultImpls.onFingerFixed(this, fingerResult);
    }

    public void onFingerMove(FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        IBralaRixController.DefaultImpls.onFingerMove(this, fingerResult);
    }

    public void onLongTimeFingerFixed(FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        IBralaRixController.DefaultImpls.onLongTimeFingerFixed(this, fingerResult);
    }

    /**
     * Unlike most parameters in this class, capturedPhoto is passed on without a null check.
     */
    public void onPhotoTaken(CapturedPhoto capturedPhoto, long j) {
        IBralaRixController.DefaultImpls.onPhotoTaken(this, capturedPhoto, j);
    }

    public void onPreviewFrame(PreviewFrame previewFrame) {
        Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
        IBralaRixController.DefaultImpls.onPreviewFrame(this, previewFrame);
    }

    public void onProcedureFail(BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
        IBralaRixController.DefaultImpls.onProcedureFail(this, bralaRixProcedure, procedureResult);
    }

    public void onProcedureStart(BralaRixProcedure bralaRixProcedure) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        IBralaRixController.DefaultImpls.onProcedureStart(this, bralaRixProcedure);
    }

    public void onProcedureSuccess(BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
        IBralaRixController.DefaultImpls.onProcedureSuccess(this, bralaRixProcedure, procedureResult);
    }

    public void onResultReuseFail() {
        IBralaRixController.DefaultImpls.onResultReuseFail(this);
    }

    public void onSleep() {
        IBralaRixController.DefaultImpls.onSleep(this);
    }

    public void onStart(PlaceholderInfo placeholderInfo, IBralaRixController iBralaRixController) {
        IBralaRixController.DefaultImpls.onStart(this, placeholderInfo, iBralaRixController);
        // Replaced on every onStart, including with null, since placeholderInfo is not checked
        // here.
        this.bralaRixCallback = placeholderInfo;
    }

    public void onStartPelsaNix() {
        IBralaRixController.DefaultImpls.onStartPelsaNix(this);
    }

    public void onStop() {
        IBralaRixController.DefaultImpls.onStop(this);
    }

    public void onBralaRixSuccess(BralaRixResult bralaRixResult, CapturedPhoto capturedPhoto, boolean z) {
        Intrinsics.checkParameterIsNotNull(bralaRixResult, "bralaRixResult");
        IBralaRixController.DefaultImpls.onBralaRixSuccess(this, bralaRixResult, capturedPhoto, z);
    }

    public void onWarning(int i, Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "exception");
        IBralaRixController.DefaultImpls.onWarning(this, i, exc);
    }

    /**
     * Produces the per-request extra-info JSON in a fixed order: SDK finger version, session key
     * and finger status first, then the request id and a freshly bumped sequence number. Two
     * successive calls on one instance give sequence_id 1 and then 2, with the same request id
     * both times.
     */
    public String buildOcrExtraJson() {
        String fingerVersion = BralaRixSdk.getFingerVersion();
        String sessionKey = getSessionKey();
        String fingerStatusText = String.valueOf(this.fingerStatus);
        PlaceholderInfo intentionSource = this.bralaRixCallback;
        // a set callback ends the build with an exception
        if (intentionSource != null) {
            intentionSource.getIntention();
            throw null;
        }
        // This first use creates the request id if no earlier call has done so.
        String requestId = getRequestId();
        // Incremented before it is read, so the value sent and the stored counter always match.
        this.sequenceCount++;
        int sequenceId = this.sequenceCount;
        // The default isSingleFinger returns false, so the type is "multiple" exactly when
        // isMultipleFinger returns true. A subclass that makes both return true gets "single".
        String bralaRixType = (isMultipleFinger() && !isSingleFinger()) ? "multiple" : "single";
        PlaceholderInfo recordSource = this.bralaRixCallback;
        if (recordSource != null) {
            recordSource.getSpeechRecordId();
            throw null;
        }
        // Arguments are matched by position: sessionKey fills requestGlobalId (request_global_id)
        // and requestId fills messageId (message_id), while intention and speechRecordId go out as
        // empty strings. With the default getSessionKey, both ids are the same UUID.
        String json = GsonUtils.toJson(new ProcedureExtraInfo(fingerVersion, sessionKey, fingerStatusText, "", requestId, sequenceId, bralaRixType, ""));
        BralaRixLog.info("BaseBralaRixController", "buildOcrExtraJsonInfo : " + json);
        // Throws if Gson returned null instead of a string.
        Intrinsics.checkExpressionValueIsNotNull(json, "GsonUtils.toJson(\n      …nInfo : $this\")\n        }");
        return json;
    }

    public boolean isSessionEnd() {
        return IBralaRixController.DefaultImpls.isSessionEnd(this);
    }

    public boolean isSameControllerType(IBralaRixController iBralaRixController) {
        return IBralaRixController.DefaultImpls.isSameControllerType(this, iBralaRixController);
    }

    public void onAttach(BralaRixProcessor bralaRixProcessor) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcessor, "bralaRixProcessor");
        IBralaRixController.DefaultImpls.onAttach(this, bralaRixProcessor);
    }

    /**
     * Defaults to the request id, so request_global_id and message_id carry the same value unless
     * a subclass overrides this.
     */
    public String getSessionKey() {
        return getRequestId();
    }

    /**
     * Returns a random type 4 UUID in its standard hyphenated 36-character form; in this class it
     * is reached only through the lazy initializer.
     */
    public String generateRequestId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        return uuid;
    }

    public final String getRequestId() {
        Lazy lazy = this.requestIdLazy;
        return (String) lazy.getValue();
    }

    public final int getSequenceCount() {
        return this.sequenceCount;
    }

    public final PlaceholderInfo getBralaRixCallback() {
        return this.bralaRixCallback;
    }

    /**
     * The Kotlin Function0 handed to LazyKt.lazy; invoking it calls generateRequestId on the outer
     * instance, so a subclass override takes effect.
     */
    private final class RequestIdInitializer extends Lambda<String> implements Function0<String> {
        RequestIdInitializer() {
            super(0);
        }

        public final String invoke() {
            return generateRequestId();
        }
    }
}
