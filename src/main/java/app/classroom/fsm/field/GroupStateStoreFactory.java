/*
 * Dagger factory for GroupStateStore. get() builds a new store on every call: the constructor runs
 * with the bus and immediately subscribes its listeners, and then messageRepo and roomId are set
 * through the injector's static setters.
 */
package app.classroom.fsm.field;

import app.classroom.fsm.ChatBus;
import live.message.repo.LiveMessageRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupStateStoreFactory implements Factory<GroupStateStore> {
    public final Provider<ChatBus> dispatcherProvider;

    public final Provider<LiveMessageRepo> messageRepoProvider;

    public final Provider<String> roomIdProvider;

    public GroupStateStoreFactory(Provider<ChatBus> dispatcherProvider, Provider<LiveMessageRepo> messageRepoProvider, Provider<String> roomIdProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.messageRepoProvider = messageRepoProvider;
        this.roomIdProvider = roomIdProvider;
    }

    @Override
    public GroupStateStore get() {
        // Both lateinit fields stay unset until the two lines below run; the store reads them only
        // when fetching.
        GroupStateStore instance = newInstance(dispatcherProvider.get());
        GroupStateStoreInjector.injectMessageRepo(instance, messageRepoProvider.get());
        GroupStateStoreInjector.injectRoomId(instance, roomIdProvider.get());
        return instance;
    }

    public static GroupStateStoreFactory create(Provider<ChatBus> dispatcherProvider, Provider<LiveMessageRepo> messageRepoProvider, Provider<String> roomIdProvider) {
        return new GroupStateStoreFactory(dispatcherProvider, messageRepoProvider, roomIdProvider);
    }

    /**
     * Builds a store without the two injected fields.
     */
    public static GroupStateStore newInstance(ChatBus dispatcher) {
        return new GroupStateStore(dispatcher);
    }
}
