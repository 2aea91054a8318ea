/*
 * Turns a scan outcome into a bridge reply for the ISBN request that created it. The collection
 * service calls it as a two-argument function, and invoke casts the event and code and forwards
 * them to onScanResult. That method picks one of three replies by the event and sends it once
 * through the stored context.
 */
package app.bridge.signin;

import app.scan.event.ScanResultEvent;
import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultCallback extends Lambda implements Function2 {

    private final JsBridgeContext bridgeContext;

    public ScanResultCallback(JsBridgeContext bridgeContext) {
        super(2);
        this.bridgeContext = bridgeContext;
    }

    public final void onScanResult(@NotNull ScanResultEvent result, @Nullable String isbn) {
        try {
            // A null result makes the switch throw NullPointerException, which the catch below
            // does not handle.
            switch (result) {
                case SCAN_RESULT_SCAN_SUCCESS: {
                    JSONObject data = new JSONObject();
                    // The code is put as given; JSONObject.put with a null value removes the key,
                    // so a null isbn yields an empty data object.
                    data.put("isbn", isbn);
                    bridgeContext.callback(BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, data, null, 2, null));
                    break;
                }
                // The button event is reported as success, with manualInput true and no isbn.
                case SCAN_RESULT_BTN_CLICK: {
                    JSONObject data = new JSONObject();
                    data.put("manualInput", true);
                    bridgeContext.callback(BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, data, null, 2, null));
                    break;
                }
                // Every other event is reported as an error with the message user cancel.
                default: {
                    JSONObject error = new JSONObject();
                    error.put("message", "user cancel");
                    // Mask 1 defaults the first parameter, so only the error object is passed.
                    bridgeContext.callback(BridgeResult.Companion.createErrorResult$default(BridgeResult.Companion, null, error, 1, null));
                    break;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        onScanResult((ScanResultEvent) t1, (String) t2);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
