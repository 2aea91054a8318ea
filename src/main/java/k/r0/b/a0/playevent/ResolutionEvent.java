/*
 * Event whose type code comes from the caller. The resolution is only null-checked and converted
 * to a string, not stored, and params stays null.
 */
package k.r0.b.a0.playevent;

import com.ss.ttvideoengine.Resolution;

public class ResolutionEvent extends BaseEvent {
  public ResolutionEvent(int eventResolution, Resolution resolution, boolean loop) {
    super(eventResolution);
    if (resolution != null) resolution.toString();
  }
}
