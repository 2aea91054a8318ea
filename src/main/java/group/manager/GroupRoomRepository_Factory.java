/*
 * Dagger factory that builds GroupManagerImpl instances from a GroupRemoteSource provider and a
 * room-id provider.
 */
package group.manager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupRoomRepository_Factory implements Factory<GroupManagerImpl> {
  public final Provider<GroupRemoteSource> repositoryProvider;

  public final Provider<String> roomIdProvider;

  public GroupRoomRepository_Factory(Provider<GroupRemoteSource> repositoryProvider,
      Provider<String> roomIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.roomIdProvider = roomIdProvider;
  }

  public static GroupRoomRepository_Factory create(Provider<GroupRemoteSource> repositoryProvider,
      Provider<String> roomIdProvider) {
    return new GroupRoomRepository_Factory(repositoryProvider, roomIdProvider);
  }

  public static GroupManagerImpl newInstance(GroupRemoteSource repository, String roomId) {
    return new GroupManagerImpl(repository, roomId);
  }

  @Override
  public GroupManagerImpl get() {
    // Each call reads both providers afresh and constructs a new GroupManagerImpl, so nothing is
    // cached by this factory.
    return newInstance(repositoryProvider.get(), roomIdProvider.get());
  }
}
