/*
 * Event with fixed type 501; the video reference is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

import com.ss.ttvideoengine.model.VideoRef;

public class VideoRefEvent extends BaseEvent {
  public VideoRefEvent(VideoRef ref) {
    super(501);
  }
}
