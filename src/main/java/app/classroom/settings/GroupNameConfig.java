/*
 * Parses the group_name JSON array into a list of names held by this instance, which it returns.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupNameConfig implements ConfigParser<GroupNameConfig> {

  @NotNull public final List<String> groupNames = new ArrayList();

  @NotNull
  public GroupNameConfig parseConfig(@Nullable String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      JSONArray groupNameList = jsonObject.optJSONArray("group_name");
      // Names are appended without clearing, so a second parse adds to the first; if the key is
      // absent, length() fails and the catch leaves the list unchanged.
      for (int index : RangesKt.until(0, groupNameList.length())) {
        groupNames.add(groupNameList.getString(index));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }
}
