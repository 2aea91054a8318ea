/*
 * Parses comment limits from JSON into this instance and returns it; the defaults are 1500
 * messages and asrEnable on.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CommentConfig implements ConfigParser<CommentConfig> {

  public final boolean getAsrEnable() {
    return asrEnable;
  }

  public final int getMaxCommentMsgs() {
    return maxCommentMsgs;
  }

  public int maxCommentMsgs = 1500;

  public boolean asrEnable = true;

  @NotNull
  public CommentConfig parseConfig(@Nullable String json) {
    try {
      JSONObject jsonObj = new JSONObject(json);
      // No fallback is given, so the input {} sets maxCommentMsgs to 0 and asrEnable to false.
      this.maxCommentMsgs = jsonObj.optInt("max_comment_msgs");
      this.asrEnable = jsonObj.optBoolean("asr_enable");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }
}
