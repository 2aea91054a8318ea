// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.api;

import org.json.JSONObject;

/**
 * One settings reply: its values as JSON and the raw text (token) it was read from.
 */
public class SettingsSource {
    public final JSONObject jsonObject;
    public final String rawText;

    public SettingsSource(JSONObject jsonObject, String rawText) {
        this.jsonObject = jsonObject;
        this.rawText = rawText;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getRawText() {
        return rawText;
    }
}
