/*
 * Returns a new default PreloadConfig on each create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class ProviderConfigFactory implements ConfigFactory<PreloadConfig> {

  @NotNull
  public PreloadConfig create() {
    return new PreloadConfig();
  }
}
