/*
 * Object that TestConfigParser builds, with setters for the test_1 and test_2 values.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class TestConfig {

  public final void setTest1(int test1) {
  }

  public final void setTest2(@NotNull String test2) {
  }
}
