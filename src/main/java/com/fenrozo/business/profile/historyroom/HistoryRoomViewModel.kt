/*
 * Loads the user's teachers and their lectures once over the network and keeps that response in
 * memory, where reservation flags are changed in place. loadHistoryRoomList moves statusLiveData
 * through LOADING to SUCCESS, EMPTY or FAIL, and the inner handler turns any thrown error into
 * FAIL. The reserve and cancel methods edit the stored lectures, then emit through resultEvent
 * which teacher row and course changed, so a list can redraw just those rows. These edits find
 * lectures only after a SUCCESS load has filled myTeachers.
 */
package com.fenrozo.business.profile.historyroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.model.UpdateInfo
import app.util.NetworkUtils
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$MyTeachersReq` as MyTeachersReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$MyTeachersResp` as MyTeachersResp
import com.welsato.h.model_self_learning.proto.`Model_Self_Learning$CombCourseLecture` as CombCourseLecture
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import ehs.rpc.EhsApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryRoomViewModel : ViewModel() {

    private val TAG = "HistoryRoomViewModel"
    val statusLiveData = MutableLiveData<LoadStatus>()
    private val exceptionHandler = ExceptionHandler()
    val resultEvent = SingleLiveEvent<List<UpdateInfo>>()
    /**
     * Set only when a load returns at least one teacher. An EMPTY or failed load leaves the
     * earlier value here, and while it is null every lookup below finds nothing.
     */
    var myTeachers: MyTeachersResp? = null

    enum class LoadStatus {
        LOADING, SUCCESS, EMPTY, FAIL
    }

    /**
     * Collects matching lectures across all teachers, so a course taught by two teachers yields
     * lectures from both. Returns an empty list when nothing is loaded.
     */
    fun lecturesForCourse(courseId: Long): List<CombCourseLecture> {
        val lectures = mutableListOf<CombCourseLecture>()
        myTeachers?.teachers?.let {
            for (teacher in it) {
                lectures.addAll(teacher.lectures.filter {
                    it.lecture.courseInfo.courseId == courseId
                })
            }
        }
        return lectures
    }

    /**
     * Marks one course reserved (1) and another not reserved (0), then emits both changes in a
     * single event, with the reserved course first.
     */
    fun swapReservation(reserveId: Long, cancelId: Long) {
        lecturesForCourse(reserveId).forEach {
            it.reservationStatus = 1
        }
        lecturesForCourse(cancelId).forEach {
            it.reservationStatus = 0
        }

        resultEvent.value = listOf(
            UpdateInfo(indexOfTeacher(reserveId), reserveId),
            UpdateInfo(indexOfTeacher(cancelId), cancelId)
        )
    }

    /**
     * Gives the position of the first teacher holding a lecture of the course, or -1 if none does.
     * For example, with teachers [A, B] and the course only under B, the result is 1. The return
     * inside the lambdas exits this function because forEach is inline.
     */
    fun indexOfTeacher(courseId: Long): Int {
        myTeachers?.teachers?.let {
            it.forEachIndexed { i, teacher ->
                teacher.lectures.forEach {
                    if (it.lecture.courseInfo.courseId == courseId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    fun reserve(reserveId: Long) {
        lecturesForCourse(reserveId).forEach {
            it.reservationStatus = 1
        }

        resultEvent.value = listOf(UpdateInfo(indexOfTeacher(reserveId), reserveId))
    }

    fun cancelReservation(cancelId: Long) {
        lecturesForCourse(cancelId).forEach {
            it.reservationStatus = 0
        }

        resultEvent.value = listOf(UpdateInfo(indexOfTeacher(cancelId), cancelId))
    }

    fun loadHistoryRoomList() {
        // Without a connection it reports FAIL at once, skipping LOADING and the request.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            statusLiveData.postValue(LoadStatus.FAIL)
            return;
        }
        statusLiveData.value = LoadStatus.LOADING
        // The handler in this context catches errors from the request, so a failed call ends in
        // FAIL rather than crashing.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val resp: MyTeachersResp = withContext(Dispatchers.IO) {
                EhsApi.myTeachers(MyTeachersReq())
            }
            if (resp.teachers.isEmpty()) {
                statusLiveData.postValue(LoadStatus.EMPTY)
                Logger.e(TAG, "HistoryRoomViewModel loadHistoryRoomList HistoryRoomLoadStatus.EMPTY")
            } else {
                myTeachers = resp
                statusLiveData.postValue(LoadStatus.SUCCESS)
                Logger.e(TAG, "HistoryRoomViewModel loadHistoryRoomList HistoryRoomLoadStatus.SUCCESS")
            }
        }
    }

    /**
     * Declared as an inner class so it can post to this ViewModel's statusLiveData.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, exception.message, exception)
            statusLiveData.postValue(LoadStatus.FAIL)
            Logger.e(TAG, "HistoryRoomViewModel loadHistoryRoomList HistoryRoomLoadStatus.FAIL")
        }
    }
}
