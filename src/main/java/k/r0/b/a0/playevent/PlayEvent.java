/*
 * Event with fixed type 210; url and flags are not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

public class PlayEvent extends BaseEvent {
  public PlayEvent(String url, boolean src, boolean loop) {
    super(210);
  }
}
