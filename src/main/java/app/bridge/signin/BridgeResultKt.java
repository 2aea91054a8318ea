/*
 * Helpers that answer a bridge call through JsBridgeContext.callback and push events to a page
 * through WebBridgeManager. The success and failure helpers wrap a JSON payload and turn a null
 * payload into an empty object. The error helper passes its message and data on unchanged, and the
 * params-error helper sends only a message. The mask overloads turn absent arguments into null and
 * then delegate to the two- or three-argument forms.
 */
package app.bridge.signin;

import android.webkit.WebView;

import app.sdk.bridge.core.model.JsBridgeContext;
import app.sdk.bridge.core.model.BridgeResult;

import core.base.hybrid.page.router.WebBridgeManager;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class BridgeResultKt {

    // Default-argument entry: bit 1 of the mask replaces the data with null.
    public static void callbackSuccessResult(
            JsBridgeContext bridgeContext, JSONObject data, int mask, Object marker) {

        // Example: mask 1 ends up sending a success result whose payload is {}, because the
        // two-argument form replaces the null.
        if ((mask & 1) != 0) {
            callbackSuccessResult(bridgeContext, (JSONObject) null);
            return;
        }
        callbackSuccessResult(bridgeContext, data);
    }

    // Default-argument entry: bit 1 of the mask replaces the data with null.
    public static void callbackFailureResult(
            JsBridgeContext bridgeContext, JSONObject data, int mask, Object marker) {

        if ((mask & 1) != 0) {
            callbackFailureResult(bridgeContext, (JSONObject) null);
            return;
        }
        callbackFailureResult(bridgeContext, data);
    }

    // Default-argument entry: bit 1 nulls the message, bit 2 nulls the data.
    public static void callbackErrorResult(
            JsBridgeContext bridgeContext,
            String str,
            JSONObject data,
            int mask,
            Object marker) {

        // Example: mask 3 sends createErrorResult(null, null), mask 2 keeps str and nulls only
        // data, and mask 0 passes both through.
        if ((mask & 1) != 0) {
            str = null;
        }
        if ((mask & 2) != 0) {
            callbackErrorResult(bridgeContext, str, (JSONObject) null);
            return;
        }
        callbackErrorResult(bridgeContext, str, data);
    }

    /**
     * The reply always carries the message "success". A null res becomes {}, so the page gets an
     * object payload in every case.
     */
    public static final void callbackSuccessResult(@NotNull JsBridgeContext $this$callbackSuccessResult, @Nullable JSONObject res) {

        Intrinsics.checkParameterIsNotNull($this$callbackSuccessResult, "$this$callbackSuccessResult");

        JSONObject finalRes = res == null ? new JSONObject() : res;

        $this$callbackSuccessResult.callback(BridgeResult.Companion.createSuccessResult(finalRes, "success"));
    }

    /**
     * Sent as an error result with the message "failure" and res, or {} when res is null.
     */
    public static final void callbackFailureResult(@NotNull JsBridgeContext $this$callbackFailureResult, @Nullable JSONObject res) {

        Intrinsics.checkParameterIsNotNull($this$callbackFailureResult, "$this$callbackFailureResult");

        $this$callbackFailureResult.callback(
                BridgeResult.Companion.createErrorResult("failure",
                        res == null ? new JSONObject() : res));
    }

    /**
     * Unlike the success and failure helpers, message and data reach createErrorResult exactly as
     * given, nulls included.
     */
    public static final void callbackErrorResult(
            @NotNull JsBridgeContext $this$callbackErrorResult, @Nullable String message, @Nullable JSONObject data) {

        Intrinsics.checkParameterIsNotNull($this$callbackErrorResult, "$this$callbackErrorResult");

        $this$callbackErrorResult.callback(BridgeResult.Companion.createErrorResult(message, data));
    }

    /**
     * msg must be non-null; checkParameterIsNotNull fails fast otherwise, before any callback is
     * made.
     */
    public static final void callbackParamsErrorResult(@NotNull JsBridgeContext $this$callbackParamsErrorResult, @NotNull String msg) {

        Intrinsics.checkParameterIsNotNull($this$callbackParamsErrorResult, "$this$callbackParamsErrorResult");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        $this$callbackParamsErrorResult.callback(BridgeResult.Companion.createParamsErrorResult(msg));
    }

    /**
     * Pushes event and its optional params to the page shown in this WebView; event must be
     * non-null.
     */
    public static final void sendJSBEvent(@NotNull WebView $this$sendJSBEvent, @NotNull String event, @Nullable JSONObject jsbEventParams) {

        Intrinsics.checkParameterIsNotNull($this$sendJSBEvent, "$this$sendJSBEvent");
        Intrinsics.checkParameterIsNotNull(event, "event");

        WebBridgeManager.INSTANCE
                .sendEvent(event, jsbEventParams, $this$sendJSBEvent);
    }
}
