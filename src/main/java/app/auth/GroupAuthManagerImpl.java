/*
 * Keeps a LiveData view of group authorization state and runs a one-second countdown from the
 * ticker carried in group data. The constructor subscribes to the "group_auth_info" and
 * "user_info_list" fields. Each non-null GroupAuthInfo is merged into the current status through
 * updateStatus. handleTicker then starts a countdown, stops it, or stops it and zeroes the count.
 * refreshTimer holds the single running countdown, and each restart disposes the previous one
 * first.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import edu.drariza.authorize.GroupAuth;
import edu.drariza.common.GroupAuthInfo;
import edu.drariza.common.GroupUserInfo;
import edu.drariza.common.Ticker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.auth.state.GroupAuthManager;
import app.auth.state.GroupAuthStatus;
import app.classroom.fsm.field.FieldGroupSource;
import app.ntp.SntpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Unit;

public final class GroupAuthManagerImpl implements GroupAuthManager {

  /**
   * Null until the first updateStatus; after that, updateStatus edits the held object in place and
   * posts it again.
   */
  public final MutableLiveData<GroupAuthStatus> authInfo = new MutableLiveData<>();
  /**
   * The running countdown subscription, or null when none is active.
   */
  public Disposable refreshTimer;

  static {
    new Marker(null);
  }

  @Inject
  public GroupAuthManagerImpl(@NotNull FieldGroupSource groupStateManager) {
    groupStateManager.observeGroup(
        "GroupAuthManagerImpl",
        "group_auth_info",
        "user_info_list",
        (new Function2<GroupAuthInfo, List<GroupUserInfo>, Unit>() {
          public final void onGroupAuthInfo(@Nullable GroupAuthInfo groupAuthInfo, @Nullable List<GroupUserInfo> groupUserInfos) {
            if (groupAuthInfo != null) {
              int oldTime;
              // oldTime is the count last written, or -1 with no status yet; startCountdown
              // compares against it before restarting.
              GroupAuthStatus status = GroupAuthManagerImpl.this.authInfo.getValue();
              if (status != null) {
                oldTime = status.getTimeCount();
              } else {
                oldTime = -1;
              }

              Ticker ticker = groupAuthInfo.ticker;
              Boolean switchOn = ticker != null ? ticker.switch_ : null;
              if (switchOn == null) {
                switchOn = false;
              }
              GroupAuthStatus current = GroupAuthManagerImpl.this.authInfo.getValue();
              // The current count is passed back unchanged, so only the ticker handling below can
              // alter it.
              GroupAuthManagerImpl.this.updateStatus(switchOn, groupAuthInfo.version, groupAuthInfo.group_auth, groupAuthInfo.cur_auth_round_index, current != null ? Integer.valueOf(current.getTimeCount()) : null, groupUserInfos);
              GroupAuthManagerImpl.this.handleTicker(groupAuthInfo.ticker, oldTime);  
            }            
          }

          @Override
          public Unit invoke(GroupAuthInfo groupAuthInfo, List<GroupUserInfo> groupUserInfos) {
            onGroupAuthInfo(groupAuthInfo, groupUserInfos);
            return Unit.INSTANCE;
          }
        }));
  }

  public final void handleTicker(Ticker ticker, int oldTime) {
    if (Intrinsics.areEqual(ticker != null ? ticker.switch_ : null, true)) {
        long beginTime = ticker.begin_time_ms;
        Long timeout = ticker.timeout_ms;

        // Remaining time is begin plus timeout minus synchronized clock time, rounded to whole
        // seconds: begin 10000, timeout 30000 and now 25400 leave 14600 ms, giving 15.
        int t = MathKt.roundToInt((float)(beginTime + timeout - SntpClient.getRealTimeMillis()) / 1000.0F);
        if (t > 0) {
          this.startCountdown((long)t, oldTime);
        } else {
          // The time has already run out: stop any countdown but leave the last count in the
          // status.
          GroupAuthManagerImpl.resetTimer$default(this, false, 1, null);
        }
      
    } else {
      // The switch is off or absent: stop the countdown and set the count to 0.
      this.resetTimer(true);
    }

  }

  public final void startCountdown(long second, int oldTime) {
    // A countdown restarts only when the new length differs from the current count by 2 or more:
    // if the count shows 15, a new length of 14 keeps the timer and 20 restarts it.
    if (Math.abs(second - (long)oldTime) < 2) {
      return;
    }

    // Disposes the previous countdown without writing a count, so the new one replaces it.
    resetTimer$default(this, false, 1, null);
    // Emits 0 through second, the first immediately and then one per second, so a second of 3
    // writes 3, 2, 1, 0; ticks are observed on the Android main thread.
    this.refreshTimer = Observable.intervalRange(0L, second + 1L, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete((new Action() {
      public final void run() {
        GroupAuthManagerImpl.resetTimer$default(GroupAuthManagerImpl.this, false, 1, null);
      }
    })).subscribe(
      (new Consumer<Long>() {
        public final void accept(Long it) {
          // Mask 47 (1+2+4+8+32) nulls every argument except timeCount, so a tick changes only the
          // count.
          int remainSeconds = (int)(second - it);
          GroupAuthManagerImpl.updateStatus$default(GroupAuthManagerImpl.this, (Boolean)null, (Integer)null, (GroupAuth)null, (Integer)null, remainSeconds, (List)null, 47, null);
          if (remainSeconds <= 0) {
            GroupAuthManagerImpl.resetTimer$default(GroupAuthManagerImpl.this, false, 1, null);
          }

        }
      }), (new Consumer<Throwable>() {
        // A stream error sets the count to -1.
        public final void accept(Throwable t) {
          GroupAuthManagerImpl.updateStatus$default(GroupAuthManagerImpl.this, (Boolean)null, (Integer)null, (GroupAuth)null, (Integer)null, -1, (List)null, 47, null);
        }
      }));
  }

  /**
   * Copies each non-null argument into the held status and leaves fields passed as null unchanged;
   * with no status yet, it starts from a new default GroupAuthStatus.
   */
  public final void updateStatus(Boolean switchOn, Integer version, GroupAuth groupAuth, Integer roundIndex, Integer timeCount, List<GroupUserInfo> userInfoList) {
    GroupAuthStatus previous = this.authInfo.getValue();
    if (previous == null) {
      previous = new GroupAuthStatus();
    }

    GroupAuthStatus status = previous;
    if (switchOn != null) {
      status.setSwitchOn(switchOn.booleanValue());
    }

    if (version != null) {
      status.setVersion(version.intValue());
    }

    if (groupAuth != null) {
      status.setGroupAuth(groupAuth);
    }

    if (roundIndex != null) {
      status.setRoundIndex(roundIndex.intValue());
    }

    if (timeCount != null) {
      status.setTimeCount(timeCount.intValue());
    }

    if (userInfoList != null) {
      status.setUserInfoList(userInfoList);
    }

    // postValue may be called from any thread; observers receive it on the main thread, and quick
    // successive posts collapse to the latest.
    this.authInfo.postValue(status);
  }

  // Each set bit of mask replaces the matching argument with null.
  public static void updateStatus$default(GroupAuthManagerImpl manager, Boolean switchOn, Integer version, GroupAuth groupAuth, Integer roundIndex, Integer timeCount, List userInfoList, int mask, Object unused) {
    if ((mask & 1) != 0) {
      switchOn = (Boolean)null;
    }

    if ((mask & 2) != 0) {
      version = (Integer)null;
    }

    if ((mask & 4) != 0) {
      groupAuth = (GroupAuth)null;
    }

    if ((mask & 8) != 0) {
      roundIndex = (Integer)null;
    }

    if ((mask & 16) != 0) {
      timeCount = (Integer)null;
    }

    if ((mask & 32) != 0) {
      userInfoList = (List)null;
    }

    manager.updateStatus(switchOn, version, groupAuth, roundIndex, timeCount, userInfoList);
  }

  public static final class Marker {
    public Marker() { }

    public Marker(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * When the flag is true, stopping also writes a count of 0; when it is false, stopping only
   * disposes and clears refreshTimer.
   */
  public final void resetTimer(boolean timeCount) {
    Disposable timer = this.refreshTimer;
    if (timer != null) {
      timer.dispose();
    }

    this.refreshTimer = (Disposable)null;
    if (timeCount) {
      updateStatus$default(this, (Boolean)null, (Integer)null, (GroupAuth)null, (Integer)null, 0, (List)null, 47, null);
    }

  }

  // Bit 1 of mask makes the reset flag default to false.
  public static void resetTimer$default(GroupAuthManagerImpl manager, boolean timeCount, int mask, Object unused) {
    if ((mask & 1) != 0) {
      timeCount = false;
    }

    manager.resetTimer(timeCount);
  }
}
