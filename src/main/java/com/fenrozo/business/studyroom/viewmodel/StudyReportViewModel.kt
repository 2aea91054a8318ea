/*
 * Builds a study report for a room session by running two backend calls in parallel and merging
 * their results. loadReport refuses to re-enter while Loading, then starts getLearningData and
 * checkEvaluationStatus concurrently on the IO dispatcher and awaits both. publishResult then
 * posts either Failed, or the evaluation state, the report content and Success. Both helpers turn
 * errors into null or EvaluateState.Error rather than throwing, so both awaits return normally.
 * reportHasFeedback sets the evaluation status to DONE once the server accepts the report, then
 * runs the caller's callback.
 */
package com.fenrozo.business.studyroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.studyroom.report.StudyReportContent
import app.state.EvaluateState
import app.state.LoadState
import app.toast.ToastUtil
import ehs.rpc.EhsApi
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$CheckFeedbackReq` as CheckFeedbackReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorStudentStatisticReq` as GetTorneLorStudentStatisticReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ReportFeedbackReq` as ReportFeedbackReq
import com.belnodex.edu.ei.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StudyReportViewModel : ViewModel() {
    private val _evaluationStatus = MutableLiveData<EvaluateState>()
    val evaluationStatusLive : LiveData<EvaluateState> = _evaluationStatus
    private val _reportData = MutableLiveData<StudyReportContent>()
    /**
     * Typed as MutableLiveData, so outside code can set it directly, unlike evaluationStatusLive.
     */
    val reportDataLive : MutableLiveData<StudyReportContent> = _reportData
    var submitted = false // 是否已经提交过感受

    private val _loadState = MutableLiveData<LoadState>(LoadState.Init)
    val loadStateLive : LiveData<LoadState> = _loadState

    fun loadReport(roomId: Long, lectureId: Long, startTimeStamp: Long) {
        // Reopens only after publishResult posts Failed or Success; a repeat call made while a
        // load is running returns here.
        if (_loadState.value == LoadState.Loading) return
        // setValue must run on the main thread, so loadReport has to be called from it.
        _loadState.value = LoadState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // Both requests run at once, so the total wait is the longer of the two calls rather
            // than their sum.
            val learningDataResult = async {
                getLearningData(roomId = roomId, startStamp = startTimeStamp)
            }

            val evaluateStateResult = async {
                checkEvaluationStatus(lectureId = lectureId)
            }

            val studyReportContent = learningDataResult.await()
            val evaluateState = evaluateStateResult.await()

            publishResult(evaluateState, studyReportContent)
        }
    }

    private fun publishResult(evaluateState: EvaluateState, studyReportContent: StudyReportContent?) {
        // A failure in either call fails the whole load. For example, content that loaded fine
        // alongside an Error state posts only Failed, and neither data holder is updated.
        if (evaluateState == EvaluateState.Error ||
            studyReportContent == null
        ) {
            _loadState.postValue(LoadState.Failed)
        } else {
            _evaluationStatus.postValue(evaluateState)
            _reportData.postValue(studyReportContent)
            _loadState.postValue(LoadState.Success)
        }
    }

    /**
     * 获取学习数据
     * @param roomId 教室
     * @param startStamp  上课时间戳
     */
    private fun getLearningData(roomId: Long, startStamp: Long): StudyReportContent? {
        return try {
            val req = GetTorneLorStudentStatisticReq()
            req.roomId = roomId
            // Converts milliseconds to whole seconds by integer division, e.g. 90500 becomes 90.
            req.studyTime = startStamp / 1000
            val rsp = EhsApi.getTorneLorStudentStatistic(req)
            if (rsp.baseResp.error.code == 0) {
                // Both counts start at 0, so an item type missing from the response leaves its
                // count at 0.
                StudyReportContent(0L, 0L, rsp.label).apply {
                    // Items of any other type are ignored, and a repeated type overwrites the
                    // earlier value.
                    rsp.items.forEach { item ->
                        when (item.type) {
                            2 -> teacherLikeCount = item.value.value
                            3 -> classmateEncourageCount = item.value.value
                            else -> {}
                        }
                    }
                }
            } else null
        } catch (throwable: Throwable) {
            // Catches Throwable, not only exceptions, and maps it to null so that publishResult
            // reports Failed.
            Logger.e("StudyReportViewModel", "getLearningData err: $throwable")
            null
        }
    }

    /**
     * 检查是否已经提交过评价
     */
    private fun checkEvaluationStatus(lectureId: Long): EvaluateState {
        return try {
            val req = CheckFeedbackReq()
            req.lectureId = lectureId
            val rsp = EhsApi.checkFeedback(req)
            if (rsp.baseResp.error.code == 0) {
                // When the call succeeds, true from the server becomes DONE and false becomes
                // UnEvaluate.
                if (rsp.result) {
                    EvaluateState.DONE
                } else EvaluateState.UnEvaluate
            } else EvaluateState.Error
        } catch (throwable: Throwable) {
            Logger.e("StudyReportViewModel", "checkTeacherEvaluationStatus err: $throwable")
            // Any throwable becomes Error, which also makes publishResult report Failed.
            EvaluateState.Error
        }
    }

    //上传学生情况
    fun reportHasFeedback(lectureId: Long, reportCallBack: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val req = ReportFeedbackReq()
                req.lectureId = lectureId
                val rsp = EhsApi.reportFeedback(req)
                // On a nonzero code nothing is posted, no toast appears and the callback is not
                // invoked.
                if (rsp.baseResp.error.code == 0) {
                    _evaluationStatus.postValue(EvaluateState.DONE)
                    ToastUtil.showShortRes(R.string.studyroom_feelgood_submit_success)
                    // The callback runs on the IO dispatcher, not on the main thread.
                    reportCallBack()
                }
            } catch (throwable: Throwable) {
                // The throwable is passed as a separate argument as well as placed in the message.
                Logger.e("StudyReportViewModel", "reportHasFeedBack: " + throwable, throwable)
            }
        }
    }

    companion object
}
