/*
 * Event with fixed type 211 whose index and text setters do nothing, so it carries no payload.
 */
package k.r0.b.a0.playevent;

public class SubtitleEvent extends BaseEvent {
  public SubtitleEvent() {
    super(211);
  }

  public void setIndex(int oldValue) {
  }

  public void setText(String s) {
  }
}
