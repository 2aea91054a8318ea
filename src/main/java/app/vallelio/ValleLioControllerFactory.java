/*
 * Dagger factory for the controller: each get asks the stored provider for an RtcController and
 * builds a new ValleLioController with it through newInstance. create returns a new factory on
 * every call rather than a shared one.
 */
package app.vallelio;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.rtc.engine.RtcController;

public final class ValleLioControllerFactory implements Factory<ValleLioController> {
  public final Provider<RtcController> rtcManagerProvider;

  public ValleLioControllerFactory(Provider<RtcController> rtcManagerProvider) {
    this.rtcManagerProvider = rtcManagerProvider;
  }

  @Override
  public ValleLioController get() {
    // The provider is queried on every call, so each controller receives whatever RtcController
    // the provider yields at that moment.
    return newInstance(rtcManagerProvider.get());
  }

  public static ValleLioControllerFactory create(Provider<RtcController> rtcManagerProvider) {
    return new ValleLioControllerFactory(rtcManagerProvider);
  }

  public static ValleLioController newInstance(RtcController rtcManager) {
    return new ValleLioController(rtcManager);
  }
}
