/*
 * Dagger factory that builds DarkManagerImpl from a FieldObservable provider and a room-id
 * provider.
 */
package dark.manager;

import app.classroom.fsm.field.FieldObservable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DarkManagerImpl_Factory implements Factory<DarkManagerImpl> {
  public final Provider<FieldObservable> userStateManagerProvider;

  public final Provider<String> roomIdProvider;

  public DarkManagerImpl_Factory(Provider<FieldObservable> userStateManagerProvider,
      Provider<String> roomIdProvider) {
    this.userStateManagerProvider = userStateManagerProvider;
    this.roomIdProvider = roomIdProvider;
  }

  public static DarkManagerImpl_Factory create(Provider<FieldObservable> userStateManagerProvider,
      Provider<String> roomIdProvider) {
    return new DarkManagerImpl_Factory(userStateManagerProvider, roomIdProvider);
  }

  public static DarkManagerImpl newInstance(FieldObservable userStateManager, String roomId) {
    return new DarkManagerImpl(userStateManager, roomId);
  }

  @Override
  public DarkManagerImpl get() {
    // Both providers are read on every call and a new manager is built each time; since the
    // constructor starts a network fetch and registers a field observer, each get repeats that
    // work.
    return newInstance(userStateManagerProvider.get(), roomIdProvider.get());
  }
}
