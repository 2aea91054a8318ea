/*
 * Implements the online class service. It answers whether the user is in a study room, lets
 * callers join or open one, and forwards room pushes and listener registrations to one
 * StudyRoomStatusDispatcher owned by each instance. Joining and the tuition-user check are RxJava
 * requests that run off the main thread and deliver to this package's consumer classes on the main
 * thread. Being in a room is judged by OnlineClassManager.hasStudents(); when that is true, the
 * entry methods route straight to the study room screen without calling the server.
 */
package com.bytedance.eh.onlineclass.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import android.content.Intent;
import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketInboxBody;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$StudentJoinStudyRoomReq;
import com.welsato.h.tuition_selling.proto.PB_Tuition_Selling$IsTuitionUserReq;
import com.fenrozo.commonbusiness.service.onlineclass.IOnStudyRoomDetailChange;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomInfoListener;
import com.fenrozo.commonbusiness.service.onlineclass.IStudyRoomStateListener;
import com.fenrozo.commonbusiness.service.onlineclass.ITutorRoomStateListener;
import com.fenrozo.commonbusiness.service.onlineclass.TutorStatusCallback;

import io.reactivex.disposables.Disposable;

import onlineclass.dialog.ClassStartDialog;
import onlineclass.manager.OnlineClassManager;
import app.context2.AppConfig;
import app.service.ServiceLocator;
import onlineclass.dispatch.StudyRoomStatusDispatcher;
import onlineclass.dispatch.TuitionTicketDispatcher;
import app.studyroom.HomeworkFlowInfo;
import app.onlineclass.studyroom.OnlineClassUtil;
import app.onlineclass.studyroom.StudyRoomRpc;
import online.drariza.trace.LoggerFactory;
import app.router.RouteBuilder;
import app.router.Router;
import tuition.studyroom.rpc.StudyRoomApi;
import app.tuition.room.TuitionRoomApi;
import app.util.ActivityTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

@Keep
public final class OnlineClassServiceImpl implements IOnlineClassService {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag shared by the consumer classes in this package.
     */
    public static final String TAG = "OnlineClass.OnlineClassService";

    public final Application context;

    /**
     * Every listener registry and push fan-out goes through this dispatcher, so register and
     * unregister calls must reach the same service instance.
     */
    public final StudyRoomStatusDispatcher msgDispatcher;

    /**
     * Reads the application from AppConfig at construction, so AppConfig must already hold it.
     */
    public OnlineClassServiceImpl() {
        Application application = AppConfig.INSTANCE.getApplication();
        this.context = application;
        this.msgDispatcher = new StudyRoomStatusDispatcher();
    }

    /**
     * Asks whether the current user is a tuition user, sending -1 when no user id is known; the
     * singleton consumers handle the result and any error.
     */
    private final Disposable goToTutorService(String str, String str2) {
        PB_Tuition_Selling$IsTuitionUserReq isTuitionUserReq = new PB_Tuition_Selling$IsTuitionUserReq();
        Long userId = AppConfig.INSTANCE.getUserId5();
        isTuitionUserReq.dUid = userId != null ? userId.longValue() : -1;
        // The network call runs on the io scheduler and the consumers run on the main thread,
        // where they may show toasts.
        return TuitionRoomApi.isTuitionUser(isTuitionUserReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TuitionUserResultConsumer.INSTANCE, TuitionUserErrorConsumer.INSTANCE);
    }

    @Override
    public void disPatchDetailLoopMsg(@Nullable Model_Study_Room$StudyRoomDetail studyRoomDetail, boolean z, @Nullable Model_Study_Room$StudyRoomUser studyRoomUser, int i) {
        this.msgDispatcher.notifyStudyRoomDetailChange(studyRoomDetail, z, studyRoomUser, i);
    }

