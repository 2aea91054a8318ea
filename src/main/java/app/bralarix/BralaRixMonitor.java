/*
 * Defines the callbacks a monitor receives through a session: start and stop, preview frames,
 * finger-detection results, camera preview, focus and photo timings, procedure start, success and
 * failure, the final result, and coded warnings and errors. The nested BralaRixMonitorLogger
 * supplies one static helper per callback that takes the monitor as $this and writes a single
 * debug line under a fixed tag. None of the helpers reads $this. Setting the interface's begun
 * field calls begin(), which in turn initializes InstanceHolder.
 */
package app.bralarix;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.IBralaRixController;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;

public interface BralaRixMonitor {

    /**
     * Both arguments may be null; logStart concatenates them into its message, so a missing value
     * prints as the text null.
     */
    void onStart(@Nullable PlaceholderInfo bralaRixExtraInfo, @Nullable IBralaRixController bralaRixController);

    void onPreviewFrame(@NotNull PreviewFrame previewFrame);

    void onStop();

    void onStartPelsaNix();

    void onPelsaNix(@NotNull PreviewFrame previewFrame);

    void onFingerFixed(@NotNull FingerResult fingerResult);

    void onLongTimeFingerFixed(@NotNull FingerResult fingerResult);

    void onFingerMove(@NotNull FingerResult fingerResult);

    void onPelsaNixPos(@NotNull FingerResult fingerResult);

    void onPelsaNixFail(@NotNull FingerResult fingerResult);

    void onSleep();

    void onResultReuseFail();

    /**
     * The duration is a raw long with no unit fixed by this interface; the log helpers print it
     * unchanged.
     */
    void onCameraPreviewFail(long duration);

    void onCameraPreviewSuccess(long duration);

    void onCameraFocusStart();
    
    void onCameraFocusSuccess(long focusDuration);
    
    /**
     * photo is nullable, so implementers must handle a call that reports timing without a captured
     * image.
     */
    void onPhotoTaken(@Nullable CapturedPhoto photo, long duration);

    void onProcedureStart(@NotNull BralaRixProcedure bralaRixProcedure);

    void onProcedureSuccess(@NotNull BralaRixProcedure bralaRixProcedure,@NotNull ProcedureResult procedureResult);

    void onProcedureFail(@NotNull BralaRixProcedure bralaRixProcedure,@NotNull ProcedureResult procedureResult);

    /**
     * photo is nullable and isPhotoCaptureSuccess arrives as its own flag, so the interface does
     * not tie one to the other.
     */
    void onBralaRixSuccess(@NotNull BralaRixResult bralaRixResult, @Nullable CapturedPhoto photo, boolean isPhotoCaptureSuccess);

    /**
     * Warnings and errors pair an int code with the exception; the matching log helpers record
     * only the code, not the exception or its trace.
     */
    void onWarning(int code, @NotNull Exception exception);

    void onError(int code, @NotNull Exception exception);

