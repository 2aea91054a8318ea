/*
 * Holds study-room state for the UI as LiveData and loads it from StudyRoomApi. Room detail
 * arrives through the onStudyRoomDetailChange callback, which uses findActiveTeacher to pick the
 * teacher to show and then posts the result. Homework flow is fetched on demand and reduced to the
 * most recently updated homework. currentTeacher is carried from one detail callback to the next,
 * so the same teacher stays selected while still active.
 */
package com.bytedance.eh.onlineclass.room

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.AppConfig
import app.service.ServiceLocator as ClaymoreServiceLoader
import online.drariza.trace.LoggerFactory
import app.studyroom.HomeworkFlowInfo
import app.studyroom.StudyRoomInfo
import rpc.core.ServiceException
import tuition.studyroom.rpc.StudyRoomApi
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast
import com.welsato.h.model_study_room.proto.`Model_Study_Room$StudyRoomDetail` as StudyRoomDetail
import com.welsato.h.model_study_room.proto.`Model_Study_Room$StudyRoomUser` as StudyRoomUser
import com.welsato.h.study_room.proto.`PB_STUDY_ROOM$GetStudyRoomReq` as GetStudyRoomReq
import com.welsato.h.study_room.proto.`PB_STUDY_ROOM$ListHomeworkFlowByDateReq` as ListHomeworkFlowByDateReq
import com.fenrozo.commonbusiness.service.onlineclass.IOnStudyRoomDetailChange
import com.belnodex.edu.ei.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnlineClassStudyRoomViewModel : ViewModel(), IOnStudyRoomDetailChange {
    /**
     * Set when a getStudyRoom request starts and cleared in both of its callbacks. While it is
     * true, fetchStudyRoomInfo returns at once, so a call made during a request is dropped even if
     * it passes a different classId.
     */
    private var isRequesting = false
    private var currentTeacher: StudyRoomUser? = null

    val studyRoomDetailLiveData = MutableLiveData<StudyRoomInfo>() // 班群信息
    val homeworkStatusLiveData = MutableLiveData<HomeworkFlowInfo>() // 作业流转信息
    /**
     * Seeded with setValue at construction, so an observer receives 1001 (and 1 for stepLiveData)
     * as soon as it subscribes.
     */
    val subjectLiveData = MutableLiveData<Int>().apply { setValue(1001) }
    val stepLiveData = MutableLiveData<Int>().apply { setValue(1) }

    /**
     * Only entries with status 1 count as active. With no current teacher, the first active entry
     * wins. If an active entry has the current teacher's user id, the passed-in object itself is
     * returned at once. Otherwise the last active entry is returned, or null when detail is null
     * or no entry is active. Example: A(1), B(0), C(1) with a current teacher matching neither
     * gives C; a match with A gives the current teacher.
     */
    fun findActiveTeacher(detail: StudyRoomDetail?, currentTeacher: StudyRoomUser?): StudyRoomUser? {
        var availableTeacher: StudyRoomUser? = null
        detail?.teachers?.forEach { teacher ->
            if (teacher.status == 1) {
                if (currentTeacher == null) {
                    // if currentTeacher is null, find a available teacher
                    return teacher
                }
                // The null check stops an entry without a user from matching a current teacher
                // whose user is also missing.
                if (teacher.user != null && teacher.user?.userId == currentTeacher.user?.userId) {
                    return currentTeacher
                }
                //find a available teacher, loop over, we will find an active teacher that is currentTeacher
                availableTeacher = teacher
            }
        }
        return availableTeacher
    }

    override fun onStudyRoomDetailChange(detail: StudyRoomDetail?, callingstatus: Boolean,
                                         user: StudyRoomUser?, status: Int) {
        LoggerFactory.getLogger(SR_LOG_TAG).info("update StudyRoomDetail")
        // When callingstatus is true, the user passed in replaces the selection outright, even if
        // null. Otherwise the previous teacher is kept only if it is still active in the new
        // detail.
        currentTeacher = if (callingstatus) {
            // 以sdk分发的teacher信息为准
            user
        } else {
            findActiveTeacher(detail, currentTeacher)
        }
        // postValue delivers on the main thread, so this callback may run on any thread.
        studyRoomDetailLiveData.postValue(StudyRoomInfo(detail, status, currentTeacher))
    }

    /**
     * The Disposable from subscribe is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    fun fetchHomeworkFlowInfo() {
        LoggerFactory.getLogger(SR_LOG_TAG).info("fetchHomeworkFlowInfo start")
        StudyRoomApi.listHomeworkFlowByDate(
            ListHomeworkFlowByDateReq().apply {
                listAll = true
                // 后端按照秒区分
                dateSec = System.currentTimeMillis() / 1000
            }
        ).hide()
            .subscribeOn(AppConfig.INSTANCE.scheduler)
            .observeOn(AppConfig.INSTANCE.mainScheduler)
            .subscribe({
                // Only a zero error code updates homeworkStatusLiveData; any other code is only
                // logged, and observers keep the previous value.
                if (it.baseResp.error.code == 0) {
                    val flow = it.flow
                    val homeworks = flow?.homeworks
                    // These defaults are posted when the flow or its homework list is null or
                    // empty: subject 0, status 0, homeworkId -1.
                    var status: Int = 0
                    var subject: Int = 0
                    var homeworkId: Long = -1
                    if (flow != null && homeworks != null) {
                        var lastUpdateTime: Long = -1
                        // Keeps the homework with the largest updateTimeSec. The comparison is
                        // strict, so on a tie the earlier entry stays: times 5, 9, 9 select the
                        // second entry.
                        homeworks.forEach { homework ->
                            homework.update.updateTimeSec.let { updateTime ->
                                if (updateTime > lastUpdateTime) {
                                    status = homework.update.status
                                    subject = homework.subject
                                    homeworkId = homework.homeworkId
                                    lastUpdateTime = updateTime
                                }
                            }
                        }
                    }
                    homeworkStatusLiveData.postValue(HomeworkFlowInfo(subject, status, homeworkId))
                    LoggerFactory.getLogger(SR_LOG_TAG)
                            .info("fetchHomeworkFlowInfo success, logId: ${it.baseResp.logId}")
                } else {
                    var errorInfo = "fetchHomeworkFlowInfo fail, error code: " + it.baseResp.error.code +
                            ",eMessage: " + it.baseResp.error.eMessage +
                            ",errorComment: " + it.baseResp.error.errorComment +
                            ",logId: " + it.baseResp.logId
                    LoggerFactory.getLogger(SR_LOG_TAG).error(errorInfo)
                }
            }, {
                // Thrown errors are only logged, and no LiveData changes.
                LoggerFactory.getLogger(SR_LOG_TAG).info("fetchHomeworkFlowInfo failed, errMessage: ${it.message}")
            })
    }

    @SuppressLint("CheckResult")
    fun fetchStudyRoomInfo(classId: Long) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // The request asks for offset 0 and count 10 for the given classId.
        StudyRoomApi.getStudyRoom(GetStudyRoomReq().apply {
            offset = 0L
            count = 10L
            this.classId = classId
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val code = it.baseResp.error.code
                    LoggerFactory.getLogger(SR_LOG_TAG)
                            .info("getStudyRoomInfo failed, errCode: ${code}")
                    // The flag is reset on both success and error, so the next fetchStudyRoomInfo
                    // call can proceed.
                    isRequesting = false
                    // A response code of 2318 shows the onlineclass_not_support_submit_homework
                    // toast through the IOnlineClassToast implementation from the service locator.
                    if (code == 2318) {
                        ClaymoreServiceLoader.claymoreImpl(IOnlineClassToast::class)
                                .showToast(R.string.onlineclass_not_support_submit_homework)
                    }
                }, {

                    isRequesting = false

                    // Only a ServiceException carries a code; any other throwable gives null here,
                    // so no toast is shown.
                    val code = (it as? ServiceException)?.errorCode

                    if (code == 2318) {
                        ClaymoreServiceLoader.claymoreImpl(IOnlineClassToast::class)
                                .showToast(R.string.onlineclass_not_support_submit_homework)
                    }
                    LoggerFactory.getLogger(SR_LOG_TAG)
                            .info("getStudyRoomInfo failed, errMessage: ${it.message}")
                })
    }

    companion object {
        private const val SR_LOG_TAG = "onlineClassStudyRoomViewModel"
    }
}
