/*
 * Dagger factory for FsmStore that combines constructor and field injection. The ChatBus and the
 * string-keyed FieldDecoder map go to the constructor, and then the LiveMessageRepo and the name
 * are stored through FieldInjector as messageRepo and roomId.
 */
package app.classroom.fsm.field;

import java.util.Map;

import app.classroom.fsm.ChatBus;
import live.message.repo.LiveMessageRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldPairFactory implements Factory<FsmStore> {
  public final Provider<ChatBus> data;
  public final Provider<Map<String, FieldDecoder<?, ?>>> decoders;
  public final Provider<LiveMessageRepo> store;
  public final Provider<String> name;

  public FieldPairFactory(
      Provider<ChatBus> data,
      Provider<Map<String, FieldDecoder<?, ?>>> decoders,
      Provider<LiveMessageRepo> store,
      Provider<String> name) {
    this.data = data;
    this.decoders = decoders;
    this.store = store;
    this.name = name;
  }

  public static FieldPairFactory create(
      Provider<ChatBus> data,
      Provider<Map<String, FieldDecoder<?, ?>>> decoders,
      Provider<LiveMessageRepo> store,
      Provider<String> name) {
    return new FieldPairFactory(data, decoders, store, name);
  }

  public static FsmStore createPair(ChatBus data, Map<String, FieldDecoder<?, ?>> decoders) {
    return new FsmStore(data, decoders);
  }

  @Override
  public FsmStore get() {
    // Every provider is asked again on each call, so each get builds a separate FsmStore.
    FsmStore instance = createPair(this.data.get(), this.decoders.get());
    // The setters run only after the constructor returns, so the constructor cannot use the repo
    // or name supplied here.
    FieldInjector.setStore(instance, this.store.get());
    FieldInjector.setName(instance, this.name.get());
    return instance;
  }
}
