/*
 * Shared logger tagged "board", reached through the static instance.
 */
package board.core;

import app.logging2.Logger2;

public final class BoardLogger extends Logger2 {

  public BoardLogger() {
    super("board");
  }

  public static final BoardLogger instance = new BoardLogger();
}
