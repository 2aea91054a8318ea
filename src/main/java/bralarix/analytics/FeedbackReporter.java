/*
 * Listens to SDK monitor callbacks, passes every callback to the shared BralaRixMonitorLogger, and
 * turns the end of a run into one "tap_result_feedback" event. onStart captures the controller's
 * name in business; later, onError or onBralaRixSuccess calls reportResult. reportResult packs the
 * client app id, the app version, that business value and a result code into a JSONObject and
 * hands it to the SDK's EventSender. Success is reported as code 0 and errors with the code given
 * to onError; warnings and every other callback are only logged.
 */
package bralarix.analytics;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixMonitor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.IBralaRixController;
import feedback.EventSender;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;

import org.json.JSONObject;

public final class FeedbackReporter implements BralaRixMonitor {

    /**
     * Business tag sent with each feedback event. It stays empty until onStart sees a controller
     * with a non-null name, and it is kept across runs until the next onStart replaces it.
     */
    public String business = "";

    /**
     * Builds and sends one feedback event for the given code. When the info provider returns null
     * client info, app_id and version are put as null, which org.json treats as removing the key,
     * so those fields are then absent from the payload. With no EventSender the event is dropped
     * without error.
     */
    public final void reportResult(int resultCode) {
        // JSONObject.put declares the checked JSONException; the catch hands any throwable to
        // rethrow so it propagates as-is without this method declaring it.
        try {
            PB_QuerySdk$ClientInfo appIdInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
            final String appId = appIdInfo == null ? null : appIdInfo.clientAppId;
            PB_QuerySdk$ClientInfo versionInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
            final String version = versionInfo == null ? null : versionInfo.clientAppVersion;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appId);
            jsonObject.put("version", version);
            jsonObject.put("business", business);
            jsonObject.put("result_code", resultCode);

            EventSender eventSender = BralaRixSdk.INSTANCE.getEventSender();
            if (eventSender != null) {
                eventSender.sendEvent("tap_result_feedback", jsonObject);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCameraFocusStart() {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusStart(this);
    }

    @Override
    public void onCameraFocusSuccess(long cost) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusSuccess(this, cost);
    }

    @Override
    public void onCameraPreviewFail(long time) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewFail(this, time);
    }

    @Override
    public void onCameraPreviewSuccess(long time) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewSuccess(this, time);
    }

    /**
     * Logs the error, then reports its code as the run's result, tagged with the business captured
     * by the most recent onStart.
     */
    @Override
    public void onError(int code, Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logError(this, code, exception);

        reportResult(code);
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

    @Override
    public void onPhotoTaken(CapturedPhoto photo, long cost) {
        BralaRixMonitor.BralaRixMonitorLogger.logPhotoTaken(this, photo, cost);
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

    @Override
    public void onProcedureSuccess(BralaRixProcedure bralaRixProcedure, ProcedureResult procedureResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureSuccess(this, bralaRixProcedure, procedureResult);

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
     * Falls back to the empty string when the controller or its name is null, so a later report
     * never carries a null business.
     */
    @Override
    public void onStart(PlaceholderInfo placeholderInfo, IBralaRixController controller) {
        BralaRixMonitor.BralaRixMonitorLogger.logStart(this, placeholderInfo, controller);

        String name = controller == null ? null : controller.name();
        business = name == null ? "" : name;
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
     * Logs the success and reports result code 0; the result, photo and reused flag only go to the
     * logger.
     */
    @Override
    public void onBralaRixSuccess(BralaRixResult bralaRixResult, CapturedPhoto capturedPhoto, boolean reused) {
        BralaRixMonitor.BralaRixMonitorLogger.logBralaRixSuccess(this, bralaRixResult, capturedPhoto, reused);

        reportResult(0);
    }

    @Override
    public void onWarning(int code, Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logWarning(this, code, exception);
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw,
        // while the erased cast does nothing at run time and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...),
        // so the catch block ends in a throw.
        throw (T) thrown;
    }
}
