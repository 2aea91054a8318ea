/*
 * Returns a new default BoardRenderConfig on every create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class LegoConfigFactory implements ConfigFactory<BoardRenderConfig> {

  @NotNull
  public BoardRenderConfig create() {
    return new BoardRenderConfig();
  }
}
