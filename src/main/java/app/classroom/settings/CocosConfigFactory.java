/*
 * Returns a new default WsChannelConfig on every create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class CocosConfigFactory implements ConfigFactory<WsChannelConfig> {

  @NotNull
  public WsChannelConfig create() {
    return new WsChannelConfig();
  }
}
