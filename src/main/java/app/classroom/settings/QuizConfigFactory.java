/*
 * Returns a new default VideoPreloadConfig on each create call of the ConfigFactory interface.
 */
package app.classroom.settings;

import app.settings3.model.converter.ConfigFactory;

import org.jetbrains.annotations.NotNull;

public final class QuizConfigFactory implements ConfigFactory<VideoPreloadConfig> {

  @NotNull
  public VideoPreloadConfig create() {
    return new VideoPreloadConfig();
  }
}
