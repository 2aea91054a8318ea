/*
 * Event with fixed type 115; the config argument is not stored, so params stays null.
 */
package k.r0.b.a0.playevent;

import k.r0.b.a0.playconfig.PlayConfig;

public class ConfigEvent extends BaseEvent {
  public ConfigEvent(PlayConfig config) {
    super(115);
  }
}
