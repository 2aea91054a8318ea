/*
 * Returns a new TestConfig on each create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class TestConfigFactory implements ConfigFactory<TestConfig> {

  @NotNull
  public TestConfig create() {
    return new TestConfig();
  }
}
