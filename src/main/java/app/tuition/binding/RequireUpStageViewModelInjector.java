/*
 * Static helpers that give a RequireUpStageViewModel its room id, its hand-up controller and its
 * self-on-stage controller, one field per call.
 */
package app.tuition.binding;

import handup.manager.HandUpController;
import app.tuition.room.manager.SelfOnStageController;
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;

public final class RequireUpStageViewModelInjector implements l.b<RequireUpStageViewModel> {
    public static void injectRoomId(RequireUpStageViewModel instance, String value) {
        // Unlike the other setters, this one stores a plain String value rather than a
        // collaborator object.
        instance.roomId = value;
    }

    public static void injectHandUpManager(RequireUpStageViewModel instance, HandUpController value) {
        instance.handUpManager = value;
    }

    public static void injectMessageManager(RequireUpStageViewModel instance, SelfOnStageController value) {
        instance.messageManager = value;
    }
}