    @Override
    public void dispatchOnlineClassBeginPush(int i) {
        // Only a push value of 1 shows the start dialog, and only while the user is not already in
        // a study room.
        if (i != 1 || isInStudyRoom()) {
            return;
        }
        Activity currentActivity = ActivityTracker.getTopActivity();
        // The dialog needs a FragmentActivity; any other top activity, or none at all, leaves the
        // push without effect.
        if (!(currentActivity instanceof FragmentActivity)) {
            currentActivity = null;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
        if (fragmentActivity != null) {
            ClassStartDialog.Companion.show(fragmentActivity);
        }
    }

    @Override
    public void dispatchPush(@Nullable Model_Study_Room$StudyRoomPushContent studyRoomPushContent) throws JSONException {
        this.msgDispatcher.dispatchPush(studyRoomPushContent);
    }

    @Override
    public void dispatchTuitionTicketPush(@Nullable Model_Tuition_Ticket$TuitionTicketInboxBody tuitionTicketInboxBody) {
        TuitionTicketDispatcher.instance.dispatchPush(tuitionTicketInboxBody);
    }

    @Override
    public void exitCompanionRoom(@Nullable String str) {
    }

    @Override
    public void fetchTutorStatus(@NotNull TutorStatusCallback callback) {
        StudyRoomRpc.INSTANCE.fetchTutorStatus(callback);
    }

    @Override
    public void floatServiceStopSelf() {
        // Tells every registered study-room state listener that the room was killed once the
        // floating service stops itself.
        this.msgDispatcher.notifyStudyRoomKilled();
    }

    @Override
    public void initRoomConfig(@NotNull Application application) {
    }

    @Override
    public boolean isInCompanionRoom() {
        return false;
    }

    @Override
    public boolean isInStudyRoom() {
        // Any students held by the manager count as being in a study room.
        return OnlineClassManager.INSTANCE.hasStudents();
    }

    @Override
    public boolean isOnlineClassVideoOn() {
        // Returns whether online class video is supported, not whether video is currently running.
        return OnlineClassUtil.INSTANCE.isSupported();
    }

    @Override
    public void openOnlineClassEntrance(@Nullable String str, @Nullable String str2) {
        // When already in a room it reopens the room without the energy dialog; otherwise it only
        // runs the tuition-user check.
        if (OnlineClassManager.INSTANCE.hasStudents()) {
            RouteBuilder route = Router.build(AppConfig.INSTANCE.getApplication(), "//onlineclass/study_room");
            route.withParam("pop_energy_dialog", false);
            route.open();
        } else {
            goToTutorService(str, str2);
        }
    }

    @Override
    public void raiseHandsUpAction() {
        // Outside a room the user gets a toast; inside one, the action is only logged here.
        if (OnlineClassManager.INSTANCE.hasStudents()) {
            LoggerFactory.getLogger("OnlineClass.HandUpMsg").info("raiseHandsUpAction");
        } else {
            IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), "你还不在辅导教室", 0, 0, 6, null);
            LoggerFactory.getLogger("OnlineClass.HandUpMsg").info("not in study room");
        }
    }

    @Override
    public void registerStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        this.msgDispatcher.addStudyRoomDetailListener(listener);
    }

    @Override
    public void registerStudyRoomStatusListener(@NotNull IStudyRoomStateListener listener) {
        this.msgDispatcher.addStudyRoomStateListener(listener);
    }

    @Override
    public void registerTutorRoomStateListener(@NotNull ITutorRoomStateListener listener) {
        this.msgDispatcher.addTutorRoomStateListener(listener);
    }

    @Override
    public boolean studentHasPlusCourseTime() {
        // Plus course time is answered by whether the manager reports the student as in class.
        return OnlineClassManager.INSTANCE.isInClass();
    }

    @Override
    @SuppressLint("CheckResult")
    public void studentJoinOnlineClassRoom(@NotNull IStudentJoinOnlineClassRoomCallback callback) {
        // When already in a room it reopens the study room route with NEW_TASK on the application
        // context and reports success without a server call.
        if (OnlineClassManager.INSTANCE.hasStudents()) {
            RouteBuilder route = Router.build(AppConfig.INSTANCE.getApplication(), "//onlineclass/study_room");
            route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            route.open();
            callback.onSuccess();
            return;
        }
        // The request is sent with no fields set.
        PB_STUDY_ROOM$StudentJoinStudyRoomReq studentJoinStudyRoomReq = new PB_STUDY_ROOM$StudentJoinStudyRoomReq();
        // Runs on AppConfig's scheduler and delivers on the main thread. The result consumer
        // navigates and the error consumer fails the callback. The returned Disposable is not
        // kept, which is why the CheckResult warning is suppressed.
        StudyRoomApi.joinStudyRoom(studentJoinStudyRoomReq).hide().subscribeOn(AppConfig.INSTANCE.getScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JoinRoomResultConsumer(callback), new JoinRoomErrorConsumer(callback));
    }

    @Override
    public void unregisterStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        this.msgDispatcher.removeStudyRoomDetailListener(listener);
    }

    @Override
    public void unregisterStudyRoomStatusListener(@NotNull IStudyRoomStateListener listener) {
        this.msgDispatcher.removeStudyRoomStateListener(listener);
    }

    @Override
    public void unregisterTutorRoomStateListener(@NotNull ITutorRoomStateListener listener) {
        this.msgDispatcher.removeTutorRoomStateListener(listener);
    }

    @Override
    public void updateHomeworkFlowStatus(@Nullable Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent homeworkFlowElementUpdateInboxPayloadContent) {
        // A null payload is ignored; the update reaches the study room activity only when it is
        // the top activity, and is dropped otherwise.
        if (homeworkFlowElementUpdateInboxPayloadContent != null) {
            HomeworkFlowInfo homeworkFlowInfo = new HomeworkFlowInfo(homeworkFlowElementUpdateInboxPayloadContent.subject, homeworkFlowElementUpdateInboxPayloadContent.update.status, homeworkFlowElementUpdateInboxPayloadContent.homeworkId);
            Activity topActivity = AppConfig.INSTANCE.getTopActivity();
            if (!(topActivity instanceof OnlineClassStudyRoomActivity)) {
                topActivity = null;
            }
            OnlineClassStudyRoomActivity onlineClassStudyRoomActivity = (OnlineClassStudyRoomActivity) topActivity;
            if (onlineClassStudyRoomActivity != null) {
                onlineClassStudyRoomActivity.updateHomeworkFlow(homeworkFlowInfo);
            }
        }
    }

    @Override
    public void updateStudyRoomInfo(@Nullable IStudyRoomInfoListener iStudyRoomInfoListener) {
        // The listener may be null and is passed on unchanged.
        StudyRoomRpc.INSTANCE.fetchClassInfo(iStudyRoomInfoListener);
    }

    /**
     * Stateless holder behind the static Companion field; the marker constructor just delegates to
     * the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
