/*
 * Parses retest_interval from a JSON string into a new ProbeConfig through setCount, falling back
 * to 30 when the key is absent.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class RetestConfigParser implements app.settings3.api.adapter.ValueParser<ProbeConfig> {
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public ProbeConfig parse(@Nullable String str) {
        ProbeConfig probeConfig = new ProbeConfig();
        // Null, empty or invalid input returns the ProbeConfig without calling setCount, so the 30
        // fallback is not applied.
        if (str == null || str.length() == 0) {
            return probeConfig;
        }
        try {
            probeConfig.setCount(new JSONObject(str).optInt("retest_interval", 30));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return probeConfig;
    }
}
