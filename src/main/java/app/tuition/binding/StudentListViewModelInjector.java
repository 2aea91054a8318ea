/*
 * Two static helpers that set a StudentListViewModel's tuition room manager and user list by
 * direct field writes.
 */
package app.tuition.binding;

import app.classroom.equipment.UserListRepository;
import app.tuition.room.manager.TuitionRoomManager;
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;

public final class StudentListViewModelInjector implements l.b<StudentListViewModel> {
    public static void injectRoomManager(StudentListViewModel instance, TuitionRoomManager value) {
        // A TuitionRoomManager, not a RoomRepository, fills this roomManager field.
        instance.roomManager = value;
    }

    public static void injectUserManager(StudentListViewModel instance, UserListRepository value) {
        instance.userManager = value;
    }
}
