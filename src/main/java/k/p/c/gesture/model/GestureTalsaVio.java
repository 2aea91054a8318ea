/*
 * A TimestampedField entry stored in GestureTimer.timers, opened at a given start time.
 */
package k.p.c.gesture.model;

public final class GestureTalsaVio extends TimestampedField {
  public final void setReported(boolean reported) {}
  
  public GestureTalsaVio(long startTime) {
    super(startTime);
  }
}
