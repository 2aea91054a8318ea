/*
 * Stores the authorization switch and API timeout, true and 5 until a setter changes them;
 * PlayerOptimizeConfigParser builds it and calls every setter after a successful parse.
 */
package app.classroom.settings;

public final class PlayerOptimizeConfig {

  public final boolean getAuthorizationSwitcher() {
    return this.authorizationSwitcher;
  }

  public final int getAuthorizationApiTimeout() {
    return this.authorizationApiTimeout;
  }

  public boolean authorizationSwitcher = true;

  /**
   * The parser's fallback is also 5, so an absent key keeps this value.
   */
  public int authorizationApiTimeout = 5;

  public final void setInitFragmentDelay(int initFragmentDelay) {
  }

  public final void setAuthorizationSwitcher(boolean authorizationSwitcher) {
    this.authorizationSwitcher = authorizationSwitcher;
  }

  public final void setDurationOptimize(boolean durationOptimize) {
  }

  public final void setAuthorizationApiTimeout(int authorizationApiTimeout) {
    this.authorizationApiTimeout = authorizationApiTimeout;
  }

  public final void setLottieCacheOptimize(boolean lottieCacheOptimize) {
  }

  public final void setPlayerPreloadOptimize(boolean playerPreloadOptimize) {
  }
}
