/*
 * Parses audio switches from JSON into this same instance and returns it, so parser and result are
 * one object. Each flag comes from an integer key compared with a fixed value.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioConfig implements ConfigParser<AudioConfig> {

  public final boolean getEnableAlog() {
    return enableAlog;
  }

  public final boolean getSilentStrategy() {
    return silentStrategy;
  }

  public final boolean getTeacherStreamHighPriority() {
    return teacherStreamHighPriority;
  }

  public final boolean getEarphoneChannelStrategy() {
    return earphoneChannelStrategy;
  }

  public boolean silentStrategy = true;

  public boolean teacherStreamHighPriority;

  public boolean earphoneChannelStrategy;

  public boolean enableAlog = true;

  @NotNull
  public AudioConfig parseConfig(@Nullable String json) {
    // A null string leaves every field at its declared default; malformed JSON is printed and
    // leaves the fields as they were.
    if (json == null) {
      return this;
    }
    try {
      JSONObject jsonObj = new JSONObject(json);
      // An absent key reads 0, so silentStrategy becomes true; any other number, such as 1, makes
      // it false.
      this.silentStrategy = jsonObj.optInt("audio_silent_strategy", 0) == 0;
      jsonObj.optBoolean("audio_upload", true);
      // An absent key reads 1, so only an explicit 0 turns this on.
      this.earphoneChannelStrategy = jsonObj.optInt("audio_earphone_channel_strategy", 1) == 0;
      this.teacherStreamHighPriority =
          jsonObj.optInt("teacher_stream_high_priority_enable", 0) == 1;
      jsonObj.optInt("preview_high_quality_switch", 1);
      this.enableAlog = jsonObj.optInt("enable_alog", 1) == 1;
      jsonObj.optInt("mute_teacher_when_group_pk", 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }
}
