/*
 * Sends raise-hand and cancel-raise-hand requests for a study room through StudyRoomApi on the
 * network scheduler and publishes each outcome on the main thread through LiveData fields that a
 * screen observes. Each call disposes the previous subscription of the same kind, so a late reply
 * to an older request cannot overwrite the newer result. On code 0 the shared room state in
 * OnlineClassManager is updated before true is posted. Codes 2320 and 2321 map to localized
 * strings, and other failures post the server's message. Only cancelRaiseHand drives the loading
 * flag.
 */
package com.bytedance.eh.onlineclass.matchteacher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandResp;
import com.belnodex.edu.ei.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import online.drariza.trace.LoggerFactory;
import onlineclass.manager.OnlineClassManager;
import app.context2.AppConfig;
import app.common.AppExecutors;
import tuition.studyroom.rpc.StudyRoomApi;

import org.jetbrains.annotations.NotNull;

public final class MatchTeacherViewModel extends ViewModel {
    /**
     * Hold the live subscription of the latest cancel and raise request; each is disposed and
     * replaced when the same method is called again.
     */
    public Disposable cancelRaiseHandDisposable;
    public Disposable raiseHandDisposable;
    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData();
    @NotNull
    public final MutableLiveData<String> errorMessage = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> raiseHandResult = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> cancelRaiseHandResult = new MutableLiveData();

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final void raiseHand(long studyRoomId, int subject) {
        // Disposing the earlier request first means its callbacks never run, so only this request
        // can post to raiseHandResult.
        Disposable disposable = this.raiseHandDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PB_STUDY_ROOM$RaiseHandReq req = new PB_STUDY_ROOM$RaiseHandReq();
        req.studyRoomId = studyRoomId;
        req.bizType = 1;
        req.subject = subject;
        // The request runs on the network scheduler, but the result is observed on the main thread
        // because MutableLiveData.setValue must be called there.
        this.raiseHandDisposable = StudyRoomApi.raiseHand(req).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PB_STUDY_ROOM$RaiseHandResp>() {
            @Override
            public void accept(PB_STUDY_ROOM$RaiseHandResp resp) {
                // Any missing level gives a null code, which falls to the last branch and posts
                // false with a null error message.
                PB_Base$BaseResp baseResp = resp != null ? resp.baseResp : null;
                PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
                Integer code = error != null ? error.code : null;
                LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel")
                        .info("raise result: logId: " + (baseResp != null ? baseResp.logId : null) + ", code: " + code);
                // Matching and the subject are stored before true is posted, so observers that
                // react to the result already see the updated room state.
                if (code != null && code == 0) {
                    OnlineClassManager.INSTANCE.getRoomState().setMatching(true);
                    OnlineClassManager.INSTANCE.getRoomState().setSubjectId(subject);
                    getRaiseHandResult().setValue(true);
                } else if (code != null && code == 2320) {
                    // This error code has its own localized message
                    getRaiseHandResult().setValue(false);
                    getErrorMessage().setValue(AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_raise_handle_error_2320));
                } else {
                    getRaiseHandResult().setValue(false);
                    getErrorMessage().setValue(error != null ? error.eMessage : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Transport or stream errors post false but do not set errorMessage.
                getRaiseHandResult().setValue(false);
                LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel")
                        .info("raise error: " + (throwable != null ? throwable.getMessage() : null));
            }
        });
    }

    @NotNull
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCancelRaiseHandResult() {
        return this.cancelRaiseHandResult;
    }

    public final void cancelRaiseHand(long studyRoomId, long tutorRoomId) {
        // Loading is raised before the old request is disposed; the disposed request's callbacks
        // never run, so only this request's callbacks clear it.
        this.loading.setValue(Boolean.valueOf(true));
        Disposable disposable = this.cancelRaiseHandDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PB_STUDY_ROOM$CancelRaiseHandReq req = new PB_STUDY_ROOM$CancelRaiseHandReq();
        req.studyRoomId = studyRoomId;
        req.tutorRoomId = tutorRoomId;
        req.bizType = 1;
        this.cancelRaiseHandDisposable = StudyRoomApi.cancelRaiseHand(req).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PB_STUDY_ROOM$CancelRaiseHandResp>() {
            @Override
            public void accept(PB_STUDY_ROOM$CancelRaiseHandResp resp) {
                // Cleared first so every response path, including failure codes, ends the loading
                // state.
                getLoading().setValue(false);
                PB_Base$BaseResp baseResp = resp != null ? resp.baseResp : null;
                PB_Base$BaseError error = baseResp != null ? baseResp.error : null;
                Integer code = error != null ? error.code : null;
                LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel")
                        .info("cancel result: logId: " + (baseResp != null ? baseResp.logId : null) + ", code: " + code);
                if (code != null && code == 0) {
                    // Matching is cleared only on success; any failure leaves the room state still
                    // marked as matching.
                    OnlineClassManager.INSTANCE.getRoomState().setMatching(false);
                    getCancelRaiseHandResult().setValue(true);
                } else if (code != null && code == 2321) {
                    // This error code has its own localized message
                    getCancelRaiseHandResult().setValue(false);
                    getErrorMessage().setValue(AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_cancel_raise_handle_error_2321));
                } else {
                    getCancelRaiseHandResult().setValue(false);
                    getErrorMessage().setValue(error != null ? error.eMessage : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                getLoading().setValue(false);
                getCancelRaiseHandResult().setValue(false);
                LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel")
                        .info("putDown error: " + (throwable != null ? throwable.getMessage() : null));
            }
        });
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<Boolean> getRaiseHandResult() {
        return this.raiseHandResult;
    }
}
