/*
 * Fixed start time plus an end time, where -1 marks the field as still open.
 */
package k.p.c.gesture.model;

public class TimestampedField {
  public final long startTime;
  
  public long endTime;
  
  public final long getStartTime() {
    return this.startTime;
  }
  
  public final long getEndTime() {
    return this.endTime;
  }
  
  public final void setEndTime(long endTime) {
    this.endTime = endTime;
  }
  
  public TimestampedField(long startTime) {
    this.startTime = startTime;
    // GestureTimer.getElapsed closes the field when it still sees -1.
    this.endTime = -1L;
  }
}
