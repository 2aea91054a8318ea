/*
 * Holds three boolean switches, playback, preload and cache, each true until its setter changes
 * it; FeatureFlagsFactory creates the default instance.
 */
package app.classroom.settings;

public final class FeatureFlags {

  public final boolean getPlaybackEnabled() {
    return playbackEnabled;
  }

  /**
   * Public as well as exposed by a getter, so writes can bypass setPlaybackEnabled.
   */
  public boolean playbackEnabled = true;

  public final boolean getPreloadEnabled() {
    return preloadEnabled;
  }

  public boolean preloadEnabled = true;

  public final void setOverlayEnabled(boolean overlayEnabled) {
  }

  public final void setPreloadEnabled(boolean preloadEnabled) {
    this.preloadEnabled = preloadEnabled;
  }

  public final void setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  public final void setPlaybackEnabled(boolean playbackEnabled) {
    this.playbackEnabled = playbackEnabled;
  }

  public final boolean getCacheEnabled() {
    return cacheEnabled;
  }

  public boolean cacheEnabled = true;
}
