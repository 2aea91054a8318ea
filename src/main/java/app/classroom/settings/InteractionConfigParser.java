/*
 * Reads four integer flags from a JSON string into a new FeatureFlags, turning each into a boolean
 * through toBoolean.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class InteractionConfigParser implements app.settings3.api.adapter.ValueParser<FeatureFlags> {
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public FeatureFlags parse(@Nullable String str) {
        FeatureFlags featureFlags = new FeatureFlags();
        // Null or empty input, and invalid JSON below, return FeatureFlags as its own constructor
        // leaves it.
        if (str == null || str.length() == 0) {
            return featureFlags;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Each key falls back to 1, so a missing key sets its flag true; the keys pair with
            // the setters exactly as written here.
            featureFlags.setPlaybackEnabled(toBoolean(jSONObject.optInt("envelope_with_diff", 1)));
            featureFlags.setPreloadEnabled(toBoolean(jSONObject.optInt("signin_with_diff", 1)));
            featureFlags.setOverlayEnabled(toBoolean(jSONObject.optInt("handup_with_diff", 1)));
            featureFlags.setCacheEnabled(toBoolean(jSONObject.optInt("survey_with_diff", 1)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return featureFlags;
    }

    /**
     * Only exactly 1 is true; 0, 2 or -1 all give false.
     */
    public final boolean toBoolean(int value) {
        return value == 1;
    }
}
