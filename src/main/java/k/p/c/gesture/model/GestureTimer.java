/*
 * Holds the state of one gesture round: a main TimestampedField timer, a count, a threshold,
 * status flags and an optional list of GestureTalsaVio entries. getElapsed measures the main timer
 * and closes it on first read; getFirstTimerRemaining and consumeFirstTimerElapsed look only at
 * the first list entry.
 */
package k.p.c.gesture.model;

import app.ntp.SntpClient;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GestureTimer {
  @Nullable
  public TimestampedField timer;
  
  public int count;
  
  /**
   * Starts at -1, because every constructor routes through GestureTimer(boolean).
   */
  public int threshold;
  
  public boolean enabled;
  
  public boolean locked;
  
  public boolean dismissed;

  public final void setDismissed(boolean dismissed) { this.dismissed = dismissed; }
  
  public final int getThreshold() {
    return this.threshold;
  }
  
  public final void setThreshold(int threshold) {
    this.threshold = threshold;
  }
  
  // Closes the timer with the current time if it is still open.
  public final int getElapsed() {
    // Without a main timer the elapsed time is 0.
    TimestampedField it = this.timer;
    if (it == null)
      return 0; 
    // Example: start 1000, end -1, clock 6000: end becomes 6000 and 5000 is returned; later calls
    // keep returning 5000 because the end is now fixed.
    if (it.getEndTime() == -1L) {
      it.setEndTime(SntpClient.getRealTimeMillis());
    } 
    return (int)(it.getEndTime() - it.getStartTime());
  }
  
  @Nullable
  public final TimestampedField getTimer() {
    return this.timer;
  }
  
  public final void setTimer(@Nullable TimestampedField timer) {
    this.timer = timer;
  }
  
  public final int getCount() {
    return this.count;
  }
  
  public final void setCount(int count) {
    this.count = count;
  }
  
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  public boolean finished;
  
  public final boolean isFinished() {
    return this.finished;
  }
  
  public final void setFinished(boolean finished) {
    this.finished = finished;
  }
  
  public boolean reported;
  
  public final boolean isReported() {
    return this.reported;
  }
  
  public final void setReported(boolean reported) {
    this.reported = reported;
  }
  
  public final boolean isLocked() {
    return this.locked;
  }
  
  public final void setLocked(boolean locked) {
    this.locked = locked;
  }
  
  @Nullable
  public List<GestureTalsaVio> timers;
  
  @Nullable
  public final List<GestureTalsaVio> getTimers() {
    return this.timers;
  }
  
  public final void setTimers(@Nullable List<GestureTalsaVio> list) {
    this.timers = list;
  }
  
  public final int getFirstTimerRemaining() {
    GestureTalsaVio it = null;
    List<GestureTalsaVio> list = this.timers;
    if (list != null)
      it = CollectionsKt.firstOrNull(list); 
    TimestampedField timer = this.timer;
    // Measures from the main timer's start to the first entry's start, e.g. 1000 and 4000 give
    // 3000; a missing entry, an empty list or no main timer gives Integer.MAX_VALUE.
    if (it != null && timer != null)
      return (int)(it.getStartTime() - timer.getStartTime());
    return Integer.MAX_VALUE;
  }
  
  public final int consumeFirstTimerElapsed() {
    List<GestureTalsaVio> list = this.timers;
    GestureTalsaVio object = null;
    if (list != null)
      object = CollectionsKt.firstOrNull(list); 
    // A null or empty list gives 0.
    if (object == null)
      return 0;
    // Expects the first entry to be closed: end 9000 and start 4000 give 5000; the entry stays in
    // the list.
    int elapsed = (int)(object.getEndTime() - object.getStartTime());
    object.setReported(true);
    return elapsed;
  }
  
  /** A new round, not enabled (the Kotlin callers' GestureTimer()). */
  public GestureTimer() {
    this(false);
  }

  public GestureTimer(boolean enabled) {
    this.enabled = enabled;
    this.threshold = -1;
  }
  
  // Synthetic constructor for the default argument.
  public GestureTimer(boolean enabled, int mask, DefaultConstructorMarker marker) {
    // Bit 1 of mask means the enabled argument was omitted, so enabled falls back to false;
    // GestureState passes (false, 1, null).
    this((mask & 1) != 0 ? false : enabled);
  }
}
