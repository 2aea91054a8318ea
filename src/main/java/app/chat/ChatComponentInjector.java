/*
 * Static setters that each store one dependency into a field of an ImManagerBase after
 * construction; ChatManagerFactory.get calls all six on every new PlaybackChatManager, right after
 * building it. Each setter only overwrites its field, so calling one again replaces the earlier
 * value. The field names differ from the setter names, for example injectTimeProvider fills the
 * retrofit field.
 */
package app.chat;

import android.content.Context;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldGroupSource;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;
import app.network3.ServiceFactory;

public final class ChatComponentInjector implements l.b<ImManagerBase> {
	public ChatComponentInjector() {
	}

	public static void injectRoomState(ImManagerBase manager, ChatBus chatBus) {
		manager.messageDispatcher = chatBus;
	}

	public static void injectRoomEvents(ImManagerBase manager, FieldGroupSource fieldGroupSource) {
		manager.groupStateManager = fieldGroupSource;
	}

	public static void injectService(ImManagerBase manager, FsmSubscriber fsmSubscriber) {
		manager.fsmManager = fsmSubscriber;
	}

	public static void injectContext(ImManagerBase manager, Context context) {
		manager.context = context;
	}

	public static void injectTimeProvider(ImManagerBase manager, ServiceFactory serviceFactory) {
		manager.retrofit = serviceFactory;
	}

	public static void injectListener(ImManagerBase manager, RoomListener roomListener) {
		manager.roomListener = roomListener;
	}
}
