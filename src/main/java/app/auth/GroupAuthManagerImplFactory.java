/*
 * Builds GroupAuthManagerImpl instances from a FieldGroupSource provider. get() asks the provider
 * for a source on each call and constructs through newInstance. Every call therefore yields a
 * separate manager with its own subscription to the group fields and its own status.
 */
package app.auth;

import app.classroom.fsm.field.FieldGroupSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupAuthManagerImplFactory implements Factory<GroupAuthManagerImpl> {
  public final Provider<FieldGroupSource> groupStateManagerProvider;

  public GroupAuthManagerImplFactory(Provider<FieldGroupSource> groupStateManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
  }

  @Override
  public GroupAuthManagerImpl get() {
    return newInstance(groupStateManagerProvider.get());
  }

  public static GroupAuthManagerImplFactory create(Provider<FieldGroupSource> groupStateManagerProvider
      ) {
    return new GroupAuthManagerImplFactory(groupStateManagerProvider);
  }

  public static GroupAuthManagerImpl newInstance(FieldGroupSource groupStateManager) {
    return new GroupAuthManagerImpl(groupStateManager);
  }
}
