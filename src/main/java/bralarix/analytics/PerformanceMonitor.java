/*
 * Measures how long each stage of one SDK run takes and reports the durations as a
 * "tap_read_performance_event". Each callback is first passed to BralaRixMonitorLogger; onStart,
 * preview success, focus start, focus success, photo taken and procedure success read
 * SystemClock.elapsedRealtime() and subtract the previous stage's stamp. The expected order is
 * therefore start, preview, focus start, focus success, photo, procedure. onBralaRixSuccess sends
 * the collected durations through the SDK's EventSender and then clears them, while onError clears
 * them without sending.
 */
package bralarix.analytics;

import android.os.SystemClock;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixMonitor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.IBralaRixController;
import feedback.EventSender;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;

import org.json.JSONObject;

public final class PerformanceMonitor implements BralaRixMonitor {
    /**
     * Stage timestamps in milliseconds of SystemClock.elapsedRealtime(). A value of 0 marks a
     * stage as not recorded, which is why each later stage checks its predecessor with > 0 before
     * subtracting.
     */
    public long startTime; //  onStart的时间
    public long previewTime; // 摄像头预览成功的时间
    public long focusStartTime; // 开始定焦的时间
    public long focusSuccessTime; // 定焦成功的时间
    public long photoTime; // 拍照成功的时间
    public String business = "";

    /**
     * Derived stage lengths in milliseconds. Example: start 1000, preview 1350, focus start 2100,
     * focus success 2400, photo 2650 and procedure success 3100 give camera open 350, finger fixed
     * 750, focus 300, photo 250 and procedure 450.
     */
    public long openCameraDuration; // 摄像头打开时间
    public long focusDuration; // 摄像头定焦时长
    public long fingerFixedDuration; // 手指固定时长
    public long photoDuration; // 拍照时长
    public long procedureDuration; // 算法时长

    /**
     * Zeroes every timestamp and duration but leaves business untouched; onStart assigns business
     * itself right after calling this.
     */
    public final void reset() {
        startTime = 0;
        previewTime = 0;
        focusStartTime = 0;
        focusSuccessTime = 0;
        photoTime = 0;

        openCameraDuration = 0;
        focusDuration = 0;
        fingerFixedDuration = 0;
        photoDuration = 0;
        procedureDuration = 0;
    }

    /**
     * Sends app id, version and business plus only the durations above zero. A stage that never
     * finished, or whose predecessor was missing, is left out rather than sent as 0. The payload
     * is logged first, so with no EventSender the event is only logged.
     */
    public final void report() {
        try {
            PB_QuerySdk$ClientInfo appIdInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
            final String appId = appIdInfo == null ? null : appIdInfo.clientAppId;
            PB_QuerySdk$ClientInfo versionInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
            final String version = versionInfo == null ? null : versionInfo.clientAppVersion;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appId);
            jsonObject.put("version", version);
            jsonObject.put("business", business);

            if (openCameraDuration > 0) {
                jsonObject.put("open_camera_duration", openCameraDuration);
            }

            if (focusDuration > 0) {
                jsonObject.put("camera_focus_duration", focusDuration);
            }

            if (fingerFixedDuration > 0) {
                jsonObject.put("finger_fixed_duration", fingerFixedDuration);
            }

            if (photoDuration > 0) {
                jsonObject.put("photo_taken_duration", photoDuration);
            }

            if (procedureDuration > 0) {
                jsonObject.put("procedure_duration", procedureDuration);
            }

            BralaRixLog.info("BralaRixSDK.BralaRixPerformanceMonitor", "tap_read_performance_event payload:" + jsonObject);

            EventSender eventSender = BralaRixSdk.INSTANCE.getEventSender();
            if (eventSender != null) {
                eventSender.sendEvent("tap_read_performance_event", jsonObject);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The gap from preview success to focus start is counted as fingerFixedDuration. If focus
     * starts again, both values are overwritten, still measured from the same previewTime.
     */
    @Override
    public void onCameraFocusStart() {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusStart(this);

        focusStartTime = SystemClock.elapsedRealtime();
        if (previewTime > 0) {
            fingerFixedDuration = focusStartTime - previewTime;
        }

    }

    /**
     * The cost argument is only logged; focusDuration comes from this monitor's own clock
     * readings.
     */
    @Override
    public void onCameraFocusSuccess(long cost) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusSuccess(this, cost);

        focusSuccessTime = SystemClock.elapsedRealtime();

        if (focusStartTime > 0) {
            focusDuration = focusSuccessTime - focusStartTime;
        }
    }

    @Override
    public void onCameraPreviewFail(long time) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewFail(this, time);
    }

