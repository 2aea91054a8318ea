/*
 * Stateless Dagger factory for FsmVersionDecoder. The shared factory comes from a lazily loaded
 * holder class, and every get builds a new decoder.
 */
package app.classroom.fsm.factory;

import dagger.internal.Factory;

public final class ChatFactory implements Factory<FsmVersionDecoder> {
  public static final class InstanceHolder {
    public static final ChatFactory instance = new ChatFactory();
  }

  public static ChatFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static FsmVersionDecoder createChat() {
    return new FsmVersionDecoder();
  }

  @Override
  public FsmVersionDecoder get() {
    return createChat();
  }
}
