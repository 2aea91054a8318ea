/*
 * Logger2 subclass tagged "asr", shared through a static instance.
 */
package app.speech2;

import app.logging2.Logger2;

public final class AsrLogger extends Logger2 {

  public AsrLogger() {
    super("asr");
  }

  public static final AsrLogger instance = new AsrLogger();
}
