/*
 * Forwards network errors to an optional, globally settable MonitorListener as a single monitoring
 * event. reportNetworkError packs its arguments into three JSON objects: dimensions (business,
 * module), metrics (error code) and extras (request text, request type, error message, raw
 * response). It then calls the listener. With no listener set, nothing is built or sent.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorReporter {
    public static final MonitorReporter INSTANCE = new MonitorReporter();
    @Nullable
    public static MonitorListener listener;

    public final void setListener(@Nullable MonitorListener monitorListener) {
        listener = monitorListener;
    }

    public final void reportNetworkError(@Nullable String business, @NotNull String module, @NotNull String requestType, @NotNull String requestMsg, int errorCode, @Nullable String errorMsg, @Nullable String rawResponse) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(requestType, "requestType");
        Intrinsics.checkParameterIsNotNull(requestMsg, "requestMsg");

        // Reads the static field once into a local, so the null check and the call use the same
        // listener even if setListener runs in between.
        MonitorListener it = listener;
        if (it != null) {
            try {
                String eventName = "teldalix_sdk_network";
                // JSONObject.put with a null value removes the key, so a null business, errorMsg
                // or rawResponse leaves that key out instead of storing null.
                JSONObject dimensions = new JSONObject().put("business", business).put(
                        "module", module);
                JSONObject metrics = new JSONObject().put("error_code", errorCode);
                JSONObject extras = new JSONObject().put("request_msg", requestMsg).put(
                        "error_msg", errorMsg).put("request_type", requestType).put("raw_response", rawResponse);
                it.monitorEvent(eventName, dimensions, metrics, extras);
            } catch (JSONException e) {
                // passed on unchanged, without declaring the checked exception
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * The generic cast is erased at runtime, so the original exception object is thrown as is; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
