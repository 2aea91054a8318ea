/*
 * Event with fixed type 208 whose three setters discard their arguments, so it carries no payload.
 */
package k.r0.b.a0.playevent;

public class ProgressUpdateEvent extends BaseEvent {
  public ProgressUpdateEvent() {
    super(208);
  }


  public void setPosition(long oldValue) {
  }

  public void setBuffering(boolean equals) {
  }

  public void setDuration(long oldDuration) {
  }
}
