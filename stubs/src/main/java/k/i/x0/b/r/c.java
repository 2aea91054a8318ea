package k.i.x0.b.r;

import org.json.JSONObject;

import app.sdk.bridge.core.model.BridgeResult;

/**
 * The JS-bridge SDK's call result under its shrunk name (k.i.x0.b.r.c): hands on to the
 * BridgeResult stand-in (app.sdk.bridge.core.model). d is its companion, b the companion's type.
 */
public final class c {
    public static final b d = new b();

    public final BridgeResult result;

    public c(BridgeResult result) {
        this.result = result;
    }

    public static final class b {
        /** createSuccessResult(data, message). */
        public c a(JSONObject data, String message) {
            return new c(BridgeResult.Companion.createSuccessResult(data, message));
        }

        /** createSuccessResult with defaults: bit 1 of mask leaves out data, bit 2 the message. */
        public static c a(b companion, JSONObject data, String message, int mask, Object marker) {
            return companion.a((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message);
        }
    }
}
