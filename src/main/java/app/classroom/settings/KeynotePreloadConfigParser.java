/*
 * Reads preload and release switches plus a host list from JSON into a new ClassroomDebugConfig.
 * parseConfig reads the booleans directly and sends the host_white_list text through
 * parseHostList, which decodes it with Gson.
 */
package app.classroom.settings;

import app.screenshot.GsonHolder;
import app.settings3.model.converter.ConfigParser;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeynotePreloadConfigParser implements ConfigParser<ClassroomDebugConfig> {

  /**
   * Requires non-null input; returns null for an empty string or any Gson failure, so callers
   * treat null as no list.
   */
  public final List<String> parseHostList(String value) {
    boolean empty = (value.length() == 0);
    if (empty) {
      return null;
    }
    try {
      List<String> beanList = null;
      Type type = new HostListTypeToken().getType();
      beanList = GsonHolder.INSTANCE.getGson().fromJson(value, type);
      return beanList;
    } catch (Throwable ignored) {
      return null;
    }
  }

  @NotNull
  public ClassroomDebugConfig parseConfig(@Nullable String value) {
    ClassroomDebugConfig debugConfig = new ClassroomDebugConfig();
    // Null or empty input returns the new config with its own defaults, skipping every setter.
    boolean isEmpty = (value == null || value.length() == 0);
    String content = null;
    if (!isEmpty) {
      content = value;
    }
    if (content == null) {
      return debugConfig;
    }
    try {
      JSONObject jsonObj = new JSONObject(value);
      // optString returns a string value as is and an array as its JSON text, so both ["a","b"]
      // and its quoted form reach parseHostList as array JSON; an absent key gives an empty
      // string.
      String feature = jsonObj.optString("host_white_list");
      String hostListJson = "";
      if (feature != null) {
        hostListJson = feature.toString();
      }
      List white = parseHostList(hostListJson);
      // Without a decoded list setHosts is not called.
      if ((white != null)) {
        debugConfig.setHosts(white);
      }
      debugConfig.setBoeEnabled(jsonObj.optBoolean("enable_cocos_preload", false));
      debugConfig.setTraceEnabled(jsonObj.optBoolean("enable_lego_keynote_preload", false));
      debugConfig.setOverlayEnabled(jsonObj.optBoolean("enable_lego_quiz_preload", false));
      debugConfig.setLogEnabled(jsonObj.optBoolean("enable_cocos_quiz_preload", false));
      debugConfig.setSandboxEnabled(jsonObj.optBoolean("release_lego_when_quiz_end", false));
      // Unlike the other keys here, the two release_cocos keys and provider_default_bitmap fall
      // back to true.
      debugConfig.setPreloadEnabled(jsonObj.optBoolean("release_cocos_when_quiz_end", true));
      debugConfig.setRenderEnabled(jsonObj.optBoolean("release_lego_keynote_when_type_change", false));
      debugConfig.setCacheEnabled(jsonObj.optBoolean("release_cocos_keynote_when_type_change", true));
      debugConfig.setFallbackEnabled(jsonObj.optBoolean("provider_default_bitmap", true));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return debugConfig;
  }
}
