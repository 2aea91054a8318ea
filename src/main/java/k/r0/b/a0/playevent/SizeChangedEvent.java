/*
 * Event with fixed type 216; neither int argument is stored, so params stays null.
 */
package k.r0.b.a0.playevent;

public class SizeChangedEvent extends BaseEvent {


  public SizeChangedEvent(int oldValue, int oldValue1) {
    super(216);
  }
}
