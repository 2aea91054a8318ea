/*
 * Defines a tap-read controller: attach and detach around a BralaRixProcessor, event callbacks,
 * queries about finger mode, preview and session, and buildOcrExtraJson for request metadata.
 * DefaultImpls keeps the default bodies in static form. Its event bodies log through
 * BralaRixMonitorLogger, onAttach and onDetach only write a debug line, and most queries return
 * fixed values or read the SDK config. Members that have no DefaultImpls body, namely
 * buildOcrExtraJson, getProcedure, isMultipleFinger, isValidBralaRix and name, must be written by
 * each implementer or a base class.
 */
package app.bralarix.controller;

import android.graphics.Point;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixMonitor;
import app.bralarix.BralaRixProcessor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import bralarix.finger.detect.FingerPosRecorder;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;
import bralarix.sdk.crop.CropFunction;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The contract for one tap-read controller, which is also a BralaRixMonitor that receives camera,
 * finger and procedure events.
 */
public interface IBralaRixController extends BralaRixMonitor {
    /**
     * Static bodies of the interface's default methods. Each takes the controller as its first
     * argument so that implementers can forward to them, as BaseBralaRixController does. Most of
     * them only pass the event on to BralaRixMonitorLogger.
     */
    public static final class DefaultImpls {
        /**
         * Writes only a debug line; the processor is checked for null but is not stored anywhere.
         */
        public static void onAttach(IBralaRixController iBralaRixController, BralaRixProcessor bralaRixProcessor) {
            Intrinsics.checkParameterIsNotNull(bralaRixProcessor, "bralaRixProcessor");
            BralaRixLog.debug("IBralaRixController", "onAttach");
        }

        public static void onCameraFocusSuccess(IBralaRixController iBralaRixController, long j) {
            BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusSuccess(iBralaRixController, j);
        }

        public static void onCameraFocusStart(IBralaRixController iBralaRixController) {
            BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusStart(iBralaRixController);
        }

        public static void onDetach(IBralaRixController iBralaRixController) {
            BralaRixLog.debug("IBralaRixController", "onDetach");
        }

        public static void onCameraPreviewFail(IBralaRixController iBralaRixController, long j) {
            BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewFail(iBralaRixController, j);
        }

        /**
         * Both controller arguments and placeholderInfo go to the logger unchanged;
         * BaseBralaRixController.onStart stores placeholderInfo after this returns.
         */
        public static void onStart(IBralaRixController iBralaRixController, PlaceholderInfo placeholderInfo, IBralaRixController iBralaRixController2) {
            BralaRixMonitor.BralaRixMonitorLogger.logStart(iBralaRixController, placeholderInfo, iBralaRixController2);
        }

        public static void onPelsaNix(IBralaRixController iBralaRixController, PreviewFrame previewFrame) {
            Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
            BralaRixMonitor.BralaRixMonitorLogger.logPelsaNix(iBralaRixController, previewFrame);
        }

        public static void onPelsaNixPos(IBralaRixController iBralaRixController, FingerResult fingerResult) {
            Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
            BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixPos(iBralaRixController, fingerResult);
        }

        /**
         * Unlike most event bodies here, it logs capturedPhoto without a null check.
         */
        public static void onPhotoTaken(IBralaRixController iBralaRixController, CapturedPhoto capturedPhoto, long j) {
            BralaRixMonitor.BralaRixMonitorLogger.logPhotoTaken(iBralaRixController, capturedPhoto, j);
        }

        public static void onProcedureStart(IBralaRixController iBralaRixController, BralaRixProcedure bralaRixProcedure) {
            Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
            BralaRixMonitor.BralaRixMonitorLogger.logProcedureStart(iBralaRixController, bralaRixProcedure);
        }

        public static void onProcedureSuccess(IBralaRixController iBralaRixController, BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
            Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
            Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
            BralaRixMonitor.BralaRixMonitorLogger.logProcedureSuccess(iBralaRixController, bralaRixProcedure, procedureResult);
        }

        public static void onResultReuseFail(IBralaRixController iBralaRixController) {
            BralaRixMonitor.BralaRixMonitorLogger.logResultReuseFail(iBralaRixController);
        }

        public static void onSleep(IBralaRixController iBralaRixController) {
            BralaRixMonitor.BralaRixMonitorLogger.logSleep(iBralaRixController);
        }

        public static void onPelsaNixFail(IBralaRixController iBralaRixController, FingerResult fingerResult) {
            Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
            BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixFail(iBralaRixController, fingerResult);
        }

        /**
         * Finger detection is reported as supported unless an implementer overrides this.
         */
        public static boolean isPelsaNixSupported(IBralaRixController iBralaRixController) {
            return true;
        }

        /**
         * capturedPhoto is not null-checked, whereas bralaRixResult is.
         */
        public static void onBralaRixSuccess(IBralaRixController iBralaRixController, BralaRixResult bralaRixResult, CapturedPhoto capturedPhoto, boolean z) {
            Intrinsics.checkParameterIsNotNull(bralaRixResult, "bralaRixResult");
            BralaRixMonitor.BralaRixMonitorLogger.logBralaRixSuccess(iBralaRixController, bralaRixResult, capturedPhoto, z);
        }

