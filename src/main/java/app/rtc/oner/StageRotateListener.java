/*
 * Delivers a stage rotation as a list of per-user entries, each pairing a uid with its current and
 * previous UserStageInfo. UserRotateStageInfo is a value class: equals and hashCode compare all
 * three fields, so entries with the same uid and equal infos match in sets and maps.
 */
package app.rtc.oner;

import edu.drariza.stage.UserStageInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface StageRotateListener {
  public void onRotate(@NotNull List<UserRotateStageInfo> list);

  public final class UserRotateStageInfo {
    @NotNull public final String uid;
    /**
     * Writable both directly and through setCurUserInfo, and the change alters hashCode, so don't
     * change an entry while it sits in a hash-based collection.
     */
    @Nullable public UserStageInfo curUserInfo;
    /**
     * Also public and non-final, though it has no setter.
     */
    @Nullable public UserStageInfo lastUserInfo;

    @Nullable
    public final UserStageInfo getCurUserInfo() {
      return this.curUserInfo;
    }

    @Nullable
    public final UserStageInfo getLastUserInfo() {
      return this.lastUserInfo;
    }

    @NotNull
    public final String getUid() {
      return this.uid;
    }

    public final void setCurUserInfo(@Nullable UserStageInfo userStageInfo) {
      this.curUserInfo = userStageInfo;
    }

    @Override
    @NotNull
    public String toString() {
      return "UserRotateStageInfo(uid=" + this.uid + ", curUserInfo=" + this.curUserInfo
          + ", lastUserInfo=" + this.lastUserInfo + ")";
    }

    @Override
    public int hashCode() {
      String str = this.uid;
      int lastHash = 0;
      // Computes ((uidHash*31 + curHash)*31 + lastHash), with null infos counted as 0; for
      // example, with both infos null the result is uid.hashCode()*961.
      int uidHash = (str != null ? str.hashCode() : 0) * 31;
      UserStageInfo userStageInfo = this.curUserInfo;
      int result = (uidHash + (userStageInfo != null ? userStageInfo.hashCode() : 0)) * 31;
      UserStageInfo userStageInfo2 = this.lastUserInfo;
      if (userStageInfo2 != null) {
        lastHash = userStageInfo2.hashCode();
      }
      return result + lastHash;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      // The same reference returns true at once; otherwise all three fields must match under the
      // null-tolerant Intrinsics.areEqual.
      if (this != obj) {
        if (obj instanceof UserRotateStageInfo) {
          UserRotateStageInfo userRotateStageInfo = (UserRotateStageInfo) obj;
          if (!Intrinsics.areEqual(this.uid, userRotateStageInfo.uid) ||
              !Intrinsics.areEqual(this.curUserInfo, userRotateStageInfo.curUserInfo) ||
              !Intrinsics.areEqual(this.lastUserInfo, userRotateStageInfo.lastUserInfo)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    public UserRotateStageInfo(@NotNull String str, @Nullable UserStageInfo userStageInfo,
        @Nullable UserStageInfo userStageInfo2) {
      // Only uid is checked here, so a null uid throws, while either info may be null.
      Intrinsics.checkParameterIsNotNull(str, "uid");
      this.uid = str;
      this.curUserInfo = userStageInfo;
      this.lastUserInfo = userStageInfo2;
    }
  }
}
