/*
 * Builds AuthManager instances from a room id provider and an FsmSubscriber provider. get() takes
 * a fresh value from each provider on every call and passes both to newInstance, which calls the
 * constructor. Because the constructor subscribes at once, each get() starts a new "auth_data"
 * subscription.
 */
package app.auth;

import app.classroom.fsm.field.FsmSubscriber;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<AuthManager> {
  public final Provider<String> roomIdProvider;

  public final Provider<FsmSubscriber> fsmManagerProvider;

  public AuthManagerFactory(Provider<String> roomIdProvider,
      Provider<FsmSubscriber> fsmManagerProvider) {
    this.roomIdProvider = roomIdProvider;
    this.fsmManagerProvider = fsmManagerProvider;
  }

  @Override
  public AuthManager get() {
    return newInstance(roomIdProvider.get(), fsmManagerProvider.get());
  }

  public static AuthManagerFactory create(Provider<String> roomIdProvider,
      Provider<FsmSubscriber> fsmManagerProvider) {
    return new AuthManagerFactory(roomIdProvider, fsmManagerProvider);
  }

  public static AuthManager newInstance(String roomId,
      FsmSubscriber fsmManager) {
    return new AuthManager(roomId, fsmManager);
  }
}
