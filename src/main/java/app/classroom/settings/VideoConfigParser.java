/*
 * Parses video playback switches from JSON into this same instance and returns it, so parser and
 * result are one object. Four booleans are stored; the engine switch fields below are never
 * written by parseConfig.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoConfigParser implements ConfigParser<VideoConfigParser> {

  public final boolean getClassVideoResolutionDowngrade() {
    return classVideoResolutionDowngrade;
  }

  public final boolean getDashEnable() {
    return dashEnable;
  }

  public final boolean getTtPlayerAntiHijacking() {
    return ttPlayerAntiHijacking;
  }

  public final boolean getVideoHttpsEnable() {
    return videoHttpsEnable;
  }

  /**
   * The defaults match the parse fallbacks, so a fresh instance equals one parsed from {}.
   */
  public boolean classVideoResolutionDowngrade = true;

  public boolean videoHttpsEnable = true;

  public boolean ttPlayerAntiHijacking = true;

  public boolean dashEnable;

  // The class video player's engine switches (PlayerImpl, VideoHelperImpl): off unless set, so the engine keeps its defaults.
  public boolean intOption312Enabled;
  public boolean intOption313Enabled;
  public boolean intOptions17And33Enabled;
  public boolean forceStandardResolution;
  public boolean enableAutoResolution;

  public final boolean isIntOption312Enabled() {
    return intOption312Enabled;
  }

  public final boolean isIntOption313Enabled() {
    return intOption313Enabled;
  }

  public final boolean isIntOptions17And33Enabled() {
    return intOptions17And33Enabled;
  }

  public final boolean forceStandardResolution() {
    return forceStandardResolution;
  }

  public final boolean enableAutoResolution() {
    return enableAutoResolution;
  }

  @NotNull
  public VideoConfigParser parseConfig(@Nullable String json) {
    // Null input returns this unchanged; malformed JSON is printed and also leaves every field as
    // it was.
    if (json == null) {
      return this;
    }
    try {
      JSONObject jsonObj = new JSONObject(json);
      // Each absent key resets its field to the fallback rather than keeping an earlier parse, for
      // example a parse of {} after one with dash_enable true sets dashEnable back to false.
      this.classVideoResolutionDowngrade =
          jsonObj.optBoolean("class_video_resolution_downgrade", true);
      this.videoHttpsEnable = jsonObj.optBoolean("video_https_enable", true);
      this.dashEnable = jsonObj.optBoolean("dash_enable", false);
      // The key is mixed case, ttPlayer_anti_hijacking, and must match exactly, since JSONObject
      // lookups are case-sensitive.
      this.ttPlayerAntiHijacking = jsonObj.optBoolean("ttPlayer_anti_hijacking", true);
      jsonObj.optInt("ttPlayer_dns_cache", 1);
      jsonObj.optInt("ttPlayer_main_dns", 2);
      jsonObj.optInt("ttPlayer_backup_dns", 0);
      jsonObj.optInt("ttPlayer_resolution_level", 0);
      jsonObj.optBoolean("open_log", false);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }
}
