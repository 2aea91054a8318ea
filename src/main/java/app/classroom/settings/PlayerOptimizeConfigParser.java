/*
 * Builds a fresh PlayerOptimizeConfig from JSON, calling one setter per key with a fallback for
 * absent keys.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerOptimizeConfigParser implements ConfigParser<PlayerOptimizeConfig> {

  @NotNull
  public PlayerOptimizeConfig parseConfig(@Nullable String value) {
    PlayerOptimizeConfig playerOptimizeConfig = new PlayerOptimizeConfig();
    // Null and empty input return the defaults without parsing; malformed JSON is printed and also
    // returns them, with no setter called.
    if ((value == null || value.length() == 0 ? 1 : 0) != 0) {
      value = null;
    }
    if (value == null) {
      return playerOptimizeConfig;
    }
    try {
      JSONObject jsonObject = new JSONObject(value);
      // Once the JSONObject is built the opt calls cannot throw, so every setter below runs, in
      // order.
      playerOptimizeConfig.setDurationOptimize(
          jsonObject.optBoolean("duration_optimize_switcher", false));
      playerOptimizeConfig.setPlayerPreloadOptimize(
          jsonObject.optBoolean("player_preload_optimize", false));
      // Absent keys pass 880 for the fragment delay, true for authorization and 5 for its timeout,
      // and false for the rest.
      playerOptimizeConfig.setInitFragmentDelay(jsonObject.optInt("init_fragment_delay", 880));
      playerOptimizeConfig.setAuthorizationSwitcher(
          jsonObject.optBoolean("authorization_switcher", true));
      playerOptimizeConfig.setAuthorizationApiTimeout(
          jsonObject.optInt("authorization_api_timeout", 5));
      playerOptimizeConfig.setLottieCacheOptimize(
          jsonObject.optBoolean("lottie_cache_optimize", false));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return playerOptimizeConfig;
  }
}
