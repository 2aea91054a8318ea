/*
 * Two static helpers that fill a MicrophoneControlViewModel's microphone manager and user list
 * fields, in either order, by direct field assignment.
 */
package app.tuition.binding;

import app.classroom.equipment.UserListRepository;
import app.tuition.room.manager.MicrophoneManager;
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel;

public final class MicrophoneControlViewModelInjector implements l.b<MicrophoneControlViewModel> {
    public static void injectMicrophoneController(MicrophoneControlViewModel instance, MicrophoneManager value) {
        // The MicrophoneManager is kept in the field microphoneController.
        instance.microphoneController = value;
    }

    public static void injectUserManager(MicrophoneControlViewModel instance, UserListRepository value) {
        instance.userManager = value;
    }
}
