/*
 * Dagger factory for PrivateChatRepository that holds providers for the room id and the private
 * chat controller; each get reads both and builds a new repository.
 */
package room.privatechat.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.privatechat2.PrivateChatController;

public final class PrivateChatRepositoryFactory implements Factory<PrivateChatRepository> {
   public final Provider<String> roomIdProvider;
   /**
    * Supplies the controller to which the repository forwards listener, init and release calls.
    */
   public final Provider<PrivateChatController> providerProvider;

   public PrivateChatRepositoryFactory(Provider<String> roomIdProvider, Provider<PrivateChatController> providerProvider) {
      this.roomIdProvider = roomIdProvider;
      this.providerProvider = providerProvider;
   }

   public static PrivateChatRepositoryFactory create(Provider<String> roomIdProvider, Provider<PrivateChatController> providerProvider) {
      return new PrivateChatRepositoryFactory(roomIdProvider, providerProvider);
   }

   public static PrivateChatRepository newInstance(String roomId, PrivateChatController provider) {
      return new PrivateChatRepository(roomId, provider);
   }

   @Override
   public PrivateChatRepository get() {
      // The room id comes first, matching the repository constructor.
      return newInstance(this.roomIdProvider.get(), this.providerProvider.get());
   }
}
