/*
 * Event with type 108 carrying a volume int, set in the constructor and replaceable through
 * setVolume, with no range check.
 */
package k.r0.b.a0.playevent;

public class VolumeEvent extends BaseEvent {

  public int volume;

  public VolumeEvent(int volume) {
    super(108);
    this.volume = volume;
  }

  public int getVolume() {
    return volume;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }
}
