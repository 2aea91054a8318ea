/*
 * Dagger factory that constructs a SpeechController from a Context and then injects its
 * SpeechEngine2. It reads both providers afresh on every get().
 */
package app.speech2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpeechControllerFactory implements Factory<SpeechController> {
  public final Provider<Context> contextProvider;

  public final Provider<SpeechEngine2> speechEngineProvider;

  public SpeechControllerFactory(Provider<Context> contextProvider,
      Provider<SpeechEngine2> speechEngineProvider) {
    this.contextProvider = contextProvider;
    this.speechEngineProvider = speechEngineProvider;
  }

  public static SpeechControllerFactory create(Provider<Context> contextProvider,
      Provider<SpeechEngine2> speechEngineProvider) {
    return new SpeechControllerFactory(contextProvider, speechEngineProvider);
  }

  public static SpeechController newInstance(Context context) {
    return new SpeechController(context);
  }

  @Override
  public SpeechController get() {
    // Injection has to follow construction; until the engine is set, the controller's methods
    // throw.
    SpeechController instance = newInstance(contextProvider.get());
    SpeechControllerMembersInjector.injectSpeechEngine(instance, speechEngineProvider.get());
    return instance;
  }
}
