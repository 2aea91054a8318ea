/*
 * Builds a fresh TestConfig from the test_1 and test_2 JSON keys; null input returns it unset.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TestConfigParser implements ConfigParser<TestConfig> {

  @NotNull
  public TestConfig parseConfig(@Nullable String json) {
    TestConfig config = new TestConfig();
    if (json == null) {
      return config;
    }

    try {
      JSONObject jsonObject = new JSONObject(json);
      int test1 = jsonObject.optInt("test_1");
      // Absent keys give 0 and an empty string, so setTest2 never receives null, matching its
      // NotNull mark.
      String test2  = jsonObject.optString("test_2");
      config.setTest1(test1);
      config.setTest2(test2);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return config;
  }
}
