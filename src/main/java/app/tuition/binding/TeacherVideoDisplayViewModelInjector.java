/*
 * Static helpers that fill the four collaborator fields of a TeacherVideoDisplayViewModel: a video
 * manager, a stage stream provider, a teacher stream controller and a mic control. Each is one
 * assignment, order-free and repeatable.
 */
package app.tuition.binding;

import app.rtc.oner.MicControl;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.TeacherStreamController;
import app.tuition.room.manager.VideoManager;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;

public final class TeacherVideoDisplayViewModelInjector implements l.b<TeacherVideoDisplayViewModel> {
    public static void injectTuitionRoomVideoManager(TeacherVideoDisplayViewModel instance, VideoManager value) {
        instance.tuitionRoomVideoManager = value;
    }

    public static void injectApertureProvider(TeacherVideoDisplayViewModel instance, StageStreamProvider value) {
        instance.apertureProvider = value;
    }

    public static void injectValidateStream(TeacherVideoDisplayViewModel instance, TeacherStreamController value) {
        // The TeacherStreamController is stored in the field validateStream.
        instance.validateStream = value;
    }

    public static void injectTeacherStateManager(TeacherVideoDisplayViewModel instance, MicControl value) {
        // The MicControl is stored in the field teacherStateManager.
        instance.teacherStateManager = value;
    }
}
