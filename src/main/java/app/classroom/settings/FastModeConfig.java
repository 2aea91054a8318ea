/*
 * Target object that FastModeConfigParser creates and hands the playback flag.
 */
package app.classroom.settings;

public final class FastModeConfig {

  public final void setUseFastModePlayback(boolean useFastModePlayback) {
  }
}
