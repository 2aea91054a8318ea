/*
 * Runs the study room page: it turns RoomEvent inputs into RoomAction effects and copies of
 * RoomState, and makes network calls for the roster, user status, study and seating time,
 * bulletins, question photos and ballots on viewModelScope. joinRoom collects room-token results
 * into state and emits EnterRoom. A ShowMicPrompt event starts the timers, which report seating
 * time once and post the elapsed study time every second into studyTime; recordStudyTime later
 * sends the latest value. Question photos go through uploadFile and then submitQuestionImage, both
 * turning callbacks into suspend calls. Most requests take the room id from roomInfo, parsed to
 * Long, or 0 when it is missing.
 */
package com.fenrozo.business.studyroom.viewmodel

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.base.network.await
import app.toast.ToastUtil
import app.studyroom.state.GuideStep as PermissionStep
import app.studyroom.state.RoomAction
import app.studyroom.state.RoomEvent
import app.studyroom.state.RoomMode
import app.studyroom.state.RoomState
import app.studyroom.state.TuitionRoomInfo
import app.core.business.studyroom.room.RoomAccount
import app.classroom.config.TuitionRoomManager
import k.c0.a.s.track.RoomTracker
import app.classroom.status.question.QuestionImageUploader
import app.classroom.status.question.UploadCallback2 as UploadCallback
import app.assistant.VoiceAssistant
import app.tuition.message.StatusChangeMessage
import app.infra.online.api.model.event.StudyStatus
import app.service.locator.ServiceLocator
import com.edu.classroom.rx.RxUtils
import ehs.rpc.EhsApi
import app.tuition.room.TuitionRoomApi
import com.bytedance.common.utility.Logger
import com.welsato.h.comm_base.proto.`PB_Base$BaseReq` as BaseReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ScanTorneLorUserReq` as ScanTorneLorUserReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$RecordStudyTimeReq` as RecordStudyTimeReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$PushMsgReq` as PushMsgReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$RecordSeatingTimeReq` as RecordSeatingTimeReq
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoomUser` as TuitionRoomUser
import com.welsato.h.self_learning.proto.`Pb_Self_Learning$SetTorneLorRoomUserStatusReq` as SetTorneLorRoomUserStatusReq
import com.welsato.h.self_learning.proto.`Pb_Self_Learning$GetTuitionRoomBulletinReq` as GetTuitionRoomBulletinReq
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.mvi.BaseViewModel
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import java.util.concurrent.atomic.AtomicInteger

class RoomViewModel : BaseViewModel<RoomState, RoomEvent, RoomAction>() {
    var roomId: Long = 0

    /**
     * Stages of entering a room; enterState starts at ROOM_ENTER_INIT, and no method in this class
     * moves it forward.
     */
    enum class RoomEnterState {
        ROOM_ENTER_INIT, //初始
        ROOM_ENTER_IN_PROGRESS, //进入中
        ROOM_ENTER_COMPLETED //进入完成
    }

    /**
     * On success tosKey holds the uploaded file's key; on failure it is an empty string and
     * isSuccess is false.
     */
    data class UploadResult(val isSuccess: Boolean, val tosKey: String)

    var enterState = RoomEnterState.ROOM_ENTER_INIT

    var roomInfo = TuitionRoomInfo()
    var roomName: String = ""
    var bulletinText: String = ""

    // What the room page shows: the teacher (set when the room is entered), its title, whether the
    // user sits on a seat (startLearning seats them), the photo-search flag and the last mic state
    // the page read from its bottom bar.
    var teacherName: String = ""
    var teacherAvatar: String = ""
    var searching: Boolean = false
    var micState: Int = 0
    val roomTitle: MutableLiveData<String> = MutableLiveData()
    val isOnSeat: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read once when the ViewModel is built; loadStudents matches roster entries against this id
     * or against the RoomAccount id.
     */
    var userId = ServiceLocator.getService(ILoginService::class.java).userId
        private set
    var currentUser: TuitionRoomUser? = null
    var pendingQuestion: RoomTracker? = null
    /**
     * Stays -1 until recordStudyStartTime runs; it uses elapsedRealtime milliseconds, which keep
     * counting through device sleep and are not affected by wall-clock changes.
     */
    var studyStartTime = -1L
        private set

    /**
     * Holds -1 until the first tick of the startTimers loop, then the milliseconds since that loop
     * began; it is posted from an IO thread.
     */
    var studyTime = MutableLiveData<Long>(-1L)
        private set
    /**
     * startTimers sets this to true, and ShowMicPrompt checks it so a second prompt does not start
     * a second pair of timers; this class never sets it back to false.
     */
    var submitting: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    var seatingTime: MutableLiveData<Long> = MutableLiveData(0L)
        private set
    var bulletinMessage: MutableLiveData<String> = MutableLiveData("")
        private set
    var events: MutableLiveData<StatusChangeMessage> = MutableLiveData()
        private set
    var isTimerRunning: Boolean = false
    var isActive: Boolean = false
    var releaseRoomOnExit: Boolean = false
    val studentCount: MutableLiveData<Int> = MutableLiveData()
    val praiseCount: MutableLiveData<Int> = MutableLiveData()
    val students = mutableListOf<TuitionRoomUser>()
    val alertType: MutableLiveData<Int> = MutableLiveData()
    /**
     * The mutable value stays private and is exposed read-only through handRaiseCountLive; the
     * AtomicInteger keeps concurrent adjustments from losing counts.
     */
    private val handRaiseCount: MutableLiveData<Int> = MutableLiveData<Int>(0)
    private val handRaiseCounter = AtomicInteger(0)
    val handRaiseCountLive: LiveData<Int> = handRaiseCount

    /**
     * Only logs the failure, so a failed IO launch that uses it (runAfterDelay, recordStudyTime,
     * startTimers) does not crash the app.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.e("RoomViewModel", "timerException: $exception")
    }

    /**
     * Waits 60 seconds and then runs the action on an IO thread, unless viewModelScope is
     * cancelled first; because of that thread, the action can only update LiveData through
     * postValue.
     */
    fun runAfterDelay(action: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val time = 60 * 1000L
            delay(time)
            action()
        }
    }

    /**
     * Asks the solution service to post its guide resource and starts VoiceAssistant with the
     * application context; onCleared releases it again.
     */
    init {
        ServiceLocator.getService(ISolutionService::class.java).postPadGuideResource()
        VoiceAssistant.init(BaseApplication.instance)
        CoroutineExceptionHandler { context, exception ->
            Logger.e("RoomViewModel", "MainActivityViewModel reportFeedback Error occur!, context: $context", exception)
            ToastUtil.showShort(BaseApplication.instance.getString(R.string.studyroom_feelgood_submit_error))
        }
    }

    override fun createInitialState(): RoomState = RoomState()

    override fun handleEvent(event: RoomEvent) {
        when (event) {
            is RoomEvent.RequestMicPermissionEvent -> {
                when (event.step) {
                    // Each guide step maps to exactly one dialog action; any other step is
                    // ignored.
                    PermissionStep.SHOW -> sendEffect { RoomAction.MicPermissionDialogShow.instance }
                    PermissionStep.NEXT -> sendEffect { RoomAction.MicPermissionDialogNext.instance }
                    PermissionStep.CONFIRM -> sendEffect { RoomAction.MicPermissionConfirmed.instance }
                    else -> {}
                }
            }

            is RoomEvent.DismissPermission -> {
                // Clears the release flag before asking the page to clear its room state.
                releaseRoomOnExit = false
                sendEffect { RoomAction.ClearRoomState.instance }
            }

            is RoomEvent.ShowMicPrompt -> {
                // Returns early once startTimers has already set submitting, so the timers and the
                // prompt action happen only once.
                if (submitting.value == true) {
                    return
                }
                startStudyTimers()
                sendEffect { RoomAction.PromptRoomState.instance }
            }

            is RoomEvent.CancelMicPermission -> {
                sendEffect { RoomAction.CloseRoomState.instance }
            }

            is RoomEvent.SwitchRoomModeEvent -> {
                // State changes only when the mode really differs. The leave effect is sent only
                // when the current mode is known, the target is not LEAVE and connectType is 1:
                // LEARN to ANSWER with connectType 1 sends LeaveRoomState and then stores ANSWER,
                // while UNKNOWN to LEARN just stores LEARN.
                val toMode = toRoomMode(event.mode)
                if (getState().roomMode != toMode) {
                    if (getState().roomMode != RoomMode.UNKNOWN) {
                        if (toMode != RoomMode.LEAVE && isLearningMode()) {
                            sendEffect { RoomAction.LeaveRoomState.instance }
                        }
                    }
                    // The positional copy keeps the enter, exit and learning statuses and replaces
                    // only the mode.
                    setState { copy(roomEnterStatus, roomExitStatus, startLearningStatus, toRoomMode(event.mode)) }
                }
            }

            is RoomEvent.VoteConfirmEvent -> {
                // A negative position only logs the click and submits no ballot.
                if (event.position < 0) {
                    sendEffect { RoomAction.LogVoteClick(event.ballotId, event.optCount, event.position) }
                } else {
                    submitBallot(event.ballotId, event.optCount, event.position)
                }
            }

            else -> {}
        }
    }

    fun changeHomeworkCheckStatus(isCheckCompleted: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Status 2 marks the homework check as completed and 1 as not completed; failures
                // are only logged.
                val status = if (isCheckCompleted) 2 else 1
                val resp = TuitionRoomApi.setRoomUserStatus(
                    SetTorneLorRoomUserStatusReq().apply {
                        roomId = roomInfo.roomId?.toLongOrNull() ?: 0L
                        newStatus = status
                    })
                Logger.i("RoomViewModel",
                    "RoomViewModel changeUserHomeworkCheckStatus success logId: ${resp.baseResp.logId}")
            } catch (e: Exception) {
                Logger.e("RoomViewModel", "RoomViewModel changeUserHomeworkCheckStatus fail e:$e")
            }
        }
    }

    /**
     * The request runs on IO, but students and the LiveData are changed back on Main. The list is
     * replaced whatever the error code is, while the count and praise number change only when the
     * code is 0. The praise number is how many of the user's medals have getToday set. Example:
     * code 0 with total 12 sets studentCount to 12, and a non-zero code or an exception sets it to
     * 1.
     */
    fun loadStudents(lectureId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val resp = withContext(Dispatchers.IO) {
                    EhsApi.scanTorneLorUser(ScanTorneLorUserReq().apply {
                        roomId = lectureId
                    })
                }
                val code = resp.baseResp.error.code
                val logId = resp.baseResp.logId
                students.clear()
                students.addAll(resp.userList)
                if (code == 0) {
                    studentCount.value = resp.total.toInt()
                    resp.userList.firstOrNull { user ->
                        user.userId == userId || user.userId == RoomAccount.userIdString().toLongOrNull()
                    }?.let { user ->
                        currentUser = user
                        praiseCount.value = user.studentMedalElems.count { it.getToday }
                    }
                } else {
                    studentCount.value = 1
                }
                Logger.i("RoomViewModel",
                    "featStudentCount code: $code logId: $logId size: ${resp.userList.size} praiseCount: ${praiseCount.value}")
            } catch (e: Exception) {
                studentCount.value = 1
                students.clear()
                Logger.e("RoomViewModel", "featStudentCount e: $e")
            }
        }
    }

    fun recordStudyStartTime() {
        studyStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Sends nothing while studyTime is null. Milliseconds become whole seconds by integer
     * division, so 61_500 is sent as 61; the starting value of -1 becomes 0.
     */
    fun recordStudyTime() {
        studyTime.value?.let { time ->
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                EhsApi.recordStudyTime(RecordStudyTimeReq().apply {
                    studyTime = time / 1000
                    roomId = roomInfo.roomId?.toLongOrNull() ?: 0L
                })
                Logger.i("RoomViewModel",
                    "RoomViewModel  startStudentTimer recordStudyTime: $time")
            }
        }
    }

    fun startStudyTimers() {
        startTimers()
    }

    /**
     * Always sends pushType 1 for the lecture; a failure is logged without its exception.
     */
    fun pushMessageToTeacher(lectureId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = EhsApi.pushMsg(PushMsgReq().apply {
                    this.lectureId = lectureId
                    pushType = 1
                })
                Logger.i("RoomViewModel",
                    "RoomViewModel pushMessage2Teacher success logId: ${resp.baseResp.logId}")
            } catch (e: Exception) {
                Logger.e("RoomViewModel", "RoomViewModel pushMessage2Teacher fail")
            }
        }
    }

    /**
     * Writes lastStartTime in the companion, so it is shared by every instance. submitting is
     * posted so this method can run off the main thread.
     */
    fun startTimers() {
        lastStartTime = SystemClock.elapsedRealtime()
        submitting.postValue(true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            //上报座位时长
            val resp = EhsApi.recordSeatingTime(RecordSeatingTimeReq().apply {
                roomId = roomInfo.roomId?.toLongOrNull() ?: 0L
            })
            Logger.i("RoomViewModel",
                "RoomViewModel  startStudentTimer success seatingTime: ${resp.seatingTime} logId: ${resp.baseResp.logId}")
        }

        val lectureStartTime = SystemClock.elapsedRealtime()
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // this.isActive here is the coroutine's own flag, not the isActive field, so the loop
            // stops only when viewModelScope is cancelled. Example: after three ticks studyTime is
            // about 3000.
            while (this.isActive) {
                delay(1_000)
                val elapsed = SystemClock.elapsedRealtime() - lectureStartTime
                studyTime.postValue(elapsed)
            }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher and suspends in await. A null or empty bulletin
     * passes "" to the callback; on an exception the callback is not called at all.
     */
    fun getLatestBulletinMessageFromTeacher(lectureId: Long, addBulletinMsgToMsgList: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val rpcResult =
                    TuitionRoomApi.getTuitionRoomBulletin(GetTuitionRoomBulletinReq().apply {
                        this.baseReq = BaseReq()
                        this.roomId = lectureId
                    }).await()
                val bulletin = rpcResult.response?.content
                addBulletinMsgToMsgList(if (bulletin != null && bulletin.isNotEmpty()) bulletin else "")
                Logger.i("RoomViewModel",
                    "RoomViewModel getLatestBulletinMessageFromTeacher success logId: ${rpcResult.response?.baseResp?.logId}")
            } catch (e: Exception) {
                Logger.e("RoomViewModel", "RoomViewModel getLatestBulletinMessageFromTeacher fail")
            }
        }
    }

    /**
     * Stores roomId first, then applies each emitted room result: it updates the enter status in
     * state and sends EnterRoom, for as long as the flow keeps emitting and the scope is alive.
     */
    fun joinRoom(roomId: Long, classId: Long, invitedToken: String) {
        this.roomId = roomId
        viewModelScope.launch(Dispatchers.Main) {
            val result = TuitionRoomManager.fetchRoomToken(roomId, classId, invitedToken)
            result.collect { roomResult ->
                setState { copy(roomResult, roomExitStatus, startLearningStatus, roomMode) }
                sendEffect { RoomAction.EnterRoom(roomResult) }
            }
        }
    }

    /**
     * Submits only after a successful upload, using the returned key; a failed upload returns
     * false without any submit call.
     */
    suspend fun uploadAndSubmit(filePath: String, question: RoomTracker): Boolean {
        Logger.i("RoomViewModel", "submitQuestion filePath:${filePath}")
        val uploadResult = uploadFile(filePath)
        return uploadResult.isSuccess.takeIf { it }?.let {
            submitQuestionImage(roomInfo.roomId, uploadResult.tosKey, question)
        } ?: false
    }

    /**
     * Suspends until the uploader calls back; each callback resumes once, with either the key or a
     * failed result.
     */
    suspend fun uploadFile(filePath: String): UploadResult =
        suspendCancellableCoroutine { continuation ->
            QuestionImageUploader.INSTANCE.uploadFile(filePath, object : UploadCallback {
                override fun onSuccess(tosKey: String) {
                    Logger.i("RoomViewModel", "submitQuestion uploadSuccess roomId: ${roomInfo.roomId}")
                    continuation.resume(UploadResult(true, tosKey))
                }

                override fun onFailed() {
                    continuation.resume(UploadResult(false, ""))
                }
            })
        }

    /**
     * Does nothing when there is no room control ViewModel or ballot manager; it submits the
     * single chosen position, and on success sends the result before the click log.
     */
    fun submitBallot(ballotId: String, optCount: Int, position: Int) {
        TuitionRoomManager.roomControlViewModel?.ballotManager?.let { controller ->
            controller.submitBallot(ballotId, listOf(position),
                {
                    sendEffect { RoomAction.VoteResult(true) }
                    sendEffect { RoomAction.LogVoteClick(ballotId, optCount, position) }
                },
                {
                    sendEffect { RoomAction.VoteResult(false) }
                }
            )
        }
    }

    /**
     * A null roomId is sent as "". Success requires a non-null baseResp and error with code 0; the
     * tracker is told about the photo only in that case, after the caller resumes. A stream error
     * also resumes with false.
     */
    @SuppressLint("CheckResult")
    suspend fun submitQuestionImage(roomId: String?, tosKey: String, question: RoomTracker): Boolean =
        suspendCancellableCoroutine { continuation ->
            RxUtils
                .ioToMain(TuitionRoomManager.submitQuestionImage(roomId ?: "", tosKey))
                .subscribe(
                    { r ->
                        if (r.baseResp != null && r.baseResp.error != null && r.baseResp.error.code == 0) {
                            Logger.i("RoomViewModel", "submitQuestionImage success")
                            continuation.resume(true)
                            question.reportQuestionPhotoTake(tosKey)
                        } else {
                            Logger.i("RoomViewModel", "submitQuestionImage error code")
                            continuation.resume(false)
                        }
                    }, { r ->
                        Logger.i("RoomViewModel", "submitQuestionImage error: $r")
                        continuation.resume(false)
                    })
        }

    /**
     * Only connectType 1 counts as learning mode; SwitchRoomModeEvent uses this to decide whether
     * to send the leave effect.
     */
    fun isLearningMode(): Boolean {
        return roomInfo.connectType == 1
    }

    /**
     * Each call adds 1 or subtracts 1, and the result can go below zero. Example: two true calls
     * and one false call give 1.
     */
    fun adjustHandRaiseCount(togetherOnStage: Boolean) {
        val offset = if (togetherOnStage) 1 else -1
        handRaiseCount.postValue(handRaiseCounter.addAndGet(offset))
    }

    fun onToggle(enabled: Boolean) {}

    /**
     * Releases the VoiceAssistant that init set up.
     */
    override fun onCleared() {
        super.onCleared()
        VoiceAssistant.release()
    }

    companion object {
        /**
         * Lives in the companion, so it outlives any single ViewModel; it stays -1 until
         * startTimers first runs.
         */
        var lastStartTime: Long = -1L
            private set

        /**
         * Compares the code against the three StudyStatus codes in order; any other code maps to
         * UNKNOWN.
         */
        fun toRoomMode(code: Int): RoomMode {
            return when (code) {
                StudyStatus.learnCode() -> RoomMode.LEARN
                StudyStatus.leaveCode() -> RoomMode.LEAVE
                StudyStatus.answerCode() -> RoomMode.ANSWER
                else -> RoomMode.UNKNOWN
            }
        }
    }
}
