/*
 * Loads the homework flow for the current date from the study-room service and exposes the result
 * as observable state. fetchHomework first posts an Empty outcome, then sends the request on
 * AppConfig's background scheduler and handles the reply on its main scheduler. The reply becomes
 * a Success with the homework list, an ApiError with the code, message and any list, or a Failure
 * with the thrown error. Observers read the same object through homework or getHomework, while
 * only this class writes to it through mutableHomework.
 */
package com.bytedance.eh.onlineclass.homework;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.outcome.Outcome;

import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlow;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElement;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkFlowByDateReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkFlowByDateResp;

import io.reactivex.functions.Consumer;

import java.util.List;

import online.drariza.trace.LoggerFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tuition.studyroom.rpc.StudyRoomApi;

import app.context2.AppConfig;

public final class OnlineTodayHomeworkViewModel extends ViewModel {
    static {
        new Companion(null);
    }

    public final MutableLiveData<Outcome<List<Model_Study_Room$HomeworkFlowElement>>> mutableHomework = new MutableLiveData();

    @NotNull
    public final LiveData<Outcome<List<Model_Study_Room$HomeworkFlowElement>>> homework;

    @SuppressLint("CheckResult")
    public final void fetchHomework() {
        // Any earlier outcome is replaced with Empty before the request starts, so observers do
        // not keep the previous result while the new one is pending.
        this.mutableHomework.postValue(new Outcome.Empty<>());
        PB_STUDY_ROOM$ListHomeworkFlowByDateReq req = new PB_STUDY_ROOM$ListHomeworkFlowByDateReq();
        req.listAll = true;
        // The request takes seconds, not milliseconds, and integer division truncates, so 12,999
        // ms becomes 12 s.
        req.dateSec = System.currentTimeMillis() / 1000;
        // The returned Disposable is not kept, which is why CheckResult is suppressed, and nothing
        // here cancels the call.
        StudyRoomApi.listHomeworkFlowByDate(req)
                .subscribeOn(AppConfig.INSTANCE.getScheduler())
                .observeOn(AppConfig.INSTANCE.getMainScheduler())
                .subscribe(new Consumer<PB_STUDY_ROOM$ListHomeworkFlowByDateResp>() {
                    @Override
                    public final void accept(PB_STUDY_ROOM$ListHomeworkFlowByDateResp it) {
                        // Success needs code 0 and a non-null flow and homework list, so a code-0
                        // reply with no flow or list falls into the ApiError branch carrying code
                        // 0.
                        if (it.baseResp.error.code == 0 && it.flow != null && it.flow.homeworks != null) {
                            MutableLiveData mutableLiveData = OnlineTodayHomeworkViewModel.this.mutableHomework;
                            List homeworks = it.flow.homeworks;
                            mutableLiveData.postValue(new Outcome.Success<List<Model_Study_Room$HomeworkFlowElement>>(
                                    homeworks));
                            LoggerFactory.getLogger("TodayHomeworkViewModel").info(
                                    "fetchListHomeworkFlow success, logId: " + it.baseResp.logId);
                        } else {
                            MutableLiveData mutableLiveData = OnlineTodayHomeworkViewModel.this.mutableHomework;
                            Integer code = it.baseResp.error.code;
                            String eMessage = it.baseResp.error.eMessage;
                            Model_Study_Room$HomeworkFlow flow = it.flow;
                            // ApiError still carries the homework list whenever the flow is
                            // present, so observers can get data that came with a non-zero code.
                            mutableLiveData.postValue(
                                    new Outcome.ApiError<List<Model_Study_Room$HomeworkFlowElement>>(
                                            code, eMessage, flow != null ? flow.homeworks : null));
                            LoggerFactory.getLogger("TodayHomeworkViewModel").error(
                                    "fetchListHomeworkFlow fail, error code: " + it.baseResp.error.code +
                                            ",eMessage: " + it.baseResp.error.eMessage +
                                            ",errorComment: " + it.baseResp.error.errorComment +
                                            ",logId: " + it.baseResp.logId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Any error emitted by the request is wrapped as Failure, which is the
                        // third outcome kind besides Success and ApiError.
                        OnlineTodayHomeworkViewModel.this.mutableHomework.postValue(new Outcome.Failure(it));
                        String message = it.getMessage();
                        LoggerFactory.getLogger("TodayHomeworkViewModel").info(
                                "fetchListCommentLabels failed,it:" + it + ",errMessage: " + (message == null ? "" : message) + "，cause:" + it.getCause());
                    }
                });
    }

    @NotNull
    public final LiveData<Outcome<List<Model_Study_Room$HomeworkFlowElement>>> getHomework() {
        return this.homework;
    }

    {
        // This instance initializer comes after the field initializer of mutableHomework, and both
        // run in textual order, so the live data already exists here; placed earlier, homework
        // would be null.
        this.homework = this.mutableHomework;
    }

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
