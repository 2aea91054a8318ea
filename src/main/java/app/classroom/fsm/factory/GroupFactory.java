/*
 * Dagger factory for UserStateVersionDecoder. The shared factory is created through its holder
 * class, and get delegates to createGroup, which builds a new decoder each time.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class GroupFactory implements Factory<UserStateVersionDecoder> {
  public static final class InstanceHolder {
    public static final GroupFactory instance = new GroupFactory();
  }

  public static GroupFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static UserStateVersionDecoder createGroup() {
    return new UserStateVersionDecoder();
  }

  @Override
  public UserStateVersionDecoder get() {
    return createGroup();
  }
}