    /**
     * The time argument is only logged; openCameraDuration is measured from this monitor's onStart
     * stamp instead.
     */
    @Override
    public void onCameraPreviewSuccess(long time) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewSuccess(this, time);

        previewTime = SystemClock.elapsedRealtime();
        if (startTime > 0) {
            openCameraDuration = previewTime - startTime;
        }
    }

    /**
     * An error drops the run's partial timings without sending anything; business is kept.
     */
    @Override
    public void onError(int code, Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logError(this, code, exception);

        reset();
    }

    @Override
    public void onPelsaNix(PreviewFrame previewFrame) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNix(this, previewFrame);

    }

    @Override
    public void onPelsaNixFail(FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixFail(this, fingerResult);

    }

    @Override
    public void onPelsaNixPos(FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixPos(this, fingerResult);
    }

    @Override
    public void onFingerFixed(FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logFingerFixed(this, fingerResult);
    }

    @Override
    public void onFingerMove(FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logFingerMove(this, fingerResult);
    }

    @Override
    public void onLongTimeFingerFixed(FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logLongTimeFingerFixed(this, fingerResult);
    }

    /**
     * Photo duration runs from focus success to this callback; the cost argument is only logged.
     */
    @Override
    public void onPhotoTaken(CapturedPhoto photo, long cost) {
        BralaRixMonitor.BralaRixMonitorLogger.logPhotoTaken(this, photo, cost);

        photoTime = SystemClock.elapsedRealtime();
        if (focusSuccessTime > 0) {
            photoDuration = photoTime - focusSuccessTime;
        }
    }

    @Override
    public void onPreviewFrame(PreviewFrame previewFrame) {
        BralaRixMonitor.BralaRixMonitorLogger.logPreviewFrame(this, previewFrame);
    }

    @Override
    public void onProcedureFail(BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureFail(this, bralaRixProcedure, procedureResult);
    }

    @Override
    public void onProcedureStart(BralaRixProcedure bralaRixProcedure) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureStart(this, bralaRixProcedure);

    }

    /**
     * Measured from the photo stamp to now. A later procedure success in the same run overwrites
     * the value.
     */
    @Override
    public void onProcedureSuccess(BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureSuccess(this, bralaRixProcedure, procedureResult);

        if (photoTime > 0) {
            procedureDuration = SystemClock.elapsedRealtime() - photoTime;
        }

    }

    @Override
    public void onResultReuseFail() {
        BralaRixMonitor.BralaRixMonitorLogger.logResultReuseFail(this);
    }

    @Override
    public void onSleep() {
        BralaRixMonitor.BralaRixMonitorLogger.logSleep(this);
    }

    /**
     * Reset runs before startTime is stamped, so a new run never inherits timestamps from an
     * earlier one.
     */
    @Override
    public void onStart(PlaceholderInfo placeholderInfo, IBralaRixController controller) {
        BralaRixMonitor.BralaRixMonitorLogger.logStart(this, placeholderInfo, controller);

        reset(); // 重置时间
        String name = controller == null ? null : controller.name();
        business = name == null ? "" : name;
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStartPelsaNix() {
        BralaRixMonitor.BralaRixMonitorLogger.logStartPelsaNix(this);
    }

    @Override
    public void onStop() {
        BralaRixMonitor.BralaRixMonitorLogger.logStop(this);
    }

    /**
     * Report must come before reset. Reversed, the event would carry only app id, version and
     * business, because every duration would already be 0.
     */
    @Override
    public void onBralaRixSuccess(BralaRixResult bralaRixResult, CapturedPhoto capturedPhoto, boolean reused) {
        BralaRixMonitor.BralaRixMonitorLogger.logBralaRixSuccess(this, bralaRixResult, capturedPhoto, reused);

        report();
        reset();
    }

    @Override
    public void onWarning(int code, Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logWarning(this, code, exception);
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same cast as in FeedbackReporter: T is inferred as RuntimeException at the call site, so
        // a JSONException or any other throwable leaves report unchanged.
        throw (T) thrown;
    }
}
