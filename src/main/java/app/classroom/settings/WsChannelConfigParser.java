/*
 * Builds a new WsChannelConfig from a JSON string, taking ws_channel_timeout with a fallback of
 * 5000.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class WsChannelConfigParser implements app.settings3.api.adapter.ValueParser<WsChannelConfig> {
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public WsChannelConfig parse(@Nullable String str) {
        WsChannelConfig wsChannelConfig = new WsChannelConfig();
        // Null, empty or invalid input leaves the instance at its initial 5000, so the timeout
        // differs from 5000 only when the key is present and readable as an int.
        if (str == null || str.length() == 0) {
            return wsChannelConfig;
        }
        try {
            wsChannelConfig.setTimeoutMs(new JSONObject(str).optInt("ws_channel_timeout", 5000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wsChannelConfig;
    }
}
