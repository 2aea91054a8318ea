/*
 * Dagger factory that builds a LiveGestureManagerImpl from six injected dependencies. create only
 * wraps six providers; get pulls one value from each provider, in constructor-argument order, and
 * passes them to newInstance, which calls the constructor directly. Each get therefore builds a
 * new instance, and whether the dependencies are shared depends on the providers' own scoping.
 */
package k.p.c.gesture;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldGroupSource;
import app.gesture.api.GestureRepository;
import app.quiz.room.model.QuizStateSource;
import app.rtc.engine.RtcController;
import app.signin.config.SignConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureControllerFactory  implements Factory<LiveGestureManagerImpl> {
  
  /**
   * Supplies the ChatBus passed first to LiveGestureManagerImpl.
   */
  public final Provider<ChatBus> rtcServiceProvider;
  
  public final Provider<FieldGroupSource> fieldProvider;
  
  public final Provider<GestureRepository> gestureRepoProvider;
  
  public final Provider<RtcController> rtcManagerProvider;
  
  public final Provider<QuizStateSource> sessionProvider;
  
  /**
   * Supplies the SignConfigProvider passed last.
   */
  public final Provider<SignConfigProvider> eventProvider;
  
  public GestureControllerFactory(Provider<ChatBus> rtcServiceProvider, Provider<FieldGroupSource> fieldProvider, Provider<GestureRepository> gestureRepoProvider, Provider<RtcController> rtcManagerProvider, Provider<QuizStateSource> sessionProvider, Provider<SignConfigProvider> eventProvider) {
    this.rtcServiceProvider = rtcServiceProvider;
    this.fieldProvider = fieldProvider;
    this.gestureRepoProvider = gestureRepoProvider;
    this.rtcManagerProvider = rtcManagerProvider;
    this.sessionProvider = sessionProvider;
    this.eventProvider = eventProvider;
  }
  
  @Override
  public LiveGestureManagerImpl get() {
    // Every call invokes all six providers, so a failing provider stops the build before the
    // constructor runs.
    return newInstance(this.rtcServiceProvider.get(), this.fieldProvider.get(), this.gestureRepoProvider.get(), this.rtcManagerProvider.get(), this.sessionProvider.get(), this.eventProvider.get());
  }
  
  public static GestureControllerFactory create(Provider<ChatBus> rtcServiceProvider, Provider<FieldGroupSource> fieldProvider, Provider<GestureRepository> gestureRepoProvider, Provider<RtcController> rtcManagerProvider, Provider<QuizStateSource> sessionProvider, Provider<SignConfigProvider> eventProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new GestureControllerFactory(rtcServiceProvider, fieldProvider, gestureRepoProvider, rtcManagerProvider, sessionProvider, eventProvider);
  }
  
  public static LiveGestureManagerImpl newInstance(ChatBus rtcService, FieldGroupSource field, GestureRepository gestureRepo, RtcController rtcManager, QuizStateSource session, SignConfigProvider eventProvider) {
    // Lets callers that already hold the dependencies skip the providers.
    return new LiveGestureManagerImpl(rtcService, field, gestureRepo, rtcManager, session, eventProvider);
  }
}
