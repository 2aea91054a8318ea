/*
 * Mutable snapshot of one gesture session: room info, remote config, FSM data, enabled and active
 * flags, the current GestureTimer round, and the last event type with its gesture type and banner.
 * Fields are public and also reachable through plain getters and setters; only timing and
 * eventType reject null. copy produces a fresh state that carries just the room info.
 */
package k.p.c.gesture.model;

import edu.drariza.common.GestureType;
import edu.drariza.gesture.GestureBannerInfo;
import edu.drariza.gesture.GestureFsmData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GestureState {
  /**
   * Set from outside; copy rebuilds it into a new GestureUserInfo rather than sharing this one.
   */
  @Nullable
  public GestureUserInfo roomInfo;
  
  public boolean enabled;
  
  @Nullable
  public final GestureConfigData getGestureConfig() {
    return this.gestureConfig;
  }
  
  @Nullable
  public GestureFsmData fsmData;
  
  public boolean active;
  
  /**
   * Never null: the constructor sets a disabled GestureTimer with threshold -1, and setTiming
   * rejects null.
   */
  @NotNull
  public GestureTimer timing;
  
  @Nullable
  public final GestureUserInfo getRoomInfo() {
    return this.roomInfo;
  }
  
  public final void setRoomInfo(@Nullable GestureUserInfo roomInfo) {
    this.roomInfo = roomInfo;
  }
  
  @Nullable
  public GestureConfigData gestureConfig;
  
  public final void setGestureConfig(@Nullable GestureConfigData gestureConfig) {
    this.gestureConfig = gestureConfig;
  }
  
  @Nullable
  public final GestureFsmData getFsmData() {
    return this.fsmData;
  }
  
  public final void setFsmData(@Nullable GestureFsmData fsmData) {
    this.fsmData = fsmData;
  }
  
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  public final boolean isActive() {
    return this.active;
  }
  
  public final void setActive(boolean active) {
    this.active = active;
  }
  
  @NotNull
  public final GestureTimer getTiming() {
    return this.timing;
  }
  
  public final void setTiming(@NotNull GestureTimer timing) {
    Intrinsics.checkParameterIsNotNull(timing, "<set-?>");
    this.timing = timing;
  }
  
  // Copies only the room info into a fresh state.
  @NotNull
  public final GestureState copy() {
    // The new state already has ON_OFF, a fresh timer and null or false everywhere else, so
    // nothing but room info carries over.
    GestureState it = new GestureState();
    GestureUserInfo str = this.roomInfo;
    // Null room info gives a state with null room info. Otherwise roomInfo is re-read before each
    // getter, and if a later read finds it null, throwNpe throws instead of building a partial
    // copy.
    if (str != null) {
      GestureUserInfo gestureUserInfo2 = this.roomInfo;
      if (gestureUserInfo2 != null) {
        String room_id = gestureUserInfo2.getRoomId();
        GestureUserInfo gestureUserInfo3 = this.roomInfo;
        if (gestureUserInfo3 != null) {
          String username = gestureUserInfo3.getUsername();
          GestureUserInfo gestureUserInfo4 = this.roomInfo;
          if (gestureUserInfo4 != null) {
            String classname = gestureUserInfo4.getClassname();
            GestureUserInfo gestureUserInfo5;
            // The three strings are the same instances; only the GestureUserInfo wrapper is new,
            // so later changes to the copy's username or classname fields do not reach this state.
            it.roomInfo = gestureUserInfo5 = new GestureUserInfo(room_id, username, classname);
            return it;
          } 
          Intrinsics.throwNpe();
          throw null;
        } 
        Intrinsics.throwNpe();
        throw null;
      } 
      Intrinsics.throwNpe();
      throw null;
    } 
    return it;
  }
  
  /** What changed last (the gesture manager sets it before each publish); a new state starts at ON_OFF. */
  @NotNull
  public GestureEvent eventType;

  /**
   * Null until set; the constructor leaves it and bannerInfo untouched.
   */
  @Nullable
  public GestureType gestureType;

  @Nullable
  public GestureBannerInfo bannerInfo;

  @NotNull
  public final GestureEvent getEventType() {
    return this.eventType;
  }

  @Nullable
  public final GestureType getGestureType() {
    return this.gestureType;
  }

  @Nullable
  public final GestureBannerInfo getBannerInfo() {
    return this.bannerInfo;
  }

  public GestureState() {
    GestureEvent eventType = GestureEvent.ON_OFF;
    this.eventType = eventType;
    this.timing = new GestureTimer(false, 1, null);
  }
  
  public final void setGestureType(@Nullable GestureType gestureType) { this.gestureType = gestureType; }
  
  public final void setBannerInfo(@Nullable GestureBannerInfo bannerInfo) { this.bannerInfo = bannerInfo; }
  
  public final void setEventType(@NotNull GestureEvent eventType) {
    Intrinsics.checkParameterIsNotNull(eventType, "<set-?>");
    this.eventType = eventType;
  }
}
