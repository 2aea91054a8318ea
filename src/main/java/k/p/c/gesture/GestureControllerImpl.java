/*
 * Gesture controller backed by an RtcController: start stores the listener and sets the video
 * profile, onResult turns each DetectResult into a count and an action type for that listener, and
 * reset releases the RTC controller.
 */
package k.p.c.gesture;

import app.rtc.engine.RtcController;
import oner.sdk.RtcEventHandler.DetectAction;
import oner.sdk.RtcEventHandler.DetectResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class GestureControllerImpl implements GestureController  {
  @NotNull
  public final RtcController rtcManager;
  
  /**
   * Null until start or setCallback; while it is null, results are dropped.
   */
  @Nullable
  public GestureCountListener callback;
  
  @Nullable
  public GestureCountListener getCallback() {
    return this.callback;
  }
  
  @Override
  public void setCallback(@Nullable GestureCountListener callback) {
    this.callback = callback;
  }
  
  @Override
  public void reset() {
    // Does not clear the callback, so a later onResult still reaches the old listener.
    this.rtcManager.release();
  }
  
  @Override
  public void start(@NotNull GestureCountListener callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    setCallback(callback);
    this.rtcManager.setVideoProfile(300);
  }
  
  @Override
  public void onResult(@NotNull DetectResult result) {
    Intrinsics.checkParameterIsNotNull(result, "result");
    GestureCountListener callback = getCallback();
    if (callback != null) {
      // Example: count 4 with a first action of type 2 reports (4, 2); null or empty actions
      // report (4, -1).
      int cnt = result.getCount();
      DetectAction[] actions = result.getActions();
      DetectAction firstAction;
      int actionType;
      // The first detected action decides the reported type, -1 if there is none.
      if (actions != null && (firstAction = ArraysKt.firstOrNull(actions)) != null) {
        actionType = firstAction.getActionType();
      } else {
        actionType = -1;
      }
      callback.onGestureCounted(cnt, actionType);
    } 
  }
  
  public GestureControllerImpl(@NotNull RtcController rtcManager) {
    Intrinsics.checkParameterIsNotNull(rtcManager, "rtcManager");
    this.rtcManager = rtcManager;
  }
}
