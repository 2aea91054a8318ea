/*
 * Dagger factory for FsmDecoder. One factory object is shared through its holder class, and every
 * get or createState call returns a new decoder.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class FieldStateFactory implements Factory<FsmDecoder> {
  public static final class InstanceHolder {
    public static final FieldStateFactory instance = new FieldStateFactory();
  }

  public static FieldStateFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static FsmDecoder createState() {
    return new FsmDecoder();
  }

  @Override
  public FsmDecoder get() {
    return createState();
  }
}