        public static void onFingerFixed(IBralaRixController iBralaRixController, FingerResult fingerResult) {
            Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
            BralaRixMonitor.BralaRixMonitorLogger.logFingerFixed(iBralaRixController, fingerResult);
        }

        public static void onLongTimeFingerFixed(IBralaRixController iBralaRixController, FingerResult fingerResult) {
            Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
            BralaRixMonitor.BralaRixMonitorLogger.logLongTimeFingerFixed(iBralaRixController, fingerResult);
        }

        public static void onFingerMove(IBralaRixController iBralaRixController, FingerResult fingerResult) {
            Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
            BralaRixMonitor.BralaRixMonitorLogger.logFingerMove(iBralaRixController, fingerResult);
        }

        /**
         * Returns false unless overridden.
         */
        public static boolean isPreviewRequired(IBralaRixController iBralaRixController) {
            return false;
        }

        public static void onProcedureFail(IBralaRixController iBralaRixController, BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
            Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
            Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
            BralaRixMonitor.BralaRixMonitorLogger.logProcedureFail(iBralaRixController, bralaRixProcedure, procedureResult);
        }

        /**
         * Hands back the SDK-wide config from BralaRixSdk instead of a per-controller one.
         */
        public static BralaRixConfig getConfig(IBralaRixController iBralaRixController) {
            return BralaRixSdk.getConfig();
        }

        public static void onError(IBralaRixController iBralaRixController, int i, Exception exc) {
            Intrinsics.checkParameterIsNotNull(exc, "exception");
            BralaRixMonitor.BralaRixMonitorLogger.logError(iBralaRixController, i, exc);
        }

        /**
         * Returns false by default, so BaseBralaRixController reports "multiple" whenever
         * isMultipleFinger returns true.
         */
        public static boolean isSingleFinger(IBralaRixController iBralaRixController) {
            return false;
        }

        public static void onCameraPreviewSuccess(IBralaRixController iBralaRixController, long j) {
            BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewSuccess(iBralaRixController, j);
        }

        public static void onPreviewFrame(IBralaRixController iBralaRixController, PreviewFrame previewFrame) {
            Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
            BralaRixMonitor.BralaRixMonitorLogger.logPreviewFrame(iBralaRixController, previewFrame);
        }

        public static void onStop(IBralaRixController iBralaRixController) {
            BralaRixMonitor.BralaRixMonitorLogger.logStop(iBralaRixController);
        }

        public static CropFunction getSession(IBralaRixController iBralaRixController) {
            return null;
        }

        /**
         * By default the session never reports itself ended.
         */
        public static boolean isSessionEnd(IBralaRixController iBralaRixController) {
            return false;
        }

        public static void onWarning(IBralaRixController iBralaRixController, int i, Exception exc) {
            Intrinsics.checkParameterIsNotNull(exc, "exception");
            BralaRixMonitor.BralaRixMonitorLogger.logWarning(iBralaRixController, i, exc);
        }

        public static void onStartPelsaNix(IBralaRixController iBralaRixController) {
            BralaRixMonitor.BralaRixMonitorLogger.logStartPelsaNix(iBralaRixController);
        }

        /**
         * The tolerance is the config's samePointMinDiff, read through the controller's own
         * getConfig, so a controller with an overridden config gets its own tolerance.
         */
        public static boolean isFingerInRange(IBralaRixController iBralaRixController, Point point, Point point2, int i) {
            return FingerPosRecorder.companion.isWithinTolerance(point, point2, iBralaRixController.getConfig().getSamePointMinDiff());
        }

        /**
         * Returns true only for a non-null controller of exactly the same runtime class. A
         * subclass compared with its parent gives false, and null gives false before getClass is
         * called.
         */
        public static boolean isSameControllerType(IBralaRixController iBralaRixController, IBralaRixController iBralaRixController2) {
            return iBralaRixController2 != null && Intrinsics.areEqual(iBralaRixController2.getClass(), iBralaRixController.getClass());
        }
    }

    /**
     * Has no default body; BaseBralaRixController supplies one built from ProcedureExtraInfo.
     */
    @NotNull
    String buildOcrExtraJson();

    @NotNull
    BralaRixConfig getConfig();

    /**
     * Has no default body, and the result may be null.
     */
    @Nullable
    BralaRixProcedure getProcedure();

    @Nullable
    CropFunction getSession();

    boolean isPelsaNixSupported();

    boolean isFingerInRange(@Nullable Point point, @Nullable Point point2, int i);

    boolean isMultipleFinger();

    boolean isPreviewRequired();

    /**
     * Null is allowed and yields false in the default body.
     */
    boolean isSameControllerType(@Nullable IBralaRixController iBralaRixController);

    boolean isSessionEnd();

    boolean isSingleFinger();

    /**
     * Has no default body; both arguments may be null, so implementers must handle either being
     * absent.
     */
    boolean isValidBralaRix(@Nullable BralaRixResult bralaRixResult, @Nullable CapturedPhoto capturedPhoto);

    void onAttach(@NotNull BralaRixProcessor bralaRixProcessor);

    void onDetach();

    /**
     * Has no default body; each implementer returns its own name, which must not be null.
     */
    @NotNull
    String name();
}
