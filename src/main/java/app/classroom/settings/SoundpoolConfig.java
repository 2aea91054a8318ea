/*
 * Parses one switch from JSON into this instance and returns it; the system sound pool is used by
 * default.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class SoundpoolConfig implements ConfigParser<SoundpoolConfig> {

  public final boolean getUseSystemSoundpool() {
    return useSystemSoundpool;
  }

  public boolean useSystemSoundpool = true;

  @NotNull
  public SoundpoolConfig parseConfig(@Nullable String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      int use = jsonObject.optInt("use_system_soundpool", 1);
      // An absent key reads 1, keeping true; any other number, such as 0 or 2, gives false.
      useSystemSoundpool = (use == 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }
}
