/*
 * Cancels a raised hand in a study or tutor room and reports the outcome as a boolean in
 * cancelResult. cancelRaiseHand disposes any earlier request and then sends the new one on the
 * network scheduler. The reply is delivered on the Android main thread. The result is true only
 * when the response's error code is 0, and false for any other code, a missing code, or an error.
 */
package com.bytedance.eh.onlineclass.invited;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$CancelRaiseHandResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.common.AppExecutors;
import online.drariza.trace.LoggerFactory;

import tuition.studyroom.rpc.StudyRoomApi;

public final class InvitedViewModel extends ViewModel {
    public final MutableLiveData<Boolean> cancelResult
            = new MutableLiveData<>();
    /**
     * This field keeps the current subscription so that the next call can dispose it, after which
     * its callbacks no longer fire.
     */
    public Disposable disposable;

    public final void cancelRaiseHand(long studyRoomId, long tutorRoomId) {
        // Disposing first means only the latest call sets cancelResult, so a quick second call
        // drops the reply to the first.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PB_STUDY_ROOM$CancelRaiseHandReq req = new PB_STUDY_ROOM$CancelRaiseHandReq();
        req.studyRoomId = studyRoomId;
        req.tutorRoomId = tutorRoomId;
        req.bizType = 1;
        this.disposable = StudyRoomApi.cancelRaiseHand(req)
                .subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PB_STUDY_ROOM$CancelRaiseHandResp>() {
                    @Override
                    public final void accept(PB_STUDY_ROOM$CancelRaiseHandResp it) {
                        LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel").info(
                                "cancel result: logId: " +
                                        (it != null && it.baseResp != null ? it.baseResp.logId : null) +
                                        ", code: " +
                                        (it != null && it.baseResp != null && it.baseResp.error != null
                                                ? it.baseResp.error.code : null));
                        // Any null along response, baseResp or error gives a null code, which ends
                        // in the false branch.
                        Integer code = it != null && it.baseResp != null && it.baseResp.error != null
                                ? it.baseResp.error.code : null;
                        if (code != null && code == 0) {
                            // setValue is used instead of postValue, which works because observeOn
                            // delivers on the main thread, and setValue must be called there.
                            InvitedViewModel.this.cancelResult.setValue(true);
                        } else if (code != null && code == 2321) {
                            InvitedViewModel.this.cancelResult.setValue(false);
                        } else {
                            InvitedViewModel.this.cancelResult.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // A transport or other error also gives false, so observers cannot tell it
                        // apart from a rejected cancel; only the log shows the message.
                        InvitedViewModel.this.cancelResult.setValue(false);
                        LoggerFactory.getLogger("OnlineClass.MatchTeacherViewModel").info(
                                "putDown error: " +
                                        (it != null ? it.getMessage() : null));
                    }
                });
    }
}
