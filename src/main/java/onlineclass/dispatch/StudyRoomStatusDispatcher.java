package onlineclass.dispatch;

import android.app.Application;
import android.content.Intent;

import com.bytedance.eh.onlineclass.invited.InvitedActivity;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushCMD;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.fenrozo.commonbusiness.service.onlineclass.IOnStudyRoomDetailChange;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomStateListener;
import com.fenrozo.commonbusiness.service.onlineclass.ITutorRoomStateListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import eventlog.EventReporter;
import onlineclass.manager.OnlineClassManager;
import app.studyroom.StudyRoomState;
import app.onlineclass.studyroom.MainHandler;
import app.onlineclass.studyroom.OnlineClassUtil;
import app.onlineclass.studyroom.StudyRoomRpc;
import online.drariza.trace.ClassroomTracker;
import online.drariza.trace.LoggerHelper;
import online.drariza.trace.LoggerFactory;
import app.context2.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Routes study room pushes to registered listeners and handles tutor invitations, refusing any
 * that arrive while another is being handled.
 */
public final class StudyRoomStatusDispatcher {

    /**
     * Set while one invitation screen is opening and cleared two seconds later, so a second
     * invitation in that window is refused.
     */
    public final AtomicBoolean invitationBusy;
    /**
     * Copy-on-write lists let listeners add or remove themselves during a callback without
     * affecting the iteration in progress.
     */
    public final CopyOnWriteArrayList<IOnStudyRoomDetailChange> detailChangeListeners;
    public final CopyOnWriteArrayList<IStudyRoomStateListener> studyRoomListeners;
    public final CopyOnWriteArrayList<ITutorRoomStateListener> tutorRoomListeners;
    public final Application application;

    public StudyRoomStatusDispatcher() {
        this.tutorRoomListeners = new CopyOnWriteArrayList<>();
        this.studyRoomListeners = new CopyOnWriteArrayList<>();
        this.detailChangeListeners = new CopyOnWriteArrayList<>();
        this.invitationBusy = new AtomicBoolean(false);
        this.application = AppConfig.INSTANCE.getApplication();
    }

