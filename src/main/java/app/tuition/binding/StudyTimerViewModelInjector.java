/*
 * One static helper that stores a RoomRepository in a StudyTimerViewModel's roomManager field; a
 * null instance throws NullPointerException.
 */
package app.tuition.binding;

import app.room.manager.RoomRepository;
import com.bytedance.eh.lib.tuition.widget.StudyTimerViewModel;

public final class StudyTimerViewModelInjector implements l.b<StudyTimerViewModel> {
    public static void injectRoomManager(StudyTimerViewModel instance, RoomRepository value) {
        instance.roomManager = value;
    }
}
