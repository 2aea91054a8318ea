package app.sdk.bridge.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the JS-bridge SDK's call result (no registry serves the SDK): a code (1 success,
 * 0 error, -3 bad parameters), a message and the data handed back to the calling page.
 */
public final class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int CODE_PARAMS_ERROR = -3;

    public static final Companion Companion = new Companion();

    private final int code;
    private final String message;
    private final JSONObject data;

    public BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    /** The page's view of the result: code, msg and data. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message == null ? "" : message);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The SDK's static forms of the factory methods, as the Kotlin bridges call them. */
    public static BridgeResult createSuccessResult() {
        return Companion.createSuccessResult(null, null);
    }

    public static BridgeResult createSuccessResult(JSONObject data) {
        return Companion.createSuccessResult(data, null);
    }

    public static BridgeResult createErrorResult(String message) {
        return Companion.createErrorResult(message, null);
    }

    public static BridgeResult createErrorResult(String message, JSONObject data) {
        return Companion.createErrorResult(message, data);
    }

    public static BridgeResult createParamsErrorResult(String message) {
        return Companion.createParamsErrorResult(message);
    }

    /**
     * The result builders under the name some bridges give them: build() and build(data) a
     * success, build(message) an error with that message.
     */
    public static final class JsResponses {
        private JsResponses() {
        }

        public static BridgeResult build() {
            return Companion.createSuccessResult(null, null);
        }

        public static BridgeResult build(JSONObject data) {
            return Companion.createSuccessResult(data, null);
        }

        public static BridgeResult build(String message) {
            return Companion.createErrorResult(message, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public BridgeResult createSuccessResult(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message == null ? "success" : message, data);
        }

        public BridgeResult createErrorResult(String message, JSONObject data) {
            return new BridgeResult(CODE_ERROR, message == null ? "error" : message, data);
        }

        public BridgeResult createParamsErrorResult(String message) {
            return new BridgeResult(CODE_PARAMS_ERROR, message == null ? "params error" : message, null);
        }

        /** The call with defaults: bit 1 of mask leaves out data, bit 2 the message. */
        public static BridgeResult createSuccessResult$default(Companion companion, JSONObject data, String message, int mask, Object marker) {
            return companion.createSuccessResult((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message);
        }

        /** The call with defaults: bit 1 of mask leaves out the message, bit 2 the data. */
        public static BridgeResult createErrorResult$default(Companion companion, String message, JSONObject data, int mask, Object marker) {
            return companion.createErrorResult((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : data);
        }
    }
}
