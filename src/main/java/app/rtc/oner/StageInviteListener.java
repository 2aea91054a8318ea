package app.rtc.oner;

import app.rtc.engine.UserStream;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 分组邀请回调
 */
public interface StageInviteListener {

  // 本地用户操作标记
  public void onStageInviteFlags(
      @NotNull String streamId,
      @NotNull StageInteractionType action,
      @NotNull String selfUid,
      boolean ok,
      boolean active
  );

  // 远端申请列表变化，全量变化
  public void onStageInviteList(
      @NotNull String streamId,
      @NotNull StageInteractionType invite,
      @NotNull List<UserStream> userItems
  );

  // 远端申请项变化，增量变化
  public void onStageInviteItem(
      @NotNull String streamId,
      @NotNull StageInteractionType action,
      @NotNull UserStream UserItem
  );
}