    /**
     * Throws JSONException only from building the event report. Every push is logged and reported
     * before any routing, including a null one.
     */
    public final void dispatchPush(@Nullable Model_Study_Room$StudyRoomPushContent pushContent) throws JSONException {
        Integer cmd = null;
        LoggerHelper logger = LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher");
        Object[] args = new Object[1];
        args[0] = pushContent != null ? Integer.valueOf(pushContent.cmd) : null;
        logger.logFormatted("pushContent.cmd: %d", args);
        JSONObject toLogger = new JSONObject();
        toLogger.put("rv_cmd", pushContent != null ? Integer.valueOf(pushContent.cmd) : null);
        EventReporter.report("online_class_state", toLogger, null, null);
        // A null push is looked up as cmd 0. The symbolic name is logged only when findByValue
        // knows the value.
        Model_Study_Room$StudyRoomPushCMD pushCmd = Model_Study_Room$StudyRoomPushCMD.findByValue(pushContent != null ? pushContent.cmd : 0);
        if (pushCmd != null) {
            LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher").logFormatted("pushContent.cmd: %s", pushCmd.name());
        }
        Integer cmdValue = pushContent != null ? Integer.valueOf(pushContent.cmd) : null;
        // Routing by cmd: 11 is the invitation path; 8 stops OnlineClassService and then notifies
        // study room listeners; 7, 2 and 4 only notify study room listeners; 12 notifies tutor
        // room listeners. Any other value, or a null push, ends after logging.
        if (cmdValue == null || cmdValue.intValue() != 11) {
            if (cmdValue == null || cmdValue.intValue() != 8) {
                if (cmdValue == null || cmdValue.intValue() != 7) {
                    if (!((cmdValue == null || cmdValue.intValue() != 2) ? cmdValue != null && cmdValue.intValue() == 4 : true)) {
                        if (cmdValue != null && cmdValue.intValue() == 12) {
                            Iterator iterator = this.tutorRoomListeners.iterator();
                            while (iterator.hasNext()) {
                                ((ITutorRoomStateListener) iterator.next()).onTutorRoomStatusChange(pushContent.tutorRoomStatusChange);
                            }
                            // Listeners are notified before the manager state changes. The tutor
                            // room id is stored through setStudyRoomId, the same as on the
                            // invitation path.
                            OnlineClassManager.INSTANCE.getRoomState().setStudyRoomId(pushContent.tutorRoomStatusChange.tutorRoomId);
                            StudyRoomState roomState = OnlineClassManager.INSTANCE.getRoomState();
                            // The deadline is set only when a room state exists.
                            if (roomState != null) {
                                roomState.setDeadline(pushContent.tutorRoomStatusChange.user.uid);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Iterator iterator = this.studyRoomListeners.iterator();
                    while (iterator.hasNext()) {
                        ((IStudyRoomStateListener) iterator.next()).onStudyRoomStatusChange(pushContent);
                    }
                    return;
                }
                Iterator iterator = this.studyRoomListeners.iterator();
                while (iterator.hasNext()) {
                    ((IStudyRoomStateListener) iterator.next()).onStudyRoomStatusChange(pushContent);
                }
                return;
            }
            // The service is stopped before the listeners hear about this push.
            this.application.stopService(new Intent().setClassName(this.application, "com.bytedance.eh.onlineclass.service.OnlineClassService"));
            Iterator iterator = this.studyRoomListeners.iterator();
            while (iterator.hasNext()) {
                ((IStudyRoomStateListener) iterator.next()).onStudyRoomStatusChange(pushContent);
            }
            return;
        }
        ClassroomTracker classroomTracker = ClassroomTracker.INSTANCE;
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite = pushContent.tutorRoomInvite;
        Long teacherUid = (tutorRoomInvite == null || tutorRoomInvite.user == null) ? null : tutorRoomInvite.user.uid;
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite2 = pushContent.tutorRoomInvite;
        Long studyRoomId = tutorRoomInvite2 != null ? Long.valueOf(tutorRoomInvite2.studyRoomId) : null;
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite3 = pushContent.tutorRoomInvite;
        Long tutorRoomId = tutorRoomInvite3 != null ? Long.valueOf(tutorRoomInvite3.tutorRoomId) : null;
        boolean isReady = OnlineClassManager.INSTANCE.getRoomState().isReady();
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite4 = pushContent.tutorRoomInvite;
        // The call signal is reported for every invitation push, before it is accepted or refused.
        classroomTracker.reportTutorCallSignal(teacherUid, studyRoomId, tutorRoomId, isReady, tutorRoomInvite4 != null ? Integer.valueOf(tutorRoomInvite4.tutorType) : null);
        // Manager state takes the invitation's ids even when the invitation is refused below.
        if (pushContent.tutorRoomInvite != null) {
            OnlineClassManager.INSTANCE.getRoomState().setStudyRoomId(pushContent.tutorRoomInvite.tutorRoomId);
            OnlineClassManager.INSTANCE.getRoomState().setDeadline(pushContent.tutorRoomInvite.user.uid);
        }
        // When isSupported() is true, every invitation is refused and reported as call result 2.
        if (OnlineClassUtil.INSTANCE.isSupported()) {
            LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher").info("isOnlineClassVideoOn:true, refuse");
            refuseInvitation(pushContent, "已经有辅导进行中");
            ClassroomTracker classroomTracker2 = ClassroomTracker.INSTANCE;
            Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite5 = pushContent.tutorRoomInvite;
            Long busyTeacherUid = (tutorRoomInvite5 == null || tutorRoomInvite5.user == null) ? null : tutorRoomInvite5.user.uid;
            Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite6 = pushContent.tutorRoomInvite;
            Long busyStudyRoomId = tutorRoomInvite6 != null ? Long.valueOf(tutorRoomInvite6.studyRoomId) : null;
            Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite7 = pushContent.tutorRoomInvite;
            Long busyTutorRoomId = tutorRoomInvite7 != null ? Long.valueOf(tutorRoomInvite7.tutorRoomId) : null;
            boolean busyIsReady = OnlineClassManager.INSTANCE.getRoomState().isReady();
            Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite8 = pushContent.tutorRoomInvite;
            if (tutorRoomInvite8 != null) {
                // cmd is reused here to carry the invitation's tutorType into the result report.
                cmd = Integer.valueOf(tutorRoomInvite8.tutorType);
            }
            classroomTracker2.reportTutorCallResult(busyTeacherUid, busyStudyRoomId, busyTutorRoomId, busyIsReady, cmd, 2);
        } else if (this.invitationBusy.compareAndSet(false, true)) {
            MainHandler.INSTANCE.invoke(2000L, new ResetInvitationFlag());
            InvitedActivity.Companion companion = InvitedActivity.Companion;
            Application application2 = this.application;
            Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite9 = pushContent.tutorRoomInvite;
            companion.start(application2, tutorRoomInvite9);
            StudyRoomRpc studyRoomRpc = StudyRoomRpc.INSTANCE;
            long invitedStudyRoomId = tutorRoomInvite9.studyRoomId;
            long invitedTutorRoomId = tutorRoomInvite9.tutorRoomId;
            // Status 2 is sent with an empty reason, only after the invitation screen has been
            // started.
            studyRoomRpc.patchTutorStatus(2, invitedStudyRoomId, invitedTutorRoomId, tutorRoomInvite9.tutorRoomReuseTimes, "").subscribe();
            return;
        } else {
            // Reached when another invitation set the flag less than 2000 ms ago.
            LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher").info("dealing with invitation now, refuse");
            refuseInvitation(pushContent, "已经有老师发起辅导邀请");
        }
    }

    /**
     * Reports status 17 with the given reason text. Does nothing when the push has no invitation.
     * The outcome is only logged by the two shared consumers.
     */
    public final void refuseInvitation(Model_Study_Room$StudyRoomPushContent pushContent, String reason) {
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite tutorRoomInvite = pushContent.tutorRoomInvite;
        if (tutorRoomInvite != null) {
            StudyRoomRpc.INSTANCE.patchTutorStatus(17, tutorRoomInvite.studyRoomId, tutorRoomInvite.tutorRoomId, tutorRoomInvite.tutorRoomReuseTimes, reason).doOnNext(BusyRefuseSuccessConsumer.instance).doOnError(BusyRefuseErrorConsumer.instance).subscribe();
        }
    }

    // Clears the busy flag once the invitation window has passed.
    private final class ResetInvitationFlag extends Lambda<Unit> implements Function0<Unit> {
        ResetInvitationFlag() {
            super(0);
        }

        @Override
        public Unit invoke() {
            resetFlag();
            return Unit.INSTANCE;
        }

        private void resetFlag() {
            StudyRoomStatusDispatcher.this.invitationBusy.set(false);
        }
    }

    /**
     * Skips listeners already present, so each is called once per push.
     */
    public final void addTutorRoomStateListener(@NotNull ITutorRoomStateListener listener) {
        if (!this.tutorRoomListeners.contains(listener)) {
            this.tutorRoomListeners.add(listener);
        }
    }

    public final void removeTutorRoomStateListener(@NotNull ITutorRoomStateListener listener) {
        this.tutorRoomListeners.remove(listener);
    }

    public final void addStudyRoomStateListener(@NotNull IStudyRoomStateListener listener) {
        if (!this.studyRoomListeners.contains(listener)) {
            this.studyRoomListeners.add(listener);
        }
    }

    public final void removeStudyRoomStateListener(@NotNull IStudyRoomStateListener listener) {
        this.studyRoomListeners.remove(listener);
    }

    public final void addStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        if (!this.detailChangeListeners.contains(listener)) {
            this.detailChangeListeners.add(listener);
        }
    }

    public final void removeStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        this.detailChangeListeners.remove(listener);
    }

    /**
     * Forwards all arguments unchanged, nulls included, to every detail listener.
     */
    public final void notifyStudyRoomDetailChange(@Nullable Model_Study_Room$StudyRoomDetail detail, boolean flag, @Nullable Model_Study_Room$StudyRoomUser user, int i) {
        Iterator<IOnStudyRoomDetailChange> iterator = this.detailChangeListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStudyRoomDetailChange(detail, flag, user, i);
        }
    }

    /**
     * Only study room listeners are told. Tutor room and detail listeners are not.
     */
    public final void notifyStudyRoomKilled() {
        Iterator<IStudyRoomStateListener> iterator = this.studyRoomListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStudyRoomKilled();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
