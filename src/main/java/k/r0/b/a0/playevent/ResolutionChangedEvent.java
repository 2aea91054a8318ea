/*
 * Event with fixed type 119; the resolution and int argument are not stored.
 */
package k.r0.b.a0.playevent;

import com.ss.ttvideoengine.Resolution;

public class ResolutionChangedEvent extends BaseEvent {
  public ResolutionChangedEvent(Resolution resolution, int i) {
    super(119);
  }
}
