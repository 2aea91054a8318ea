package app.model.copy;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry of the speech engines' logging: each line goes to the "speech" logger,
 * SpeechFeature.
 */
public final class EngineLogger {

  public static void debug(@NotNull String tag, @NotNull String... details) {
    SpeechFeature.instance.debug(tag, details);
  }

  public static void error(@NotNull String tag, @NotNull String... details) {
    SpeechFeature.instance.error(tag, details);
  }
}
