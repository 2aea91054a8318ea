/*
 * Dagger factory for BallotManager. Each get pulls a fresh value from all six providers, builds
 * the manager with five of them, then injects the room listener as its play-status handler. The
 * static create and provideBallotManager helpers build the factory or the manager directly.
 * provideBallotManager on its own leaves playStatusHandler unset. Constructor parameters come in a
 * different order from the field declarations, so match arguments by name, not by field position.
 */
package k.p.c.ballot;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BallotApiModule implements Factory<BallotManager> {
    public final Provider<BallotApiService> apiService;
    public final Provider<ChatBus> chatBus;
    public final Provider<FsmSubscriber> fsmSubscriber;
    /**
     * Supplies the room id string passed to the manager's constructor.
     */
    public final Provider<String> roomId;
    public final Provider<RoomListener> roomListener;
    public final Provider<SceneProvider> sceneProvider;

    public BallotApiModule(Provider<BallotApiService> apiServiceProvider, Provider<ChatBus> chatBusProvider, Provider<FsmSubscriber> fsmSubscriberProvider, Provider<SceneProvider> sceneProviderProvider, Provider<String> roomIdProvider, Provider<RoomListener> roomListenerProvider) {
        this.apiService = apiServiceProvider;
        this.chatBus = chatBusProvider;
        this.fsmSubscriber = fsmSubscriberProvider;
        this.sceneProvider = sceneProviderProvider;
        this.roomId = roomIdProvider;
        this.roomListener = roomListenerProvider;
    }

    public static BallotApiModule create(Provider<BallotApiService> apiServiceProvider, Provider<ChatBus> chatBusProvider, Provider<FsmSubscriber> fsmSubscriberProvider, Provider<SceneProvider> sceneProviderProvider, Provider<String> roomIdProvider, Provider<RoomListener> roomListenerProvider) {
        return new BallotApiModule(apiServiceProvider, chatBusProvider, fsmSubscriberProvider, sceneProviderProvider, roomIdProvider, roomListenerProvider);
    }

    public static BallotManager provideBallotManager(BallotApiService ballotApiService, ChatBus chatBus, FsmSubscriber fsmSubscriber, SceneProvider sceneProvider, String roomId) {
        return new BallotManager(ballotApiService, chatBus, fsmSubscriber, sceneProvider, roomId);
    }

    @Override
    public BallotManager get() {
        BallotManager ballotManager = provideBallotManager(this.apiService.get(), this.chatBus.get(), this.fsmSubscriber.get(), this.sceneProvider.get(), this.roomId.get());
        // Field injection happens after construction, so a manager from provideBallotManager alone
        // lacks this handler.
        BallotManagerInjector.injectPlayStatusHandler(ballotManager, this.roomListener.get());
        return ballotManager;
    }
}
