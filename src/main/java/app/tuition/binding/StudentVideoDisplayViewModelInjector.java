/*
 * Two static helpers that hand a StudentVideoDisplayViewModel its video manager and stage stream
 * provider, one field each, in any order.
 */
package app.tuition.binding;

import app.rtc.oner.StageStreamProvider;
import app.tuition.room.manager.VideoManager;
import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel;

public final class StudentVideoDisplayViewModelInjector implements l.b<StudentVideoDisplayViewModel> {
    public static void injectTuitionRoomVideoManager(StudentVideoDisplayViewModel instance, VideoManager value) {
        // The VideoManager is kept in tuitionRoomVideoManager, the same field name the teacher
        // display uses.
        instance.tuitionRoomVideoManager = value;
    }

    public static void injectApertureProvider(StudentVideoDisplayViewModel instance, StageStreamProvider value) {
        instance.apertureProvider = value;
    }
}