    /**
     * Holds one eagerly created instance, built when this holder class is initialized.
     */
    final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
    }

    // Touches the holder so it is loaded together with this interface
    public static boolean begin() {
        // Reading the static field forces InstanceHolder to initialize; the local variable exists
        // only to make that read.
        InstanceHolder i = InstanceHolder.instance;
        return true;
    }

    /**
     * Interface fields are implicitly public static final, and because this one is set by a method
     * call rather than a constant expression, it is computed during interface initialization
     * instead of being inlined.
     */
    boolean begun = begin();


    public static final class BralaRixMonitorLogger {
        /**
         * Every helper logs under this one tag, so all monitor callbacks can be filtered together.
         */
        public static final String TAG = "BralaRixSDK.BralaRixMonitor";

        public static void logStart(@NotNull BralaRixMonitor $this, @Nullable PlaceholderInfo bralaRixExtraInfo, @Nullable IBralaRixController bralaRixController) {
            BralaRixLog.debug(TAG, "onStart bralaRixExtraInfo:" + bralaRixExtraInfo + ",bralaRixController:" + bralaRixController);
        }

        /**
         * Only the event name is logged and the frame is ignored, as in the other helpers that
         * print no payload, such as logPelsaNix and the finger helpers.
         */
        public static void logPreviewFrame(@NotNull BralaRixMonitor $this, @NotNull PreviewFrame previewFrame) {
            BralaRixLog.debug(TAG, "onPreviewFrame");
        }

        public static void logStop(@NotNull BralaRixMonitor $this) {
            BralaRixLog.debug(TAG, "onStop");
        }

        public static void logStartPelsaNix(@NotNull BralaRixMonitor $this) {
            BralaRixLog.debug(TAG, "onStartPelsaNix");
        }

        public static void logPelsaNix(@NotNull BralaRixMonitor $this, @NotNull PreviewFrame previewFrame) {
            BralaRixLog.debug(TAG, "onPelsaNix");
        }

        public static void logFingerFixed(@NotNull BralaRixMonitor $this, @NotNull FingerResult fingerResult) {
            BralaRixLog.debug(TAG, "onFingerFixed");
        }

        public static void logLongTimeFingerFixed(@NotNull BralaRixMonitor $this, @NotNull FingerResult fingerResult) {
            BralaRixLog.debug(TAG, "onLongTimeFingerFixed");
        }

        public static void logFingerMove(@NotNull BralaRixMonitor $this, @NotNull FingerResult fingerResult) {
            BralaRixLog.debug(TAG, "onFingerMove");
        }

        public static void logPelsaNixPos(@NotNull BralaRixMonitor $this, @NotNull FingerResult fingerResult) {
            BralaRixLog.debug(TAG, "onPelsaNixPos");
        }

        public static void logPelsaNixFail(@NotNull BralaRixMonitor $this, @NotNull FingerResult fingerResult) {
            BralaRixLog.debug(TAG, "onPelsaNixFail");
        }

        public static void logSleep(@NotNull BralaRixMonitor $this) {
            BralaRixLog.debug(TAG, "onSleep");
        }

        public static void logResultReuseFail(@NotNull BralaRixMonitor $this) {
            BralaRixLog.debug(TAG, "onResultReuseFail");
        }

        public static void logCameraPreviewFail(@NotNull BralaRixMonitor $this, long duration) {
            BralaRixLog.debug(TAG, "onCameraPreviewFail duration:" + duration);
        }

        public static void logCameraPreviewSuccess(@NotNull BralaRixMonitor $this, long duration) {
            BralaRixLog.debug(TAG, "onCameraPreviewSuccess duration:" + duration);
        }

        public static void logCameraFocusStart(@NotNull BralaRixMonitor $this) {
            BralaRixLog.debug(TAG, "onCameraFocusStart");
        }

        public static void logCameraFocusSuccess(@NotNull BralaRixMonitor $this, long focusDuration) {
            BralaRixLog.debug(TAG, "onCameraFocusSuccess focusDuration:" + focusDuration);
        }

        /**
         * The photo is not logged, only the duration, so a null photo and a present one produce
         * identical lines.
         */
        public static void logPhotoTaken(@NotNull BralaRixMonitor $this, @Nullable CapturedPhoto photo, long duration) {
            BralaRixLog.debug(TAG, "onPhotoTaken duration:" + duration);
        }

        /**
         * The procedure's string form is logged here, while logProcedureSuccess and
         * logProcedureFail log only the result.
         */
        public static void logProcedureStart(@NotNull BralaRixMonitor $this, @NotNull BralaRixProcedure bralaRixProcedure) {
            BralaRixLog.debug(TAG, "onProcedureStart bralaRixProcedure:" + bralaRixProcedure);
        }

        public static void logProcedureSuccess(@NotNull BralaRixMonitor $this, @NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
            BralaRixLog.debug(TAG, "onProcedureSuccess procedureResult:" + procedureResult);
        }

        public static void logProcedureFail(@NotNull BralaRixMonitor $this, @NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
            BralaRixLog.debug(TAG, "onProcedureFail procedureResult:" + procedureResult);
        }

        /**
         * None of the three payload arguments reaches the log line.
         */
        public static void logBralaRixSuccess(@NotNull BralaRixMonitor $this, @NotNull BralaRixResult bralaRixResult, @Nullable CapturedPhoto photo, boolean isPhotoCaptureSuccess) {
            BralaRixLog.debug(TAG, "onBralaRixSuccess");
        }

        public static void logWarning(@NotNull BralaRixMonitor $this, int code, @NotNull Exception exception) {
            BralaRixLog.debug(TAG, "onWarning code:" + code);
        }

        public static void logError(@NotNull BralaRixMonitor $this, int code, @NotNull Exception exception) {
            BralaRixLog.debug(TAG, "onError code:" + code);
        }

    }
}
