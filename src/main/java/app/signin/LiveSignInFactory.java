/*
 * Dagger factory for LiveSignIn that holds one Provider per constructor argument. On each get() it
 * resolves all four providers and passes the values to newInstance, which calls the constructor
 * directly. create() builds the factory from providers, and newInstance() serves callers that
 * already hold the concrete values.
 */
package app.signin;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.signin.repo.SignRecordRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveSignInFactory implements Factory<LiveSignIn> {
  public final Provider<String> roomId;
  public final Provider<SignRecordRepository> signInRepo;
  public final Provider<FsmSubscriber> fsmManager;
  public final Provider<ChatBus> messageDispatcher;

  public LiveSignInFactory(Provider<String> roomId, Provider<SignRecordRepository> signInRepo,
      Provider<FsmSubscriber> fsmManager, Provider<ChatBus> messageDispatcher) {
    this.roomId = roomId;
    this.signInRepo = signInRepo;
    this.fsmManager = fsmManager;
    this.messageDispatcher = messageDispatcher;
  }

  public static LiveSignInFactory create(Provider<String> roomId,
      Provider<SignRecordRepository> signInRepo, Provider<FsmSubscriber> fsmManager,
      Provider<ChatBus> messageDispatcher) {
    return new LiveSignInFactory(roomId, signInRepo, fsmManager, messageDispatcher);
  }

  public static LiveSignIn newInstance(String roomId, SignRecordRepository signInRepo,
      FsmSubscriber fsmManager, ChatBus messageDispatcher) {
    return new LiveSignIn(roomId, signInRepo, fsmManager, messageDispatcher);
  }

  @Override
  public LiveSignIn get() {
    // Providers are resolved at call time, so every get() yields a fresh LiveSignIn built from
    // whatever the providers return at that moment.
    return newInstance(roomId.get(), signInRepo.get(), fsmManager.get(), messageDispatcher.get());
  }
}
