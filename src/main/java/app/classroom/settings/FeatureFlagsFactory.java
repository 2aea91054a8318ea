/*
 * Returns a new FeatureFlags on each create call, with every stored switch true.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlagsFactory implements ConfigFactory<FeatureFlags> {

  @NotNull
  public FeatureFlags create() {
    return new FeatureFlags();
  }
}
