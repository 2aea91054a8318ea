/*
 * A mutable holder for a group's authorization state: the ticker switch, version, countdown
 * seconds, the GroupAuth, the current round index and the member list. GroupAuthManagerImpl fills
 * it through the setters and posts it to LiveData. Every setter is a plain assignment with no
 * checks.
 */
package app.auth.state;

import edu.drariza.authorize.GroupAuth;
import edu.drariza.common.GroupUserInfo;
import edu.drariza.common.UserBasicInfo;
import edu.drariza.common.UserCompetitionInfo;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAuthStatus {

  public boolean switchOn;
  public int version;
  /**
   * Starts at -1; GroupAuthManagerImpl treats -1 as no known count and also writes it on a timer
   * error, while 0 marks a stopped countdown.
   */
  public int timeCount = -1;
  @Nullable
  public GroupAuth groupAuth;
  public int roundIndex;
  @Nullable
  public List<GroupUserInfo> userInfoList;

  public final void setSwitchOn(boolean isSwitchOn) {
    this.switchOn = isSwitchOn;
  }

  public final void setTimeCount(int timeCount) {
    this.timeCount = timeCount;
  }

  public final void setVersion(int version) {
    this.version = version;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (!(other instanceof GroupAuthStatus)) {
      return false;
    }
    // Compares all six fields; groupAuth and userInfoList use their own equals, and two nulls
    // count as equal.
    return this.switchOn == ((GroupAuthStatus)other).switchOn && this.version == ((GroupAuthStatus)other).version && this.timeCount == ((GroupAuthStatus)other).timeCount && Intrinsics.areEqual(this.groupAuth, ((GroupAuthStatus)other).groupAuth) && this.roundIndex == ((GroupAuthStatus)other).roundIndex && Intrinsics.areEqual(this.userInfoList, ((GroupAuthStatus)other).userInfoList);
  }

  @Override
  public int hashCode() {
    // Hashes only version, which equals also compares, so equal statuses always share a hash;
    // statuses that differ only in other fields collide.
    return Integer.hashCode(this.version);
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("switch=").append(this.switchOn).append(",\n");
    sb.append("version=").append(this.version).append(",\n");
    sb.append("timeCount=").append(this.timeCount).append(",\n");
    sb.append("groupAuth=").append(this.groupAuth).append(",\n");
    sb.append("roundIndex=").append(this.roundIndex).append(",\n");
    sb.append("userInfoList=");
      // A null list prints nothing after the label; each member prints as [user_id, auth_index],
      // with null for a missing sub-record.
      if (this.userInfoList != null) {
      Iterator<GroupUserInfo> it = this.userInfoList.iterator();
      while (it.hasNext()) {
        GroupUserInfo next = it.next();
        sb.append("[");
        UserBasicInfo basicInfo = next.user_basic_info;
        sb.append(basicInfo != null ? basicInfo.user_id : null);
        sb.append(", ");
        UserCompetitionInfo competitionInfo = next.user_competition_info;
        sb.append(competitionInfo != null ? competitionInfo.auth_index : null);
        sb.append("] ");
      }
    }
    return sb.toString();
  }

  public final int getTimeCount() {
    return this.timeCount;
  }

  public final void setGroupAuth(@Nullable GroupAuth groupAuth) {
    this.groupAuth = groupAuth;
  }

  public final void setRoundIndex(int roundIndex) {
    this.roundIndex = roundIndex;
  }

  public final void setUserInfoList(@Nullable List<GroupUserInfo> userInfoList) {
    this.userInfoList = userInfoList;
  }
}
