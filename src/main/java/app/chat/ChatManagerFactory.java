/*
 * Dagger factory that builds a PlaybackChatManager from nine providers. get first constructs the
 * manager with the room repository, room id and ChatLifecycle. It then sets six more fields
 * through ChatComponentInjector. Each get call builds a new manager and reads every provider
 * again. Because the injected fields are set after construction, they are still unset while the
 * PlaybackChatManager constructor runs.
 */
package app.chat;

import android.content.Context;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldGroupSource;
import app.classroom.fsm.field.FsmSubscriber;
import app.chat.lifecycle.ChatLifecycle;
import app.listener.RoomListener;
import app.network3.ServiceFactory;
import app.room.manager.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatManagerFactory implements Factory<PlaybackChatManager> {
	public final Provider<RoomRepository> roomManager;
	public final Provider<String> roomId;
	public final Provider<ChatLifecycle> historyManager;
	public final Provider<ChatBus> roomState;
	public final Provider<FsmSubscriber> service;
	public final Provider<Context> context;
	public final Provider<ServiceFactory> timeProvider;
	public final Provider<RoomListener> listener;
	public final Provider<FieldGroupSource> roomEvents;

	/**
	 * roomEvents is the fifth argument here, although it is declared last among the fields;
	 * callers must follow this parameter order.
	 */
	public static ChatManagerFactory create(Provider<RoomRepository> roomManager, Provider<String> roomId, Provider<ChatLifecycle> historyManager, Provider<ChatBus> roomState, Provider<FieldGroupSource> roomEvents, Provider<FsmSubscriber> service, Provider<Context> context, Provider<ServiceFactory> timeProvider, Provider<RoomListener> listener) {
		return new ChatManagerFactory(roomManager, roomId, historyManager, roomState, roomEvents, service, context, timeProvider, listener);
	}

	public ChatManagerFactory(Provider<RoomRepository> roomManager, Provider<String> roomId, Provider<ChatLifecycle> historyManager, Provider<ChatBus> roomState, Provider<FieldGroupSource> roomEvents, Provider<FsmSubscriber> service, Provider<Context> context, Provider<ServiceFactory> timeProvider, Provider<RoomListener> listener) {
		this.roomManager = roomManager;
		this.roomId = roomId;
		this.historyManager = historyManager;
		this.roomState = roomState;
		this.roomEvents = roomEvents;
		this.service = service;
		this.context = context;
		this.timeProvider = timeProvider;
		this.listener = listener;
	}

	/**
	 * Supplies only the three constructor arguments; the returned manager still lacks the six
	 * fields that get sets afterwards.
	 */
	public static PlaybackChatManager create(RoomRepository roomManager, String roomId, ChatLifecycle historyManager) {
		return new PlaybackChatManager(roomManager, roomId, historyManager);
	}

	@Override
	public PlaybackChatManager get() {
		// Construction comes first, so every injector call below has an instance to write into.
		PlaybackChatManager playbackChatManager = create(roomManager.get(), roomId.get(), historyManager.get());
		ChatComponentInjector.injectRoomState(playbackChatManager, roomState.get());
		ChatComponentInjector.injectRoomEvents(playbackChatManager, roomEvents.get());
		ChatComponentInjector.injectService(playbackChatManager, service.get());
		ChatComponentInjector.injectContext(playbackChatManager, context.get());
		ChatComponentInjector.injectTimeProvider(playbackChatManager, timeProvider.get());
		ChatComponentInjector.injectListener(playbackChatManager, listener.get());
		return playbackChatManager;
	}
}
