/*
 * Parses three preload numbers from JSON into this instance and returns it, so the object is both
 * parser and result.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CocosPreloadConfig implements ConfigParser<CocosPreloadConfig> {

  public final long getEnable() {
    return this.enable;
  }

  public final long getSizeLimit() {
    return this.sizeLimit;
  }

  public final long getClearTimeInterval() {
    return this.clearTimeInterval;
  }

  public long clearTimeInterval;

  public long sizeLimit;

  public long enable;

  @NotNull
  public CocosPreloadConfig parseConfig(@Nullable String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      // optLong yields 0 for an absent key, so each missing key resets its field to 0 rather than
      // keeping an earlier value.
      clearTimeInterval = jsonObject.optLong("cocos_preload_clear_time_interval");
      sizeLimit = jsonObject.optLong("cocos_preload_size_limit");
      enable = jsonObject.optLong("cocos_preload_enable");
    } catch (Exception e) {
      // Only building the JSONObject can fail, so on error no field is touched.
      e.printStackTrace();
    }
    return this;
  }
}
