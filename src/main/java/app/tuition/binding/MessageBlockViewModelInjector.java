/*
 * Static helpers that each assign one dependency to a public field of a MessageBlockViewModel: a
 * room repository, a chat bus, a self-on-stage controller and a chat controller. Each call stands
 * alone, overwrites any earlier value and passes a null value through unchecked.
 */
package app.tuition.binding;

import app.chat.core.ChatController;
import app.classroom.fsm.ChatBus;
import app.room.manager.RoomRepository;
import app.tuition.room.manager.SelfOnStageController;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;

public final class MessageBlockViewModelInjector implements l.b<MessageBlockViewModel> {
    public static void injectRoomManager(MessageBlockViewModel instance, RoomRepository value) {
        instance.roomManager = value;
    }

    public static void injectMessageStore(MessageBlockViewModel instance, ChatBus value) {
        instance.messageStore = value;
    }

    /**
     * The SelfOnStageController is stored under the name messageManager.
     */
    public static void injectMessageManager(MessageBlockViewModel instance, SelfOnStageController value) {
        instance.messageManager = value;
    }

    public static void injectImManager(MessageBlockViewModel instance, ChatController value) {
        instance.imManager = value;
    }
}
