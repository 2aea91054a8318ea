/*
 * Event with fixed type 213; message and error are not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

public class ErrorEvent extends BaseEvent {
  public ErrorEvent(String msg, com.ss.ttvideoengine.utils.Error error) {
    super(213);
  }
}
