/*
 * Runs a tutoring classroom screen whose subclasses finish setup through onRoomReady. initViews
 * reads room ids, token and flags from the intent, builds the scoped classroom component and view
 * models in initRoom, then registers the activity as RTC, audit and room-event listener; onDestroy
 * reports the exit and removes those registrations. Enter and exit results are reported to
 * StudyRoomRpc, while close events and study room pushes pick one of three close paths that toast
 * or show a dialog and finish. RTC events are mostly just logged. Most methods read
 * roomControlViewModel through accessors that throw until initViewModels has assigned it.
 */
package com.bytedance.eh.onlineclass.tutor;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import onlineclass.camera.BackgroundPhotoManager;
import online.drariza.trace.LoggerFactory;
import app.onlineclass.studyroom.MainHandler;
import app.onlineclass.studyroom.StudyRoomRpc;
import app.context2.AppConfig;
import app.popup2.PopupController;
import app.popup2.PopupViewModel;
import app.service.ServiceLocator;
import app.rtc.callback.RtcEventHandler;
import classroom.ui.di.ClassroomUiComponent;
import classroom.ui.di.ScopedComponentKt;
import classroom.config.ClassroomConfig;
import app.room.manager.AuditInfoListener;
import app.room.manager.RoomEventListener;
import room.model.CloseReason;
import room.model.RoomExitEvent;
import app.rtc.engine.RtcController;
import app.util.ScreenUtils;
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory;
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel;
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;
import com.fenrozo.commonbusiness.service.onlineclass.ITutorRoomStateListener;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;
import com.belnodex.edu.ei.R;

import edu.drariza.common.AuditInfo;
import edu.drariza.common.Fsm;

