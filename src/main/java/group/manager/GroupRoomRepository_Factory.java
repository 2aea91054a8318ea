package group.manager;

/**
 * Each get builds a new GroupRoomRepository from the current values of both providers.
 */
public final class GroupRoomRepository_Factory implements l.c.d<GroupManagerImpl> {
  public final o.b.a<GroupRemoteSource> repositoryProvider;

  public final o.b.a<String> roomIdProvider;

  public GroupRoomRepository_Factory(o.b.a<GroupRemoteSource> repositoryProvider,
      o.b.a<String> roomIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.roomIdProvider = roomIdProvider;
  }

  public static GroupRoomRepository_Factory create(o.b.a<GroupRemoteSource> repositoryProvider,
      o.b.a<String> roomIdProvider) {
    return new GroupRoomRepository_Factory(repositoryProvider, roomIdProvider);
  }

  /**
   * Builds a GroupRoomRepository directly from the given arguments, without going through the
   * providers.
   */
  public static GroupManagerImpl newInstance(GroupRemoteSource repository, String roomId) {
    return new GroupManagerImpl(repository, roomId);
  }

  @Override
  public GroupManagerImpl get() {
    return newInstance(repositoryProvider.get(), roomIdProvider.get());
  }
}
