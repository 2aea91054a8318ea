/*
 * Dagger factory with one shared instance via create; each get or newInstance builds a new
 * GroupRemoteSourceImpl, which creates its own GroupApi.
 */
package group.manager;

import dagger.internal.Factory;

public final class GroupRemoteSourceImpl_Factory implements Factory<GroupRemoteSourceImpl> {
  public static GroupRemoteSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupRemoteSourceImpl newInstance() {
    return new GroupRemoteSourceImpl();
  }

  @Override
  public GroupRemoteSourceImpl get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final GroupRemoteSourceImpl_Factory INSTANCE = new GroupRemoteSourceImpl_Factory();
  }
}
