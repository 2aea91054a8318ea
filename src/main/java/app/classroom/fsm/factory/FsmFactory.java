/*
 * Dagger factory for GroupStateDecoder. A single factory lives in its holder class, and each get
 * builds a new decoder through createFsm.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class FsmFactory implements Factory<GroupStateDecoder> {
  public static final class InstanceHolder {
    public static final FsmFactory instance = new FsmFactory();
  }

  public static FsmFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static GroupStateDecoder createFsm() {
    return new GroupStateDecoder();
  }

  @Override
  public GroupStateDecoder get() {
    return createFsm();
  }
}
