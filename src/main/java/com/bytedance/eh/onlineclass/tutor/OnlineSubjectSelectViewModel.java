/*
 * Loads subject availability from the tuition ticket service and publishes it as SubjectWrapper
 * lists through subjectsLiveData for the subject selection screen. loadSubjects sends the request
 * on the app's background scheduler and handles the response on the main scheduler. It reports the
 * outcome to an optional LoadCallback, while stream errors go to SubjectInfoErrorConsumer. Every
 * subscription is held in one CompositeDisposable that onCleared clears.
 */
package com.bytedance.eh.onlineclass.tutor;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$RaiseHandSubjectInfo;
import com.welsato.h.tuition_ticket.proto.PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq;
import com.welsato.h.tuition_ticket.proto.PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import online.drariza.trace.LoggerFactory;
import app.context2.AppConfig;
import k.i.o.b.subject.SubjectWrapper;
import app.tuition.room.TuitionRoomApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineSubjectSelectViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<List<SubjectWrapper>> subjectsLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    static {
        new Companion(null);
    }

    public interface LoadCallback {
        void onFailure();

        void onSuccess(@NotNull List<SubjectWrapper> list);
    }

    @NotNull
    public final MutableLiveData<List<SubjectWrapper>> getSubjectsLiveData() {
        return this.subjectsLiveData;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes pending requests, so no response reaches the LiveData or a callback
        // after the view model is cleared.
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Bit 1 of the mask resets the list to null and bit 2 resets the callback. For example, mask 3
     * calls loadSubjects(null, null), and mask 1 keeps the given callback.
     */
    public static void loadSubjects$default(OnlineSubjectSelectViewModel onlineSubjectSelectViewModel, List list, LoadCallback loadCallback, int i, Object obj) {
        if ((i & 1) != 0) {
            list = null;
        }
        if ((i & 2) != 0) {
            loadCallback = null;
        }
        onlineSubjectSelectViewModel.loadSubjects(list, loadCallback);
    }

    @SuppressLint({"CheckResult"})
    public final void loadSubjects(@Nullable List<Integer> list, @Nullable final LoadCallback loadCallback) {
        PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq pB_Tuition_Ticket$GetRaiseHandSubjectInfoReq = new PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq();
        // The caller's list of subject ids goes into the request unchanged; callers using the
        // default send null.
        pB_Tuition_Ticket$GetRaiseHandSubjectInfoReq.subjects = list;
        this.disposables.add(TuitionRoomApi.getRaiseHandSubjectInfo(pB_Tuition_Ticket$GetRaiseHandSubjectInfoReq).hide().subscribeOn(AppConfig.INSTANCE.getScheduler()).observeOn(AppConfig.INSTANCE.getMainScheduler()).subscribe(new Consumer<PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp>() {
            @Override
            public final void accept(PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp resp) {
                // Only error code 0 counts as success. Any other code calls onFailure and logs the
                // code, both messages and the log id, and leaves the LiveData unchanged.
                if (resp.baseResp.error.code == 0) {
                    List<SubjectWrapper> subjectWrapperList = new ArrayList<>();
                    Iterable<Model_Tuition_Ticket$RaiseHandSubjectInfo> infos = resp.infos;
                    Intrinsics.checkNotNullExpressionValue(infos, "it.infos");
                    for (Model_Tuition_Ticket$RaiseHandSubjectInfo info : infos) {
                        Intrinsics.checkNotNullExpressionValue(info, "info");
                        // The posted list keeps the order of the server's infos, one wrapper per
                        // entry.
                        subjectWrapperList.add(OnlineSubjectSelectViewModel.this.toSubjectWrapper(info));
                    }
                    OnlineSubjectSelectViewModel.this.getSubjectsLiveData().postValue(subjectWrapperList);
                    if (loadCallback != null) {
                        loadCallback.onSuccess(subjectWrapperList);
                    }
                    LoggerFactory.getLogger("OnlineSubjectSelectRemoteHelper").info("getRaiseHandSubjectInfo success");
                } else {
                    if (loadCallback != null) {
                        loadCallback.onFailure();
                    }
                    LoggerFactory.getLogger("OnlineSubjectSelectRemoteHelper").error("getRaiseHandSubjectInfo fail, error code: " + resp.baseResp.error.code + ",eMessage: " + resp.baseResp.error.eMessage + ",errorComment: " + resp.baseResp.error.errorComment + ",logId: " + resp.baseResp.logId);
                }
            }
        }, new SubjectInfoErrorConsumer<>(loadCallback)));
    }

    /**
     * Wraps one server entry with its subject id, a display name from getSubjectName and its
     * status.
     */
    public final SubjectWrapper toSubjectWrapper(Model_Tuition_Ticket$RaiseHandSubjectInfo model_Tuition_Ticket$RaiseHandSubjectInfo) {
        return new SubjectWrapper(model_Tuition_Ticket$RaiseHandSubjectInfo.subject, getSubjectName(model_Tuition_Ticket$RaiseHandSubjectInfo.subject), model_Tuition_Ticket$RaiseHandSubjectInfo.status, false, 8, null);
    }

    @NotNull
    public final String getSubjectName(int i) {
        if (i == 1) {
            return "语文";
        }
        if (i != 2) {
            return i != 3 ? "其他" : "英语";
        }
        return "数学";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