import kotlin.Lazy;
import p.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseTutorClassRoomActivity extends OnlineClassBaseActivity implements RoomEventListener, RtcEventHandler.Listener, AuditInfoListener, ITutorRoomStateListener {

    /**
     * Shared as the log tag by the consumer and popup callback classes in this package.
     */
    static final String TAG = "OnlineClass.TutorActivity";

    /**
     * The defaults, -1 for ids and 1 for reuseTime and tutorType, match the fallbacks initViews
     * uses for missing extras; these values go into every patchTutorStatus call and filter
     * incoming pushes.
     */
    public long tutorRoomId = -1;
    public long teacherId = -1;//老师的id, 约束1V1使用
    public long reuseTime = 1;
    public long studyRoomId = -1;
    /**
     * Never null, because initViews substitutes an empty string when the extra is absent.
     */
    @NotNull
    public String token = "";
    public int tutorType = 1;
    /**
     * subjectType, classMode, lessonType and lessonStage are written only through their setters
     * and feed setVideoResolution when RTC setup completes; if never set they stay 0.
     */
    public int subjectType;
    public int classMode;
    public int lessonType;
    public int lessonStage;
    public boolean fromHandUp = false;

    /**
     * Assigned in initViewModels and read through accessors that throw while still null.
     */
    public TeacherVideoDisplayViewModel teacherVideoDisplayViewModel;
    public CourseWareViewModel courseWareViewModel;
    public RoomControlViewModel roomControlViewModel;
    /**
     * Inverse of the hide_feed_back_page extra, so it stays true unless the caller asks to hide
     * the page.
     */
    public boolean needFeedBack = true;

    public final RtcEventHandler rtcManager;

    /**
     * Keeps the configured RTC logger only when it is this package's RtcEventHandler type;
     * otherwise rtcManager is null and each later listener call on it is skipped.
     */
    public BaseTutorClassRoomActivity() {
        oner.sdk.RtcEventHandler rtcEventHandler = ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().getLogger();
        rtcManager = rtcEventHandler instanceof RtcEventHandler ? (RtcEventHandler) rtcEventHandler : null;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Each extra falls back to its field default; for example, a missing tutor_room_id leaves
        // -1, which initRoom and every status patch then use as the room id.
        tutorRoomId = getIntent().getLongExtra("tutor_room_id", -1);
        teacherId = getIntent().getLongExtra("teacher_id", -1);
        reuseTime = getIntent().getLongExtra("reuse_time", 1);
        String token = getIntent().getStringExtra("token");
        this.token = token == null ? "" : token;
        tutorType = getIntent().getIntExtra("tutor_type", 1);
        fromHandUp = getIntent().getBooleanExtra("is_from_hand_up", false);
        studyRoomId = getIntent().getLongExtra("study_room_id", -1);
        needFeedBack = !getIntent().getBooleanExtra("hide_feed_back_page", false);
        // The token's value is replaced by *** in this log whenever it is non-empty.
        LoggerFactory.getLogger(TAG).info(" from intent: mTutorRoomId:" + tutorRoomId + " mToken:" + (this.token.isEmpty() ? "" : "***") + " mFromHandUp: " + fromHandUp + " mNeedFeedBack: " + needFeedBack);
        // Order matters: initRoom creates roomControlViewModel, and bindRoomCallbacks throws if it
        // runs before that.
        initRoom(tutorRoomId, this.token, this);
        bindRoomCallbacks();
    }

    /**
     * Invoked from the RTC callback set in observeRoomStatus, before the video resolution is
     * applied.
     */
    public abstract void onRoomReady();

    /**
     * Reports status 16 with reason "student cqc", requests finish, and only then shows the dialog
     * through MainHandler instead of right away.
     */
    public void closeRoomByStudentCqc() {
        LoggerFactory.getLogger(TAG).info("closeRoomByStudentCqc");

        StudyRoomRpc.INSTANCE.patchTutorStatus(16, studyRoomId, tutorRoomId, reuseTime, "student cqc").subscribe();

        finish();
        // The dialog callback is handed to MainHandler with the value 500 after finish() has
        // already been requested; its strings come from this activity's resources.
        MainHandler.INSTANCE.invoke(500, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showDialog();
                return Unit.INSTANCE;
            }

            private void showDialog() {
                String button = getString(R.string.onlineclass_cqc_student_button);
                String dialogTitle = getString(R.string.onlineclass_cqc_student_title);
                String dialogContent = getString(R.string.onlineclass_cqc_student_content);
                PopupController controller = AppConfig.INSTANCE.getWidgetFactory().createController();
                // The listener dismisses this same controller when its button is confirmed.
                controller.bindViewModel(new PopupViewModel(-1, dialogTitle, dialogContent, null, button, new StudentCqcHideCallback(controller), true));
                if (controller != null) {
                    controller.show();
                }
            }
        });
    }

    public void closeRoomByTeacher() {
        LoggerFactory.getLogger(TAG).info("closeRoomByTeacher");
        // Once the activity is finishing, a second close, such as a push arriving after onFrame
        // already closed the room, returns here without a second toast.
        if (isFinishing()) {
            return;
        }
        IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.onlineclass_close_classroom_by_teacher, 0, 0, 6, null);
        finish();
    }


    public void closeRoomByTeacherCqc() {
        LoggerFactory.getLogger(TAG).info("closeRoomByTeacherCqc");
        StudyRoomRpc.INSTANCE.patchTutorStatus(16, studyRoomId, tutorRoomId, reuseTime, "teacher cqc").subscribe();
        // tutorType 2 selects the multi-teacher message; any other value, including the default 1,
        // gets the single-teacher message.
        if (tutorType == 2) {
            IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.onlineclass_cqc_muti_teacher_content, 0, 0, 6, null);
        } else {
            IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.onlineclass_cqc_teacher_content, 0, 0, 6, null);
        }
        finish();
    }

    /**
     * Patches status 11 with 1 in the reuse slot and toasts, but does not finish the activity.
     */
    public void onEnterRoomFail() {
        LoggerFactory.getLogger(TAG).info("enterRoomFail");
        StudyRoomRpc.INSTANCE.patchTutorStatus(11, studyRoomId, tutorRoomId, 1, "教室中台进房间失败").subscribe();
        IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.enter_room_fail_msg, 0, 0, 6, null);
    }

    /**
     * Patches status 4 with 1 in the reuse slot and an empty reason.
     */
    public void onEnterRoomSuccess() {
        LoggerFactory.getLogger(TAG).info("enterRoomSuc");
        StudyRoomRpc.INSTANCE.patchTutorStatus(4, studyRoomId, tutorRoomId, 1, "").subscribe();
    }

    public void onExitRoomFail() {
        LoggerFactory.getLogger(TAG).info("exitRoomFail");
    }

    public void onExitRoomSuccess() {
        LoggerFactory.getLogger(TAG).info("exitRoomSuc");
    }

    public final int getLessonStage() {
        return lessonStage;
    }

    /**
     * Stores the room id as the config token and the second argument, which initViews fills with
     * the intent token, as the region, then builds the activity-scoped component through
     * RoomConfigFactory. A Kotlin Lazy returns the same component on each getValue once created.
     * observeRoomStatus must follow initViewModels because it reads roomControlViewModel.
     */
    public final void initRoom(final long roomId, String region, AppCompatActivity activity) {
        ClassroomConfig.getInstance().setToken(String.valueOf(roomId));
        ClassroomConfig.getInstance().setRegion(region);

        Lazy<ClassroomUiComponent> lazy = ScopedComponentKt.scopedComponent(activity, new RoomConfigFactory(roomId, region));
        ClassroomUiComponent component = lazy.getValue();

        TuitionRoomVMInjectedFactory vmFactory = new TuitionRoomVMInjectedFactory(lazy.getValue());
        // The component's room manager is passed to onStageModelChanged before any view model is
        // created.
        lazy.getValue().onStageModelChanged(lazy.getValue().roomManager());
        initViewModels(activity, vmFactory);
        observeRoomStatus();
    }

    public final int getLessonType() {
        return lessonType;
    }

    /**
     * The enter-room outcome arrives here as a boxed kotlin.Result, read through p.l_2.
     */
    @Override
    public void onClose(@NotNull Object result) {
        // Success patches status 4 via onEnterRoomSuccess; failure patches status 11 and toasts
        // via onEnterRoomFail, then logs the throwable from l_2.e only when it is non-null.
        if (l_2.f(result)) {
            onEnterRoomSuccess();
            LoggerFactory.getLogger(TAG).info("enter tutor room success, roomId: " + tutorRoomId);
        } else {
            onEnterRoomFail();
            Throwable exception = l_2.e(result);
            if (exception != null) {
                LoggerFactory.getLogger(TAG).e(exception);
            }
            LoggerFactory.getLogger(TAG).info("enter tutor room failed, roomId: " + tutorRoomId);
        }
    }

    public final int getClassMode() {
        return classMode;
    }

    @Override
    public void warning(int warn) {
        LoggerFactory.getLogger(TAG).info("onWarning: " + warn);
    }

    public final int getSubjectType() {
        return subjectType;
    }

    /**
     * Throws an uninitialized-property exception rather than returning null when initViewModels
     * has not run; the other two view model accessors behave the same way.
     */
    public final @NotNull
    CourseWareViewModel getCourseWareViewModel() {
        CourseWareViewModel courseWareViewModel = this.courseWareViewModel;
        if (courseWareViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCourseWareViewModel");
            throw null;
        }
        return courseWareViewModel;
    }

    public final @NotNull
    RoomControlViewModel getRoomControlViewModel() {
        RoomControlViewModel roomControlViewModel = this.roomControlViewModel;
        if (roomControlViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        return roomControlViewModel;
    }

    public final void setLessonStage(int lessonStage) {
        this.lessonStage = lessonStage;
    }

    public final @NotNull
    TeacherVideoDisplayViewModel getTeacherVideoDisplayViewModel() {
        TeacherVideoDisplayViewModel teacherStreamViewModel = this.teacherVideoDisplayViewModel;
        if (teacherStreamViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTeacherVideoDisplayViewModel");
            throw null;
        }
        return teacherStreamViewModel;
    }

    public final void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public final void setClassMode(int classMode) {
        this.classMode = classMode;
    }

    public final void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Patches status 10 with reuseTime; the outcome is only logged by the shared consumers, and
     * the returned subscription is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint({"CheckResult"})
    public final void reportPatchExit() {

        StudyRoomRpc.INSTANCE.patchTutorStatus(10,
                studyRoomId, tutorRoomId, reuseTime, "").subscribe(PatchExitSuccessConsumer.instance, PatchExitErrorConsumer.instance);
    }

    /**
     * Registers this activity on three sources: the RTC handler when rtcManager exists, and the
     * room manager's audit and event listener lists. onDestroy removes each of them.
     */
    public final void bindRoomCallbacks() {
        RtcEventHandler rtcEventHandler = this.rtcManager;
        if (rtcEventHandler != null) {
            rtcEventHandler.setListener(this);
        }

        RoomControlViewModel roomControlViewModel = this.roomControlViewModel;
        if (roomControlViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        roomControlViewModel.getRoomManager().addAuditListener(this);

        RoomControlViewModel roomControlViewModel2 = this.roomControlViewModel;
        if (roomControlViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        roomControlViewModel2.getRoomManager().addEventListener(this);
    }

    /**
     * roomControlViewModel is obtained first; of the others only courseWareViewModel and
     * teacherVideoDisplayViewModel are stored, while the remaining four are created against the
     * activity and not referenced here.
     */
    public final void initViewModels(AppCompatActivity activity, TuitionRoomVMInjectedFactory vmFactory) {
        roomControlViewModel = RoomControlViewModel.Companion.obtain(activity, vmFactory, "");

        StudentListViewModel.Factory.create(activity, vmFactory);
        RequireUpStageViewModel.Companion.create(activity, vmFactory);
        MicrophoneControlViewModel.Companion.create(activity, vmFactory);
        courseWareViewModel = CourseWareViewModel.Companion.create(activity, vmFactory);
        MessageBlockViewModel.Companion.obtain(activity, vmFactory);
        teacherVideoDisplayViewModel = TeacherVideoDisplayViewModel.Companion.obtain(activity, vmFactory);
    }

    /**
     * Replaces the RTC manager's callback; on completion the subclass hook runs first, then the
     * resolution is set from the four lesson fields, so subclasses must call the setters before
     * completion for their values to apply.
     */
    public final void observeRoomStatus() {
        RoomControlViewModel roomControlViewModel = this.roomControlViewModel;
        if (roomControlViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        roomControlViewModel.getRtcManager().setCallback(new RtcController.Callback() {
            @Override
            public void onComplete() {
                BaseTutorClassRoomActivity.this.onRoomReady();
                RtcController.DefaultImpls.setVideoResolution$default(BaseTutorClassRoomActivity.this.getRoomControlViewModel().getRtcManager(), BaseTutorClassRoomActivity.this.getSubjectType(),
                        BaseTutorClassRoomActivity.this.getClassMode(), BaseTutorClassRoomActivity.this.getLessonType(), BaseTutorClassRoomActivity.this.getLessonStage(), null, 16, null);
            }
        });
    }

    /**
     * The four room state hooks are empty and final, so subclasses cannot override them.
     */
    public final void onRoomStateIdle(int status) {
    }

    public final void onRoomStateBusy(int status) {
    }

    public final void onRoomStateHold(int status) {
    }

    public final void onRoomStateResume(int status) {
    }

    /**
     * Photo capture is paused and the screen kept on before super.onCreate; the study room service
     * is notified afterwards.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundPhotoManager.INSTANCE.pauseTakePhoto(this, "tutorClassroom onCreate");
        LoggerFactory.getLogger(TAG).info("Uid: " + ClassroomConfig.getInstance().getAccountInfo().getUidProvider().invoke());
        ScreenUtils.keepScreenOn(this);
        super.onCreate(savedInstanceState);
        ((IStudyRoomService) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IStudyRoomService.class))).onOnlineClasssEntry();
    }

    /**
     * resumeTakePhoto pairs with the pause in onCreate, and the exit report is sent before any
     * listener is removed.
     */
    @Override
    public void onDestroy() {
        BackgroundPhotoManager.INSTANCE.resumeTakePhoto(this, "tutorClassroom destroy");
        reportPatchExit();
        RtcEventHandler rtcEventHandler = this.rtcManager;
        if (rtcEventHandler != null) {
            rtcEventHandler.setListener(null);
        }
        RoomControlViewModel roomControlViewModel = this.roomControlViewModel;
        if (roomControlViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        roomControlViewModel.getRoomManager().removeAuditListener(this);
        RoomControlViewModel roomControlViewModel2 = this.roomControlViewModel;
        if (roomControlViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomControlViewModel");
            throw null;
        }
        roomControlViewModel2.getRoomManager().removeEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onError(int err) {
        LoggerFactory.getLogger(TAG).info("onError: " + err);
    }

    /**
     * Acts only when the pushed user is the teacher from the intent and the room id matches; for
     * example, with teacherId left at -1, a push for uid 42 is ignored.
     */
    @Override
    public void onTutorRoomStatusChange(@NotNull Model_Study_Room$StudyRoomPushContent.TutorRoomStatusChange msg) {
        if (msg.user == null) {
            LoggerFactory.getLogger(TAG).info("onTutorRoomStatusChange msg.user == null and return");
            return;
        }
        LoggerFactory.getLogger(TAG).logFormatted("TutorRoomUserStatus: %s", msg.user.status);

        LoggerFactory.getLogger(TAG).info("onTutorRoomStatusChange msg.user.uid：" + msg.user.uid + " mTeacherId：" + teacherId + " tutorRoomId:" + msg.tutorRoomId + " msg.user.status：" + msg.user.status);
        if (msg.user.uid != teacherId) {
            LoggerFactory.getLogger(TAG).info("本次推送消息，不是当前本方学生1V1的老师，无需处理");
            return;
        }

        if (msg.tutorRoomId != tutorRoomId) {
            LoggerFactory.getLogger(TAG).info("本次推送消息，不是当前本方学生1V1的room，无需处理");
            return;
        }

        // Statuses 13 and 10 close directly, 15 first reports status 15 with reuseTime and then
        // closes, and every other status is only logged.
        switch (msg.user.status) {
            case 13:
            case 10: {
                closeRoomByTeacher();
                return;
            }
            case 15:
                StudyRoomRpc.INSTANCE.patchTutorStatus(15,
                        studyRoomId, tutorRoomId, reuseTime, "学生在进入辅导房间后，老师又取消了，可能消息延迟").subscribe();
                closeRoomByTeacher();
                break;
            default:
                LoggerFactory.getLogger(TAG).info("TutorRoomUserStatus ignored: " + msg.user.status);
                break;
        }
    }

    @Override
    public void userJoined(@org.jetbrains.annotations.Nullable String uid, int elapsed) {
        LoggerFactory.getLogger(TAG).info("onUserJoined uid: " + uid + " elapsed: " + elapsed);
    }

    @Override
    public void userMuteVideo(@org.jetbrains.annotations.Nullable String uid, boolean muted) {
        LoggerFactory.getLogger(TAG).info("onUserMuteVideo: uid: " + uid + "  muted: " + muted);
    }

    /**
     * Exit outcome: a true l_2.f goes to onExitRoomSuccess, otherwise onExitRoomFail; both only
     * log.
     */
    @Override
    public void onMessage(@NotNull Object result) {
        LoggerFactory.getLogger(TAG).info("tutor room  exit");
        if (l_2.f(result)) {
            onExitRoomSuccess();
        } else {
            onExitRoomFail();
        }
    }

    /**
     * Only the Close code is acted on, and its event is cast to ClosedEvent, so a Close code must
     * come with that subtype. Reasons are compared by enum name: StudentIllegal takes the student
     * path with its queued dialog, TeacherIllegal the teacher path with a toast chosen by
     * tutorType, and any other reason goes to closeRoomByTeacher.
     */
    @Override
    public void onFrame(@NotNull RoomExitEvent status) {
        if (status.getCode() == Fsm.RoomStatus.Close.getValue()) {
            String enterToHome = ((RoomExitEvent.ClosedEvent) status).getReason().name();
            if (Intrinsics.areEqual(enterToHome, CloseReason.StudentIllegal.name())) {
                closeRoomByStudentCqc();
            } else if (Intrinsics.areEqual(enterToHome, CloseReason.TeacherIllegal.name())) {
                closeRoomByTeacherCqc();
            } else {
                closeRoomByTeacher();
                LoggerFactory.getLogger(TAG).info("tutor room close, roomId: " + tutorRoomId + " status: " + status.getCode());
            }
        } else {
            LoggerFactory.getLogger(TAG).info("tutor room state changed, roomId: " + tutorRoomId + " status: " + status.getCode());
        }
    }

    /**
     * The message contents are not read: every audit event shows the same warning popup built from
     * string resources, and the room stays open.
     */
    @Override
    public void onAuditInfo(@NotNull AuditInfo message) {
        LoggerFactory.getLogger(TAG).info("cqc warning message");
        String button = getString(R.string.onlineclass_cqc_student_button);
        String dialogTitle = getString(R.string.onlineclass_cqc_warning_title);
        String dialogContent = getString(R.string.onlineclass_cqc_warning_content);
        PopupController controller = AppConfig.INSTANCE.getWidgetFactory().createController();
        controller.bindViewModel(new PopupViewModel(-1, dialogTitle, dialogContent, null, button, new WarningHideCallback(controller), true));
        if (controller != null) {
            controller.show();
        }
    }

    @Override
    public void joinChannelSuccess(@org.jetbrains.annotations.Nullable String channel, @org.jetbrains.annotations.Nullable String uid, int elapsed) {
        LoggerFactory.getLogger(TAG).info("onJoinChannelSuccess channel: " + channel + " uid: " + uid + " elapsed: " + elapsed);
    }

    @Override
    public void networkQuality(@org.jetbrains.annotations.Nullable String uid, int txQuality, int rxQuality) {
        LoggerFactory.getLogger(TAG).info("onNetworkQuality uid: " + uid + " txQuality: " + txQuality + " rxQuality: " + rxQuality);
    }

    @Override
    public void userOffline(@org.jetbrains.annotations.Nullable String uid, int reason) {
        LoggerFactory.getLogger(TAG).info("onUserOffline uid: " + uid + " reason: " + reason);
    }

    /**
     * Clears the RTC listener once the channel is left, so later RTC events stop reaching this
     * activity; onDestroy clears it again if rtcManager exists.
     */
    @Override
    public void leaveChannel(@org.jetbrains.annotations.Nullable oner.sdk.RtcEventHandler.RtcStats2 stats) {
        LoggerFactory.getLogger(TAG).info("onLeaveChannel stats: " + stats);
        RtcEventHandler rtcEventHandler = this.rtcManager;
        if (rtcEventHandler != null) {
            rtcEventHandler.setListener(null);
        }
    }

    @Override
    public void remoteAudioStats(@org.jetbrains.annotations.Nullable oner.sdk.RtcEventHandler.RemoteAudioStats2 stats) {
        LoggerFactory.getLogger(TAG).info("onRemoteAudioStats stats: " + (stats == null ? null : stats.toString()));
    }

    @Override
    public void userMuteAudio(@org.jetbrains.annotations.Nullable String uid, boolean muted) {
        LoggerFactory.getLogger(TAG).info("onUserMuteAudio: uid: " + uid + "  muted: " + muted);
    }

}
