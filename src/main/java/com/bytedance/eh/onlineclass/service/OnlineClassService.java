/*
 * Runs a study-room session as a started Android service driven by intent actions. Joining starts
 * background photos, a detail poll every 30 seconds, the course countdown and a start timestamp.
 * Quitting undoes these, uploads the study time, leaves the room and stops the service. The poll's
 * Disposable in timerDisposable is shared by the start and quit paths. Each successful poll is
 * dispatched to IOnlineClassService and stored in the room state, and a room status of 2 leads
 * into the quit path.
 */
package com.bytedance.eh.onlineclass.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomDetailReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$GetStudyRoomDetailResp;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import onlineclass.manager.OnlineClassManager;
import onlineclass.camera.BackgroundPhotoManager;
import app.onlineclass.studyroom.StudyRoomRpc;
import app.onlineclass.OnlineClassTimerHelper;
import online.drariza.trace.ClassroomTracker;
import online.drariza.trace.LoggerFactory;
import app.service.locator.ServiceLocator;
import ehs.rpc.EhsApi;
import tuition.studyroom.rpc.StudyRoomApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 类描述：上课的时候运行的service，主要负责统计服务，detail轮询，定时服务，悬浮窗事件变化
 */
public final class OnlineClassService extends Service {
    static {
        new Companion();
    }

    /**
     * Poll subscription, captured in onSubscribe and disposed on quit or completion; it stays null
     * until the first poll starts.
     */
    public Disposable timerDisposable;
    /**
     * Wall-clock milliseconds at join; 0 means no study time is waiting to be uploaded.
     */
    public long studyStartTime;
    /**
     * Set only by a detail poll that sees the ended status, just before it quits.
     */
    public boolean studyRoomEnded;

    /**
     * The poll's initial delay is 0, so the first detail request goes out during join rather than
     * 30 seconds later.
     */
    public final void joinStudyRoom() {
        BackgroundPhotoManager.INSTANCE.startTakePhoto(this, "joinStudyRoom");
        startDetailPolling();
        OnlineClassTimerHelper.instance.startCountDown();
        recordStartTime();
    }

    public final void quitStudyRoom() {
        LoggerFactory.getLogger("OnlineClass.FloatService").info("quitStudyRoom");
        // Polling is stopped first so no later tick sends detail requests while the room is being
        // left.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        uploadStudyTime();
        CountDownTimer courseTimer = OnlineClassTimerHelper.instance.getCourseTimer();
        if (courseTimer != null) {
            courseTimer.cancel();
        }
        // Reads the room id before it is reset to -1 below, so this call must stay ahead of that
        // reset.
        StudyRoomRpc.INSTANCE.leaveStudyRoom(OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
        IOnlineClassService service = ServiceLocator.getService(IOnlineClassService.class);
        service.floatServiceStopSelf();
        BackgroundPhotoManager.INSTANCE.stopTakePhoto(this, "quitStudyRoom");
        ClassroomTracker.INSTANCE.reportSelfStudyEnd();
        // -1 is the value updateStudyRoomDetail checks to skip requests, so any tick still in
        // flight becomes a no-op.
        OnlineClassManager.INSTANCE.getRoomState().setStudyRoomId(-1L);
        stopSelf();
    }

    public final void startDetailPolling() {
        Disposable disposable = this.timerDisposable;
        // Starts a poll only when none exists or the previous one was disposed, so repeated joins
        // do not stack pollers.
        if (disposable == null || (disposable != null && disposable.isDisposed())) {
            // Poll the study room detail every 30 seconds
            Observable.interval(0L, 30, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    // Keeping the disposable here lets quitStudyRoom and the guard above see and
                    // stop this poll.
                    OnlineClassService.this.timerDisposable = d;
                }

                @Override
                public void onNext(@NotNull Long tick) {
                    // The room id is read on every tick, so a reset to -1 makes later ticks do
                    // nothing.
                    OnlineClassService.this.updateStudyRoomDetail(OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    LoggerFactory.getLogger("OnlineClass.FloatService").e(e);
                }

                @Override
                public void onComplete() {
                    Disposable current = OnlineClassService.this.timerDisposable;
                    if (current != null) {
                        current.dispose();
                    }
                }
            });
            LoggerFactory.getLogger("OnlineClass.FloatService").info("\u5f00\u542f\u8f6e\u8baddetail\u63a5\u53e3");
        }
    }

    public final void recordStartTime() {
        this.studyStartTime = System.currentTimeMillis();
    }

