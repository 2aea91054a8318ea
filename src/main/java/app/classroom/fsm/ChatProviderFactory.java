/*
 * Dagger factory that wraps a ChatBus in a LiveMessageManager. Each get asks the provider for a
 * bus and returns a new manager, while createFor builds one directly from a bus it is given.
 */
package app.classroom.fsm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatProviderFactory implements Factory<LiveMessageManager> {
  public final Provider<ChatBus> provider;

  public ChatProviderFactory(Provider<ChatBus> provider) {
    this.provider = provider;
  }

  public static ChatProviderFactory create(Provider<ChatBus> provider) {
    return new ChatProviderFactory(provider);
  }

  public static LiveMessageManager createFor(ChatBus dispatcher) {
    return new LiveMessageManager(dispatcher);
  }

  @Override
  public LiveMessageManager get() {
    return createFor(this.provider.get());
  }
}
