/*
 * Parses a JSON string into two string lists, a block list and a preload list, held by this
 * instance and returned. Entries are appended without clearing, so two parses on one instance keep
 * both runs.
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

public final class BlockListConfig implements ConfigParser<BlockListConfig> {

  @NotNull public final List<String> blockList = new ArrayList();

  @NotNull public final List<String> preloadList = new ArrayList();

  @NotNull
  public BlockListConfig parseConfig(@Nullable String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      JSONArray blockList = jsonObject.optJSONArray("block_list");
      // A missing block_list yields zero iterations, since until(0, 0) is empty.
      for (int index : RangesKt.until(0, blockList == null ? 0 : blockList.length())) {
        this.blockList.add(blockList.getString(index));
      }
      JSONArray preloadList = jsonObject.optJSONArray("classgame_preload_list");
      // If classgame_preload_list is absent, length() fails here and control jumps to the catch,
      // skipping every later read.
      for (int index : RangesKt.until(0, preloadList.length())) {
        this.preloadList.add(preloadList.getString(index));
      }
      jsonObject.getBoolean("force_web");
      jsonObject.getBoolean("enable_game");
      jsonObject.getInt("load_overtime");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }
}
