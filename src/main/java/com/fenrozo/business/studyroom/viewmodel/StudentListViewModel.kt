/*
 * Fetches the users of a study room and sends encourage requests, and exposes the results to
 * observers. loadStudyList sets LOADING on the main thread and runs the request on the IO
 * dispatcher. It then sets either SUCCESS followed by the response, or FAIL. A nonzero error code
 * and a thrown exception both end in FAIL. studentNames wraps one list that addName and clearNames
 * change in place and post again. sendEncourage runs wholly on the IO dispatcher and reports back
 * only through toasts and logs.
 */
package com.fenrozo.business.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toast.ToastUtil
import ehs.rpc.EhsApi
import app.tornelor.TorneLorApi
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ScanTorneLorUserReq` as ScanTorneLorUserReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ScanTorneLorUserResp` as ScanTorneLorUserResp
import com.welsato.h.self_learning.proto.`Pb_Self_Learning$SendTorneLorEncourageReq` as SendTorneLorEncourageReq
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import com.belnodex.edu.ei.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudentListViewModel : ViewModel() {
    private val TAG = "StudentListViewModel"

    enum class LoadState {
        LOADING,
        SUCCESS,
        FAIL
    }

    // 加载状态
    val loadState = SingleLiveEvent<LoadState>()

    // 数据结果
    val studyListResult = SingleLiveEvent<ScanTorneLorUserResp>()

    /**
     * Starts as an empty list. addName and clearNames mutate this instance and post the same
     * reference back instead of building a new list.
     */
    var studentNames = MutableLiveData<MutableList<String>>(mutableListOf())

    // 加载学生列表方法
    fun loadStudyList(roomId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            // Set on the main thread before the IO hop, so observers see LOADING before the
            // request starts.
            loadState.value = LoadState.LOADING
            try {
                val scanTorneLorUserReq = withContext(Dispatchers.IO) {
                    val scanTorneLorUserReq = ScanTorneLorUserReq()
                    scanTorneLorUserReq.roomId = roomId
                    EhsApi.scanTorneLorUser(scanTorneLorUserReq)
                }

                // Only code 0 counts as success; any other value, such as 1, leads to FAIL and the
                // response is never published.
                val code = scanTorneLorUserReq.baseResp.error.code
                val logId = scanTorneLorUserReq.baseResp.logId
                Logger.i(TAG, "StudentListViewModel featStudyList code: $code logId: $logId")
                if (code != 0) {
                    loadState.value = LoadState.FAIL
                } else {
                    loadState.value = LoadState.SUCCESS
                    // Set after SUCCESS, so loadState observers hear of success before the data
                    // arrives.
                    studyListResult.value = scanTorneLorUserReq
                }
            } catch (e: Exception) {
                loadState.value = LoadState.FAIL
                Logger.e(TAG, "StudentListViewModel featStudyList e: $e")
            }
        }
    }

    fun addName(name: String) {
        val list = studentNames.value
        // If the value is null the add is skipped, but null is still posted.
        list?.add(name)
        // postValue hands the update to the main thread, so this may be called from a background
        // thread.
        studentNames.postValue(list)
    }

    fun clearNames() {
        val list = studentNames.value
        if (list != null) {
            list.clear()
            studentNames.postValue(list)
        }
    }

    fun sendEncourage(userId: Long, roomId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val sendTorneLorEncourageReq = SendTorneLorEncourageReq()
                sendTorneLorEncourageReq.toUserId = userId
                sendTorneLorEncourageReq.roomId = roomId
                val response = TorneLorApi.sendEncourage(sendTorneLorEncourageReq)
                // Only status 1 and status 4 show a toast; every other status produces no visible
                // output.
                when (response.status) {
                    2 -> {

                    }
                    3 -> {

                    }
                    1 -> {
                        ToastUtil.showShortRes(R.string.studyroom_encourage_success)
                    }
                    4 -> {
                        ToastUtil.showShortRes(R.string.studyroom_encourage_failed_version)
                    }
                }
            } catch (e: Exception) {
                // Any exception from building or sending the request is only logged, and no toast
                // is shown.
                Logger.e(TAG, "StudentListViewModel featStudyList e: $e")
            }
        }
    }
}
