/*
 * Event with fixed type 212 whose setters do nothing, so it carries no payload.
 */
package k.r0.b.a0.playevent;

public class PlaybackStateEvent extends BaseEvent {
  public PlaybackStateEvent() {
    super(212);
  }

  public void setIndex(int oldValue) {

  }

  public void setText(String s) {

  }
}
