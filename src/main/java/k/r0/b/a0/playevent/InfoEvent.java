/*
 * Event with fixed type 313; none of its five int arguments are stored.
 */
package k.r0.b.a0.playevent;

public class InfoEvent extends BaseEvent {


  public InfoEvent(int src, int info, int arg1, int arg2, int loop) {
    super(313);
  }
}
