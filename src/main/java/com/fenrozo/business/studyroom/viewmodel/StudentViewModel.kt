/*
 * Holds the UI state for one student's seat in a study room as LiveData, and loads that seat's
 * avatar, learning start time and tuition status over RPC. bindSeat is the main entry point: when
 * it receives a new non-empty uid, it clears the avatar and starts up to three coroutines in
 * viewModelScope. Each coroutine runs its request on Dispatchers.IO and writes the result back to
 * LiveData on Main. The learning-time result sets learningTimeStamp and starts a once-per-second
 * timer that publishes elapsed seconds to learningDuration. clearAll resets the flags, forgets the
 * seat and cancels the avatar and learning-time requests.
 */
package com.fenrozo.business.studyroom.viewmodel

import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetRoomOnlineUserReq` as GetRoomOnlineUserReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorBeginTimesReq` as GetTorneLorBeginTimesReq
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$MGetTuitionRoomUserReq` as MGetTuitionRoomUserReq
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$TuitionRoomUserDataRequirement` as TuitionRoomUserDataRequirement
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$UserStatusRequirement` as UserStatusRequirement
import ehs.rpc.EhsApi
import app.tuition.room.TuitionRoomApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class StudentViewModel : ViewModel() {

    /**
     * Only bindSeat sets this, and it may set an empty string. clearSeatUid nulls it. bindSeat
     * compares incoming uids against it to detect a seat change, and enterPrivateChatting uses it
     * to recognise the student's own seat.
     */
    var currentSeatUid: String? = null
        private set

    private var learningTimeJob: Job? = null
    private var userInfoJob: Job? = null
    /**
     * Start of learning in seconds, because the timer subtracts it from currentTimeMillis / 1000.
     * For example, a now of 1000060 s and a stamp of 1000000 give a learningDuration of 60.
     */
    var learningTimeStamp: Long = 0
    /**
     * cancelJobs does not touch this job, so the timer keeps ticking until viewModelScope itself
     * is cancelled.
     */
    private var timerJob: Job? = null

    /**
     * 是否已经绑定到座位
     */
    val seatBound = MutableLiveData(false)

    /**
     * 面板是否显示
     */
    val panelVisible = MutableLiveData(true)

    /**
     * 是否允许说话
     */
    val speakingEnabled = MutableLiveData(false)

    /**
     * 是否正在私聊
     */
    val isPrivateChatting = MutableLiveData(false)

    val stage = MutableLiveData(Stage2.LEARN)

    val avatarUri = MutableLiveData("")

    val videoView = MutableLiveData<TextureView?>(null)

    //是否显示作业空间
    val homeworkVisible = MutableLiveData<Boolean>()

    val learningDuration = MutableLiveData(0L)

    /**
     * Installed on the timer coroutine so that an uncaught exception from the loop is logged
     * instead of being rethrown.
     */
    private var exceptionHandler: CoroutineExceptionHandler = TimerExceptionHandler()

    class TimerExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(
                "StudentViewModel",
                "timerException: $exception"
            )

        }
    }


    /**
     * LiveData.value must be set on the main thread, so callers must be on Main. stage, videoView
     * and learningDuration keep their current values.
     */
    fun resetState() {
        //清理状态不包括视频流view，下麦不重置视频流视图
        panelVisible.value = true
        speakingEnabled.value = false
        isPrivateChatting.value = false
        avatarUri.value = ""
        seatBound.value = false
        homeworkVisible.value = false
    }


    fun clearSeatUid() {
        this.currentSeatUid = null
    }

    fun startTimer() {
        // A running timer is reused. When loadLearningTime calls this again after a seat change,
        // the existing loop simply reads the new learningTimeStamp on its next tick.
        if (timerJob != null && timerJob!!.isActive) {
            return
        }
        timerJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            while (isActive) {
                delay(1000)
                // The loop runs on IO, but it switches to Main here because setting a LiveData
                // value off the main thread throws.
                withContext(Dispatchers.Main) {
                    Logger.d(
                        "StudentViewModel", "currenttime: ${System.currentTimeMillis()}" +
                                "  learningTimeStamp: ${learningTimeStamp} "
                    )

                    learningDuration.value = System.currentTimeMillis() / 1000 - learningTimeStamp
                }
            }
        }
    }

    fun clearAll() {
        // Resets state first, then forgets the seat, then cancels the avatar and learning-time
        // requests.
        resetState()
        clearSeatUid()
        cancelJobs()
    }

    fun showAnswer() {
        stage.value = Stage2.ANSWER
    }

    fun showLearn() {
        stage.value = Stage2.LEARN
    }

    fun showLeave() {
        stage.value = Stage2.LEAVE
    }


    fun enableSpeaking() {
        speakingEnabled.value = true
    }

    fun disableSpeaking() {
        speakingEnabled.value = false
    }

    fun enterPrivateChatting(uid: String) {
        Logger.i("StudentViewModel", "enterPrivateChatting uid: $uid self : $currentSeatUid")
        // 只有自己才切换私聊状态
        if (this.isCurrentSeat(uid)) {
            this.isPrivateChatting.value = true
        }
    }

    fun leavePrivateChatting(uid: String) {
        // 对所有人结束私聊状态
        this.isPrivateChatting.value = false
    }


    /**
     * 加载人头像
     */
    private fun loadAvatarByUid(uid: String) {
        // A non-numeric uid or "0" maps to 0, and no request is sent.
        val requestUid = uid.toLongOrNull() ?: 0
        if (requestUid == 0L) {
            return
        }

        // An avatar that is already loaded is kept. bindSeat empties avatarUri before calling this
        // so that a new seat triggers a reload.
        if (!avatarUri.value.isNullOrEmpty()) {
            return
        }

        // While an earlier avatar request is still active, this call starts nothing. In this
        // branch the cancel affects only a job that has already finished, or none at all.
        if (userInfoJob == null || !userInfoJob!!.isActive) {
            cancelUserInfoJob()

            userInfoJob = viewModelScope.launch(Dispatchers.Main) {
                // supervisorScope keeps a failing async child from cancelling the scope. The
                // failure resurfaces at await and is caught below.
                supervisorScope {
                    try {
                        val req = GetRoomOnlineUserReq()
                        req.userIds = listOf(requestUid)
                        val rsp = async(Dispatchers.IO) {
                            EhsApi.getRoomOnlineUser(req)
                        }.await()

                        // Only the first returned user is used. An empty list leaves avatarUri as
                        // it was.
                        val userInfo = rsp.userList.firstOrNull()

                        userInfo?.let {
                            avatarUri.value = it.icon.uri
                        }

                    } catch (e: Exception) {
                        Logger.e(
                            "StudentViewModel",
                            "StudentVideoContainer featUserInfoByUid exception: exception:$e"
                        )
                    }
                }
            }
        }
    }

    private fun isCurrentSeat(uid: String): Boolean {
        return currentSeatUid == uid
    }

    fun cancelJobs() {
        cancelLearningTimeJob()
        cancelUserInfoJob()
    }

    fun cancelLearningTimeJob() {
        learningTimeJob?.cancel()
    }

    fun cancelUserInfoJob() {
        userInfoJob?.cancel()
    }

    fun bindVideoView(videoView: TextureView) {
        this.seatBound.value = true
        this.videoView.value = videoView
    }


    /**
     * 学生上麦后绑定座位UID
     */
    fun bindSeat(seatUid: String, stu: String, roomId: String) {
        Logger.i("StudentViewModel", "bindStudentSeatUid stu:$stu seatUid: $seatUid")
        // Evaluated before currentSeatUid is overwritten. Binding the same uid again therefore
        // skips all three loads.
        val seatChanged = currentSeatUid != seatUid

        if (seatChanged && seatUid.isNotEmpty()) {
            avatarUri.value = ""
            loadAvatarByUid(seatUid)
            loadLearningTime(seatUid, roomId)
            loadTuitionStatus(seatUid, roomId)
        }
        // Stored even when seatUid is empty.
        currentSeatUid = seatUid

        // An empty uid does not set seatBound back to false. It only skips setting it to true.
        if (seatUid.isNotEmpty()) {
            seatBound.value = true
        }
    }


    private fun loadLearningTime(uid: String, roomId: String) {
        val uidLong = uid.toLongOrNull() ?: 0

        val roomIdLong = roomId.toLongOrNull() ?: 0
        // Both ids must parse to non-zero values. Otherwise nothing is loaded and any previous
        // learningTimeJob keeps running.
        if (uidLong == 0L || roomIdLong == 0L) {
            return
        }
        // Cancelling first means only the latest seat's response writes learningTimeStamp.
        cancelLearningTimeJob()
        learningTimeJob = viewModelScope.launch(Dispatchers.Main) {
            supervisorScope {
                try {
                    val req = GetTorneLorBeginTimesReq()
                    req.userIds = listOf(uidLong)
                    req.roomId = roomIdLong
                    val rsp = async(Dispatchers.IO) {
                        EhsApi.getTorneLorBeginTimes(req)
                    }.await()

                    val learningInfo = rsp.torneLorBeginTimes.firstOrNull()

                    learningInfo?.let {
                        // A seatingTime of 0 means there is no seating time, so enterRoomTime is
                        // used instead. For example, seatingTime 0 with enterRoomTime 500 gives a
                        // stamp of 500.
                        val timeForLearningTime = if (it.seatingTime == 0L) {
                            it.enterRoomTime
                        } else {
                            it.seatingTime
                        }

                        learningTimeStamp = timeForLearningTime
                        // Starts the timer only after a successful response. A failure or an empty
                        // list leaves the timer state unchanged.
                        startTimer()

                        Logger.i(
                            "StudentViewModel",
                            " featUserLearningTime uid: $uid " + " , learningTimeStamp: $learningTimeStamp"
                        )
                    }

                } catch (e: Exception) {
                    Logger.e(
                        "StudentViewModel",
                        "StudentVideoContainer featUserLearningTime exception: exception:$e"
                    )
                }
            }
        }
    }


    fun setPanelVisible(visible: Boolean, roomId: String) {
        this.panelVisible.value = visible

        // Hiding the panel refreshes the avatar and tuition status for the current seat. The
        // avatar load is still skipped if avatarUri is already set.
        if (!visible) {
            // 加载数据
            currentSeatUid?.let {
                loadAvatarByUid(it)
            }
            currentSeatUid?.let {
                loadTuitionStatus(it, roomId)
            }
        }
    }


    private fun loadTuitionStatus(uid: String, roomId: String) {

        // No Job is kept for this coroutine, so cancelJobs cannot stop it. Repeated calls each
        // send their own request.
        viewModelScope.launch(Dispatchers.Main) {
            supervisorScope {
                try {
                    val req = MGetTuitionRoomUserReq()
                    // Unlike the other loaders, an unparseable roomId or uid is not rejected. It
                    // is sent as 0.
                    req.roomId = roomId.toLongOrNull() ?: 0

                    val ls: Array<Long> = arrayOf(uid.toLongOrNull() ?: 0L)
                    req.userIds = ls.asList()
                    val requirement = TuitionRoomUserDataRequirement()
                    val userStatusRequirement = UserStatusRequirement()
                    userStatusRequirement.need = true
                    requirement.userStatus = userStatusRequirement
                    req.requirement = requirement
                    val rsp = async(Dispatchers.IO) {
                        TuitionRoomApi.mgetTuitionRoomUser(req)
                    }.await()
                    var currentStatus = 0
                    val logId = rsp.baseResp.logId
                    val size = rsp.userList.size
                    var checkHomeworkVisible = false
                    // With an empty user list, homeworkVisible keeps its previous value. Otherwise
                    // a status of 2 sets it true and any other status sets it false.
                    if (size > 0) {
                        currentStatus = rsp.userList[0].userStatus.currentStatus
                        // 状态为 2 时显示作业空间
                        checkHomeworkVisible = currentStatus == 2
                        homeworkVisible.value = checkHomeworkVisible
                    }

                    Logger.i(
                        "StudentViewModel",
                        "StudentViewModel featTuitionRoomUserInfo size:$size currentStatus:$currentStatus checkHomeworkVisible: ${checkHomeworkVisible} logId: $logId"
                    )


                } catch (e: Exception) {
                    Logger.e("StudentViewModel", "StudentViewModel featTuitionRoomUserInfo e: $e")

                }
            }
        }
    }


    /**
     * The current stage starts as LEARN and changes only through showLearn, showAnswer and
     * showLeave.
     */
    enum class Stage2 {
        LEARN, ANSWER, LEAVE
    }

    companion object

}
