/*
 * Dagger factory that builds a MessageDispatcher from a string-keyed map of ChatTransformer
 * instances.
 */
package app.classroom.fsm;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentMapFactory implements Factory<MessageDispatcher> {
  public final Provider<Map<String, ChatTransformer<?>>> provider;

  public ComponentMapFactory(Provider<Map<String, ChatTransformer<?>>> provider) {
    this.provider = provider;
  }

  public static ComponentMapFactory create(Provider<Map<String, ChatTransformer<?>>> provider) {
    return new ComponentMapFactory(provider);
  }

  public static MessageDispatcher createWith(Map<String, ChatTransformer<?>> components) {
    return new MessageDispatcher(components);
  }

  @Override
  public MessageDispatcher get() {
    // The provider is asked for the map on every call, so each get returns a separate dispatcher.
    return createWith(this.provider.get());
  }
}
