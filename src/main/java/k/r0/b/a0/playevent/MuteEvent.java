/*
 * Event with type 300 that keeps only the muted flag; playAtOnce is not stored, and params stays
 * null.
 */
package k.r0.b.a0.playevent;

public class MuteEvent extends BaseEvent {

  public boolean muted;

  public MuteEvent(boolean muted, boolean playAtOnce) {
    super(300);
    this.muted = muted;
  }

  public boolean isMuted() {
    return muted;
  }


}
