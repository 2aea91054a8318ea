/*
 * Pairs a user's stage info with whether their audio and video are pulled, and serves as the
 * element type that StageUserFilter.filter takes and returns. equals and hashCode cover both
 * fields, so filtered lists can be compared or deduplicated by content.
 */
package app.rtc.oner;

import edu.drariza.stage.UserStageInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StageUserFilterInfo {
  @NotNull public final UserStageInfo stageInfo;
  @NotNull public final StageUserStreamState streamInfo;

  @NotNull
  public final UserStageInfo getStageInfo() {
    return this.stageInfo;
  }

  @NotNull
  public final StageUserStreamState getStreamInfo() {
    return this.streamInfo;
  }

  @Override
  @NotNull
  public String toString() {
    return "StageUserFilterInfo(stageInfo=" + this.stageInfo + ", streamInfo=" + this.streamInfo
        + ")";
  }

  @Override
  public int hashCode() {
    UserStageInfo userStageInfo = this.stageInfo;
    // Computes stageInfo.hashCode()*31 + streamInfo.hashCode(). The null branches can't fire
    // because the constructor rejects nulls. StageUserStreamState flags are writable, so changing
    // them changes this hash too.
    int result = (userStageInfo != null ? userStageInfo.hashCode() : 0) * 31;
    StageUserStreamState stageUserStreamState = this.streamInfo;
    return result + (stageUserStreamState != null ? stageUserStreamState.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      if (obj instanceof StageUserFilterInfo) {
        StageUserFilterInfo stageUserFilterInfo = (StageUserFilterInfo) obj;
        if (!Intrinsics.areEqual(this.stageInfo, stageUserFilterInfo.stageInfo) ||
            !Intrinsics.areEqual(this.streamInfo, stageUserFilterInfo.streamInfo)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  public StageUserFilterInfo(@NotNull UserStageInfo userStageInfo,
      @NotNull StageUserStreamState stageUserStreamState) {
    // Both arguments are checked, so neither field is ever null after construction.
    Intrinsics.checkParameterIsNotNull(userStageInfo, "stageInfo");
    Intrinsics.checkParameterIsNotNull(stageUserStreamState, "streamInfo");
    this.stageInfo = userStageInfo;
    this.streamInfo = stageUserStreamState;
  }
}
