/*
 * Event with fixed type 500; the listener is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

import app.media.state.callback.StateCallback.Listener;

public class ReadyEvent extends BaseEvent {
  public ReadyEvent(Listener listener) {
    super(500);
  }
}
