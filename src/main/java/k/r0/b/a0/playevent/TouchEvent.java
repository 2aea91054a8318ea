/*
 * Event with fixed type 301; the motion event is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

import android.view.MotionEvent;

@Deprecated
public class TouchEvent extends BaseEvent {
  public TouchEvent(MotionEvent event) {
    super(301);
  }
}
