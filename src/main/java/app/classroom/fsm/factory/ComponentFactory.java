/*
 * Dagger factory for GroupStateVersionDecoder objects. getInstance returns one factory created
 * through its holder class, while createComponent and get each construct a new decoder with no
 * arguments.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory<GroupStateVersionDecoder> {
  public static final class InstanceHolder {
    public static final ComponentFactory instance = new ComponentFactory();
  }

  public static ComponentFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static GroupStateVersionDecoder createComponent() {
    return new GroupStateVersionDecoder();
  }

  @Override
  public GroupStateVersionDecoder get() {
    return createComponent();
  }
}
