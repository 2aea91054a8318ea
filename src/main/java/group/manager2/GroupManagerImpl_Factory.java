/*
 * Dagger factory for GroupManagerImpl that takes the FieldGroupSource from its provider.
 */
package group.manager2;

import app.classroom.fsm.field.FieldGroupSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupManagerImpl_Factory implements Factory<GroupManagerImpl> {
  public final Provider<FieldGroupSource> groupStateManagerProvider;

  public GroupManagerImpl_Factory(Provider<FieldGroupSource> groupStateManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
  }

  public static GroupManagerImpl_Factory create(
      Provider<FieldGroupSource> groupStateManagerProvider) {
    return new GroupManagerImpl_Factory(groupStateManagerProvider);
  }

  public static GroupManagerImpl newInstance(FieldGroupSource groupStateManager) {
    return new GroupManagerImpl(groupStateManager);
  }

  @Override
  public GroupManagerImpl get() {
    // The provider is read on every call and a new manager is built each time, and each one
    // registers its own group-field observer in its constructor.
    return newInstance(groupStateManagerProvider.get());
  }
}
