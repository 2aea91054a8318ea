/*
 * Event with fixed type 407; the looping flag is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

public class LoopEvent extends BaseEvent {
  public LoopEvent(boolean looping) {
    super(407);
  }
}
