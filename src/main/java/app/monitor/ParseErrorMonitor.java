/*
 * Sends parse-failure events through SdkMonitor, using its own copy of the unchecked rethrow
 * helper.
 */
package app.monitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Singleton that sends one teldalix_sdk_json_parse event per parse failure.
 */
public final class ParseErrorMonitor {

    public static final ParseErrorMonitor INSTANCE;

    static {
        ParseErrorMonitor parseErrorMonitor = new ParseErrorMonitor();
        INSTANCE = parseErrorMonitor;
    }

    public final void reportParseError(@NotNull String type, @NotNull String module, @NotNull String errorStr) {
        try {
            String eventName = "teldalix_sdk_json_parse";
            // All three arguments go into the category, and the event has no metric or attachment.
            // A checked JSON exception from put is rethrown unwrapped.
            JSONObject category = new JSONObject().put("type", type).put("module", module).put("error_str", errorStr);
            SdkMonitor.INSTANCE.monitorEvent(eventName, category, (JSONObject) null, (JSONObject) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
