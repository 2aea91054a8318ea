/*
 * Thirteen static helpers, each copying one collaborator into a public field of a
 * RoomControlViewModel. The collaborators are room managers, RTC and stage-stream controllers, the
 * board, chat and ballot objects, the user list and an Android Context. Each method is a single
 * assignment with no checks, so calls can come in any order, a later call replaces an earlier one,
 * and null values are stored as given.
 */
package app.tuition.binding;

import android.content.Context;

import app.rtc.oner.StageSession;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import board.core.BoardCallback;
import app.classroom.equipment.UserListRepository;
import app.courseware.trace.PlaybackControl;
import app.classroom.fsm.ChatBus;
import k.p.c.ballot.BallotController;
import app.room.manager.RoomRepository;
import app.rtc.engine.RtcController;
import app.tuition.room.manager.TuitionRoomManager;
import app.tuition.room.manager.VideoManager;
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;

public final class RoomControlViewModelInjector implements l.b<RoomControlViewModel> {
    public static void injectTuitionRoomManager(RoomControlViewModel instance, TuitionRoomManager value) {
        instance.tuitionRoomManager = value;
    }

    public static void injectRoomManager(RoomControlViewModel instance, RoomRepository value) {
        instance.roomManager = value;
    }

    public static void injectRtcManager(RoomControlViewModel instance, RtcController value) {
        instance.rtcManager = value;
    }

    /**
     * The PlaybackControl is stored under the name courseCamera.
     */
    public static void injectCourseCamera(RoomControlViewModel instance, PlaybackControl value) {
        instance.courseCamera = value;
    }

    /**
     * The ChatBus is held as messageDispatcher; MessageBlockViewModel names the same type
     * messageStore.
     */
    public static void injectMessageDispatcher(RoomControlViewModel instance, ChatBus value) {
        instance.messageDispatcher = value;
    }

    /**
     * The VideoManager is kept in the field roomStateCallback.
     */
    public static void injectRoomStateCallback(RoomControlViewModel instance, VideoManager value) {
        instance.roomStateCallback = value;
    }

    /**
     * The BoardCallback lands in deviceManager.
     */
    public static void injectDeviceManager(RoomControlViewModel instance, BoardCallback value) {
        instance.deviceManager = value;
    }

    public static void injectUserManager(RoomControlViewModel instance, UserListRepository value) {
        instance.userManager = value;
    }

    /**
     * The StageSession goes into rotateApertureFsmManager.
     */
    public static void injectRotateApertureFsmManager(RoomControlViewModel instance, StageSession value) {
        instance.rotateApertureFsmManager = value;
    }

    /**
     * The TeacherStreamController is stored as eventManager; TeacherVideoDisplayViewModel names
     * the same type validateStream.
     */
    public static void injectEventManager(RoomControlViewModel instance, TeacherStreamController value) {
        instance.eventManager = value;
    }

    /**
     * The StreamModeListener is stored as apertureController.
     */
    public static void injectApertureController(RoomControlViewModel instance, StreamModeListener value) {
        instance.apertureController = value;
    }

    public static void injectBallotManager(RoomControlViewModel instance, BallotController value) {
        instance.ballotManager = value;
    }

    public static void injectContext(RoomControlViewModel instance, Context value) {
        // The Context is stored by reference as given.
        instance.context = value;
    }
}
