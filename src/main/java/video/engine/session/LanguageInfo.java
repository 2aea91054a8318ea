/*
 * Parses a JSON string whose "list" array holds objects carrying "language_id", and collects those
 * ids into an int array in list order. The raw string is kept and returned by getRawJson.
 */
package video.engine.session;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageInfo {

    public String rawJson;

    public LanguageInfo(String rawJson, int[] recoverLanguages) {
        this.rawJson = rawJson;
    }

    public String getRawJson() {
        return rawJson;
    }

    /**
     * Null or empty input, malformed JSON and a missing "list" all still give an instance that
     * holds jsonStr, because parse errors are swallowed below.
     */
    public static LanguageInfo parse(String jsonStr) {
        int[] settingLanguages = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                JSONArray list = json.optJSONArray("list");
                if (list != null) {
                    int[] recoverLanguages = new int[list.length()];
                    for (int i = 0; i < list.length(); i++) {
                        // optInt gives 0 when an entry has no language_id, so
                        // {"list":[{"language_id":3},{}]} yields [3, 0].
                        recoverLanguages[i] = list.getJSONObject(i).optInt("language_id");
                    }
                    settingLanguages = recoverLanguages;
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return new LanguageInfo(jsonStr, settingLanguages);
    }
}
