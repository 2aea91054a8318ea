/*
 * Builds a fresh MonitorConfig from JSON, mapping integer switches to booleans through toBool.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorConfigParser implements ConfigParser<MonitorConfig> {

  @NotNull
  public MonitorConfig parseConfig(@Nullable String value) {
    MonitorConfig monitorConfig = new MonitorConfig();
    // Null and empty input return the new config without any setter called.
    if ((value == null || value.length() == 0 ? 1 : 0) != 0) {
      value = null;
    }
    if (value == null) {
      return monitorConfig;
    }
    try {
      JSONObject jsonObj = new JSONObject(value);
      // An absent collect_interval passes 2; absent detection keys pass 0, which toBool turns into
      // false.
      monitorConfig.setCollectInterval(jsonObj.optInt("collect_interval", 2));
      monitorConfig.setBandwidthDetect(toBool(jsonObj.optInt("bandwidth_detect", 0)));
      monitorConfig.setFrameDetect(toBool(jsonObj.optInt("frame_detect", 0)));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return monitorConfig;
  }

  /**
   * Only exactly 1 is true; 2 or -1 give false.
   */
  public final boolean toBool(int value) {
    return 1 == value;
  }
}
