/*
 * Returns a new default CocosPreloadConfig on each create call, with all three numbers 0.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class CocosPreloadConfigFactory implements ConfigFactory<CocosPreloadConfig> {

  @NotNull
  public CocosPreloadConfig create() {
    return new CocosPreloadConfig();
  }
}
