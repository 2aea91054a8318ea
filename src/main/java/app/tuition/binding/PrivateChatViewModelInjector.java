/*
 * Six static helpers, each writing one dependency into a public field of a PrivateChatViewModel:
 * the private chat service and controller, the stage stream provider, the user list, the
 * self-on-stage controller and the room repository. No setter reads any other field, so they can
 * run in any order, and repeating a call replaces the stored value.
 */
package app.tuition.binding;

import app.rtc.oner.StageStreamProvider;
import app.classroom.equipment.UserListRepository;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.room.manager.RoomRepository;
import app.tuition.room.manager.SelfOnStageController;
import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel;

public final class PrivateChatViewModelInjector implements l.b<PrivateChatViewModel> {
    public static void injectPrivateChatManager(PrivateChatViewModel instance, PrivateChatService2 value) {
        // The PrivateChatService2 is stored as privateChatManager.
        instance.privateChatManager = value;
    }

    public static void injectPrivateChatProvider(PrivateChatViewModel instance, PrivateChatController value) {
        // The PrivateChatController is stored separately as privateChatProvider, so the view model
        // holds both the service and the controller.
        instance.privateChatProvider = value;
    }

    public static void injectApertureProvider(PrivateChatViewModel instance, StageStreamProvider value) {
        instance.apertureProvider = value;
    }

    public static void injectUserInfoManager(PrivateChatViewModel instance, UserListRepository value) {
        instance.userInfoManager = value;
    }

    public static void injectMessageManager(PrivateChatViewModel instance, SelfOnStageController value) {
        instance.messageManager = value;
    }

    public static void injectRoomManager(PrivateChatViewModel instance, RoomRepository value) {
        instance.roomManager = value;
    }
}
