/*
 * Loads a class homework by id and turns it into page image URLs for the detail screen.
 * loadHomework runs the request on the app's worker scheduler and handles the reply on the main
 * scheduler. It posts an Outcome to mutableResult: ApiError for a non-zero error code, Success
 * otherwise, and Failure when the request throws. result exposes the same data read-only.
 * buildPageUrls is called with the received detail. It sets tutorCorrected and appends one URL per
 * page, preferring a page's manually corrected image.
 */
package com.bytedance.eh.onlineclass.homework;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_homework.proto.Model_Homework$Homework;
import com.welsato.h.model_homework.proto.Model_Homework$HomeworkPage;
import com.welsato.h.model_homework.proto.Model_Homework$ManualCorrectionInfo;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkResp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.outcome.Outcome;
import app.context2.AppConfig;
import tuition.studyroom.rpc.StudyRoomApi;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class OnlineHomeworkDetailViewModel extends ViewModel {
    public final MutableLiveData<Outcome<Model_Study_Room$ClassHomeworkDetail>> mutableResult;
    @NotNull
    public final LiveData<Outcome<Model_Study_Room$ClassHomeworkDetail>> result;
    public int pageCount;
    @NotNull
    public List<String> pageUrls;
    public boolean tutorCorrected;

    @SuppressLint({"CheckResult"})
    public final void loadHomework(long homeworkId) {
        PB_STUDY_ROOM$LoadClassHomeworkReq req = new PB_STUDY_ROOM$LoadClassHomeworkReq();
        req.homeworkId = homeworkId;
        StudyRoomApi.loadClassHomework(req).subscribeOn(AppConfig.INSTANCE.getScheduler()).observeOn(AppConfig.INSTANCE.getMainScheduler()).subscribe(new Consumer<PB_STUDY_ROOM$LoadClassHomeworkResp>() {
            @Override
            public final void accept(PB_STUDY_ROOM$LoadClassHomeworkResp it) {
                PB_Base$BaseError error = it.baseResp.error;
                // A missing error object and error code 0 both count as success.
                if (error != null && error.code != 0) {
                    // Keeps the error code, the message and whatever homework the reply carried.
                    Outcome res = new Outcome.ApiError<>(error.code, error.eMessage, it.homework);
                    // postValue hands the value to the main thread, so observers receive it there
                    // even if the call comes from another thread.
                    OnlineHomeworkDetailViewModel.this.mutableResult.postValue(res);
                } else {
                    Outcome res = new Outcome.Success<>(it.homework);
                    OnlineHomeworkDetailViewModel.this.mutableResult.postValue(res);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Network or parsing exceptions reach this branch instead of the reply handler,
                // and observers see them as Failure.
                Outcome<Model_Study_Room$ClassHomeworkDetail> res = new Outcome.Failure<>(it);
                OnlineHomeworkDetailViewModel.this.mutableResult.postValue(res);
                it.printStackTrace();
            }
        });
    }

    @NotNull
    public final LiveData<Outcome<Model_Study_Room$ClassHomeworkDetail>> getResult() {
        return this.result;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    @NotNull
    public final List<String> getPageUrls() {
        return this.pageUrls;
    }

    public final boolean isTutorCorrected() {
        return this.tutorCorrected;
    }

    public final void buildPageUrls(@NotNull Model_Study_Room$ClassHomeworkDetail homework) {
        int correctStatus = homework.tutorCorrectStatus;
        // Status 0 and 1 mean not corrected, and any other value means corrected. For example,
        // status 2 sets tutorCorrected to true.
        this.tutorCorrected = correctStatus != 0 && correctStatus != 1;

        Model_Homework$Homework content = homework.homework;
        List<Model_Homework$HomeworkPage> pages = content.pages;
        // Capping at both values keeps pages.get(i) in range. For example, sumPages 5 with 3
        // listed pages gives 3, and sumPages 2 with 3 listed pages gives 2, ignoring the third.
        this.pageCount = Math.min(content.sumPages, pages.size());
        int count = this.pageCount;

        for (int i = 0; i < count; ++i) {
            // Prefer the manually corrected image of a page when there is one
            if (this.tutorCorrected) {
                Model_Common$Image image = null;
                Model_Homework$ManualCorrectionInfo mcInfo = pages.get(i).mcInfo;
                if (mcInfo != null && mcInfo.images != null) {
                    image = CollectionsKt.firstOrNull(mcInfo.images);
                }

                String correctedUrl = null;
                if (image != null && image.urlList != null) {
                    correctedUrl = CollectionsKt.firstOrNull(image.urlList);
                }

                // Falls through to the page's own URL when there is no correction info, no image,
                // no URL list, or an empty first URL.
                if (correctedUrl != null && correctedUrl.length() != 0) {
                    this.pageUrls.add(correctedUrl);
                    continue;
                }
            }

            // This URL may be empty; the activity creates no fragment for an empty entry.
            String pageUrl = homework.homework.pages.get(i).pageUrl;
            this.pageUrls.add(pageUrl);
        }

    }

    public OnlineHomeworkDetailViewModel() {
        this.mutableResult = new MutableLiveData<>();
        this.result = this.mutableResult;
        this.pageUrls = new ArrayList<>();
    }
}
