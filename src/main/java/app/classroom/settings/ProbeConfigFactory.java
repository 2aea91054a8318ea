/*
 * Returns a new ProbeConfig on each create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class ProbeConfigFactory implements ConfigFactory<ProbeConfig> {

  @NotNull
  public ProbeConfig create() {
    return new ProbeConfig();
  }
}
