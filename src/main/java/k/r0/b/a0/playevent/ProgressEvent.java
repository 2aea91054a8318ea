/*
 * Event with type 200 carrying a position and a duration as longs. Both stay zero until their
 * setters run, and this code fixes no units or bounds for them.
 */
package k.r0.b.a0.playevent;

public class ProgressEvent extends BaseEvent {

  public long position;
  public long duration;

  public ProgressEvent() {
    super(200);
  }

  public long getDuration() {
    return duration;
  }

  public long getPosition() {
    return position;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setPosition(long position) {
    this.position = position;
  }
}
