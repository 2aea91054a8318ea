package app.model.copy;

import app.log.BaseLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Shared logger tagged "speech", with debug output always on.
 */
public final class SpeechFeature extends BaseLogger {
  @Override
  public boolean isDebugEnabled() {
    return true;
  }

  @Override
  @NotNull
  public String getTag() {
    return "speech";
  }

  public static final SpeechFeature instance = new SpeechFeature();
  /** The same logger, under the name the speech engines' message subscribers read. */
  public static final SpeechFeature logger = instance;
}