    @SuppressLint({"CheckResult"})
    public final void uploadStudyTime() {
        // Only a start time recorded at join (greater than zero) is uploaded, and only once.
        if (this.studyStartTime > 0) {
            // Integer division truncates; for example, a start of 1,000,000 ms and a current time
            // of 1,095,500 ms give 95 seconds.
            long studySeconds = (System.currentTimeMillis() - this.studyStartTime) / 1000;
            // Cleared before the request is sent, so a second call uploads nothing until
            // recordStartTime runs again.
            this.studyStartTime = 0;
            PB_Ehs_StudyRoom$RecordStudyTimeReq req = new PB_Ehs_StudyRoom$RecordStudyTimeReq();
            req.isTuitionCourse = true;
            req.studyTime = studySeconds;
            // The request runs on the IO scheduler; success logs the captured seconds and failure
            // is only logged, and the returned subscription is not kept.
            EhsApi.observeRecordStudyTime(req).subscribeOn(Schedulers.io()).subscribe(new StudyTimeUploader(studySeconds), UploadErrorConsumer.INSTANCE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerFactory.getLogger("OnlineClass.FloatService").info("onCreate");
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getLogger("OnlineClass.FloatService").info("onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        String str;
        // A null intent or null action becomes the empty string, which falls to the default case
        // and is only logged.
        if (intent == null || (str = intent.getAction()) == null) {
            str = "";
        }
        LoggerFactory.getLogger("OnlineClass.FloatService").info("onStartCommand action: " + str);
        switch (str) {
            case "start_match_teacher_count_down":
                OnlineClassTimerHelper.instance.startMatchCountDown();
                break;
            case "quite_room":
                quitStudyRoom();
                break;
            case "stop_match_teacher_count_down":
                OnlineClassTimerHelper.instance.stopMatchCountDown();
                break;
            case "join_study_room":
                joinStudyRoom();
                break;
            default:
                break;
        }
        LoggerFactory.getLogger("OnlineClass.FloatService").logFormatted("onStartCommand mStudyRoomID:%s", Long.valueOf(OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId()));
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
        // it unless new start intents are pending.
        return 2;
    }

    public final void updateStudyRoomDetail(long studyRoomId) {
        LoggerFactory.getLogger("OnlineClass.FloatService").info("updateStudyRoomDetail studyRoomID:" + studyRoomId);
        // -1 marks no current room, so no request is made.
        if (studyRoomId != -1) {
            PB_STUDY_ROOM$GetStudyRoomDetailReq req = new PB_STUDY_ROOM$GetStudyRoomDetailReq();
            req.studyRoomId = studyRoomId;
            StudyRoomApi.getStudyRoomDetail(req).subscribe(new Observer<PB_STUDY_ROOM$GetStudyRoomDetailResp>() {
                @Override
                public void onNext(@NotNull PB_STUDY_ROOM$GetStudyRoomDetailResp resp) {
                    PB_Base$BaseResp baseResp = resp.baseResp;
                    if (baseResp != null) {
                        PB_Base$BaseError error = baseResp.error;
                        // Only error code 0 counts as success; a missing baseResp or error, or any
                        // other code, is ignored without logging.
                        if (error != null && error.code == 0) {
                            LoggerFactory.getLogger("OnlineClass.FloatService").info("getStudyRoomDetailAsync onSuccess:");
                            // Supervision counts as on for any nonzero superviseStatus, and the
                            // raw status is passed along as well.
                            ServiceLocator.getService(IOnlineClassService.class)
                                    .disPatchDetailLoopMsg(resp.studyRoom, resp.superviseStatus != 0, resp.superviseTeacher,
                                    resp.superviseStatus);
                            OnlineClassManager.INSTANCE.getRoomState().setDetail(resp.studyRoom);
                            // Status 2: the study room has ended
                            if (resp.studyRoom.basic.status == 2) {
                                LoggerFactory.getLogger("OnlineClass.FloatService").warn("getStudyRoomDetailAsync studyRoom status end");
                                OnlineClassService service = OnlineClassService.this;
                                service.studyRoomEnded = true;
                                // Quitting from inside this callback also disposes the poll that
                                // produced it.
                                service.quitStudyRoom();
                            }
                        }
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // A failed request is only logged; the poll keeps running and tries again on
                    // the next tick.
                    LoggerFactory.getLogger("OnlineClass.FloatService").warn("getRoomDetailError " + e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(@NotNull Disposable d) {
                }
            });
        }
    }

    @Override
    @Nullable
    public IBinder onBind(@NotNull Intent intent) {
        // Returning null makes the service unbindable, so only start intents drive it.
        return null;
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
