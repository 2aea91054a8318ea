/*
 * Event with fixed type 103; the listener is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

import app.media.state.callback.StateCallback.Listener;

public class PrepareEvent extends BaseEvent {
  public PrepareEvent(Listener listener) {
    super(103);
  }
}
