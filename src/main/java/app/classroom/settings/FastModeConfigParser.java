/*
 * Builds a fresh FastModeConfig from JSON, passing it the use_fast_mode_playback flag.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class FastModeConfigParser implements ConfigParser<FastModeConfig> {

  @NotNull
  public FastModeConfig parseConfig(@Nullable String value) {
    FastModeConfig fastModeConfig = new FastModeConfig();
    // Null and empty input both return the new config untouched, without parsing.
    if ((value == null || value.length() == 0 ? 1 : 0) != 0) {
      value = null;
    }
    if (value == null) {
      return fastModeConfig;
    }
    try {
      // An absent key passes true; malformed JSON is printed and the config is returned without
      // this call.
      fastModeConfig.setUseFastModePlayback(
          new JSONObject(value).optBoolean("use_fast_mode_playback", true));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return fastModeConfig;
  }
}
