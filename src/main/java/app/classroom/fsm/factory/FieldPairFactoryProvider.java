/*
 * Dagger factory for UserStateDecoder instances. The factory itself is a single object held in
 * InstanceHolder, but no decoder is cached, so every get constructs a new one.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class FieldPairFactoryProvider implements Factory<UserStateDecoder> {
  public static final class InstanceHolder {
    public static final FieldPairFactoryProvider instance = new FieldPairFactoryProvider();
  }

  public static FieldPairFactoryProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static UserStateDecoder createRegistry() {
    return new UserStateDecoder();
  }

  @Override
  public UserStateDecoder get() {
    return createRegistry();
  }
}
