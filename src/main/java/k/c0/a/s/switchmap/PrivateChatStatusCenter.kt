/*
 * Runs the student side of a private chat in a tuition room by moving the teacher video,
 * whiteboard, keynote and student texture views between host containers, submitting a photo
 * question and tearing the session down. The video mode LiveData picks one of two layouts, and
 * each layout clears the previous layout's observers before it registers its own. A photo submit
 * stops RTC and hands a suspend lambda to the solution service; that lambda uploads the image and
 * then posts its key. The exit paths end in forceExitPrivateChat, which runs once per instance.
 */
package k.c0.a.s.switchmap

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.classroom.config.TuitionRoomManager
import app.classroom.status.question.QuestionImageUploader
import app.classroom.status.question.UploadCallback2
import k.c0.a.s.track.RoomTracker
import k.c0.a.s.track.SubmitTracker
import app.common.getAppString
import app.albedor.EventHandler
import app.service.locator.ServiceLocator
import app.toast.ToastUtil
import board.core.ViewEventListener
import com.edu.classroom.rx.RxUtils
import com.bytedance.common.utility.Logger
import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel
import com.fenrozo.business.studyroom.privatechat.PrivateChatToolsContainer
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R
import doodle.callback.DoodleMarker
import edu.drariza.common.UserVideoMode
import edu.drariza.stage.UpdateOneStreamModeResponse
import io.reactivex.functions.Consumer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The four containers come from the host, and exitPrivChatCallback is called once, as the last
 * step of forceExitPrivateChat.
 */
class PrivateChatStatusCenter(
    private val activity: AppCompatActivity,
    private val trackCenter: RoomTracker,
    private val roomId: String,
    private val toolsContainer: PrivateChatToolsContainer,
    private val teacherVideoContainer: ViewGroup,
    private val whiteboardContainer: ViewGroup,
    private val keyNoteContainer: ViewGroup,
    private val smallContainer: ViewGroup,
    private val exitPrivChatCallback: () -> Unit
) {
    /**
     * Set by recordStartTime; forceExitPrivateChat reports the elapsed whole seconds, so 125,400
     * ms gives 125.
     */
    private var startTime: Long = 0L
    /**
     * Makes forceExitPrivateChat run at most once, whichever side closes the chat first.
     */
    private var hasExited = false
    /**
     * Defaults to true, so a forced exit not preceded by exitPrivateChat shows the teacher-exit
     * toast; exitPrivateChat clears it and restores it on failure.
     */
    private var isTeacherExit = true
    /**
     * Holds the observers registered by the current layout so that clearModeObservers can detach
     * them before the other layout registers.
     */
    private var videoObserver: Observer<View>? = null
    private var textureObserver: Observer<View?>? = null

    companion object {
        private const val TAG = "PrivateChatStatusCenter"
    }

    /**
     * Logs any uncaught coroutine exception and resets the UI through handleSubmitFailure; it
     * registers under the CoroutineExceptionHandler key so a coroutine context can find it.
     */
    private class ErrorHandler(
        private val center: PrivateChatStatusCenter
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, exception.message, exception)
            center.handleSubmitFailure()
        }
    }
    private val errorHandler = ErrorHandler(this)

    /**
     * Without this step, a stale observer from the other layout would keep re-parenting the same
     * teacher view into the wrong container on each emission, because LiveData holds observers
     * until the activity is destroyed.
     */
    private fun clearModeObservers() {
        videoObserver?.let { TuitionRoomManager.teacherVideoDisplayViewModel?.videoViewLiveData?.removeObserver(it) }
        textureObserver?.let { TuitionRoomManager.privateChatViewModel?.textureLiveData?.removeObserver(it) }
        videoObserver = null
        textureObserver = null
    }

    /**
     * The keynote view is reattached on every mode change; true selects the teacher layout and
     * false the whiteboard layout.
     */
    fun switchVideoMode(isVideoModeHuman: Boolean) {
        val courseWareViewModel = TuitionRoomManager.courseWareViewModel
        courseWareViewModel?.attachKeynoteView(keyNoteContainer)
        if (isVideoModeHuman) {
            enterTeacherMode()
        } else {
            enterWhiteBoardMode()
        }
    }

    /**
     * Hides the teacher container, shows the board and keynote, and shrinks the teacher video into
     * the small container.
     */
    fun enterWhiteBoardMode() {
        teacherVideoContainer.visibility = View.GONE
        whiteboardContainer.visibility = View.VISIBLE
        keyNoteContainer.visibility = View.VISIBLE
        toolsContainer.disableSwitchCamera()
        clearModeObservers()
        TuitionRoomManager.teacherVideoDisplayViewModel
            ?.videoViewLiveData?.observe(activity, Observer<View> {
                (it.parent as? ViewGroup)?.removeView(it)
                // The view was detached from its old parent just above because an Android view may
                // have only one parent; emptying the small container drops the student texture
                // that the teacher layout put there.
                smallContainer.removeAllViews()
                smallContainer.addView(it)
                Logger.i(TAG, "enterWhiteBoardMode bindTeacherVideo to SmallContainer")
            }.also { videoObserver = it })
    }

    /**
     * Asks the server to close the chat; only a successful close tears the UI down, and a failure
     * restores isTeacherExit so a later teacher-side exit shows the right toast.
     */
    fun exitPrivateChat() {
        isTeacherExit = false
        TuitionRoomManager.privateChatViewModel?.closePrivateChat(object : PrivateChatViewModel.CloseCallback {
            override fun onFailure() {
                Logger.i(TAG, "exitPrivChat fail")
                isTeacherExit = true
                ToastUtil.showShort(R.string.studyroom_exit_priv_chat_fail.getAppString())
            }

            override fun onSuccess() {
                Logger.i(TAG, "exitPrivChat success")
                forceExitPrivateChat()
            }
        })
    }

    /**
     * Clearing all four containers releases the views moved into them before the host is told
     * through the callback.
     */
    fun forceExitPrivateChat() {
        if (hasExited) return
        hasExited = true
        if (isTeacherExit) {
            ToastUtil.showShortRes(R.string.studyroom_teacher_exit_priv_chat)
        } else {
            ToastUtil.showShortRes(R.string.studyroom_exit_priv_chat)
        }
        Logger.i(TAG, "forceExitPrivChat")
        trackCenter.reportQuestionEnd((System.currentTimeMillis() - startTime)/1000)
        teacherVideoContainer.removeAllViews()
        whiteboardContainer.removeAllViews()
        keyNoteContainer.removeAllViews()
        smallContainer.removeAllViews()
        exitPrivChatCallback()
    }

    fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Call once when the chat UI appears; it records the start time and subscribes, tied to the
     * activity lifecycle, to video mode, courseware status and board events; an unknown mode
     * leaves the layout unchanged.
     */
    fun observeLiveData() {
        recordStartTime()
        TuitionRoomManager.courseWareViewModel?.videoMode?.observe(activity, Observer { videoMode ->
            when (videoMode) {
                UserVideoMode.UserVideoModeUnknown -> {
                    Logger.i(TAG, "PrivateChatStatusCenter observeCourseWareViewModel VideoMode.VideoModeUnknown")
                }
                UserVideoMode.UserVideoModeBoard -> {
                    Logger.i(TAG, "PrivateChatStatusCenter observeCourseWareViewModel VideoMode.VideoModeBoard")
                    switchVideoMode(false)
                }
                UserVideoMode.UserVideoModeHuman -> {
                    Logger.i(TAG, "PrivateChatStatusCenter observeCourseWareViewModel VideoMode.VideoModeHuman")
                    switchVideoMode(true)
                }
            }
        })
        // courseware state codes: 1 online, 2 error, 3 loading
        TuitionRoomManager.courseWareViewModel?.statusLiveData?.observe(activity, Observer { status ->
            when (status) {
                1 -> {
                    Logger.i(TAG, "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_ONLINE")
                }
                2 -> {
                    Logger.i(TAG, "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_ERROR")
                }
                3 -> {
                    Logger.i(TAG, "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_LOADING")
                    // A reloading courseware gets its keynote view attached to keyNoteContainer
                    // again, as in switchVideoMode.
                    val courseWareViewModel = TuitionRoomManager.courseWareViewModel
                    courseWareViewModel?.attachKeynoteView(keyNoteContainer)
                }
            }
        })
        // Each bound board view is detached from its old parent and added to whiteboardContainer
        // without clearing it, so boards bound later sit beside earlier ones.
        TuitionRoomManager.courseWareViewModel?.boardManager?.onBoardEvent(object : ViewEventListener {
            override fun onViewBound(id: String, boardView: View, doodleAction: DoodleMarker) {
                Logger.i(TAG, "AnswerQuestionStatusCenter observerCourseWareViewModel onAddBoardView")
                (boardView.parent as? ViewGroup)?.removeView(boardView)
                whiteboardContainer.addView(boardView)
            }
        })
    }

    /**
     * Returns the tools bar to its take-photo state after a failed submit.
     */
    fun resetToolsContainer() {
        toolsContainer.showTakePhotoState()
    }

    /**
     * The outcome of the stream mode update is only logged, by the two action objects below.
     */
    fun switchCamera() {
        Logger.i(TAG, "TuitionRoomStatusCenter switchCamera")
        TuitionRoomManager
            .roomControlViewModel
            ?.apertureController
            ?.updateStreamMode(SwitchCameraSuccessAction, SwitchCameraFailureAction)
    }

    /**
     * Reached from ErrorHandler when a coroutine throws.
     */
    fun handleSubmitFailure() {
        resetToolsContainer()
        ToastUtil.showShortRes(R.string.studyroom_submit_fail)
    }

    /**
     * Puts the teacher video in the large container and the student's own texture in the small
     * one; teacherVideoContainer is not emptied before addView.
     */
    fun enterTeacherMode() {
        teacherVideoContainer.visibility = View.VISIBLE
        whiteboardContainer.visibility = View.GONE
        keyNoteContainer.visibility = View.GONE
        toolsContainer.enableSwitchCamera()
        clearModeObservers()
        TuitionRoomManager.teacherVideoDisplayViewModel
            ?.videoViewLiveData?.observe(activity, Observer<View> {
                (it.parent as? ViewGroup)?.removeView(it)
                teacherVideoContainer.addView(it)
                Logger.i(TAG, "enterTeacherMode bindTeacherVideo to teacherVideoContainer")
        }.also { videoObserver = it })
        TuitionRoomManager.privateChatViewModel
            ?.textureLiveData?.observe(activity, Observer<View?> {
                // A null texture is skipped, so the small container keeps whatever it held.
                if (it != null) {
                    (it.parent as? ViewGroup)?.removeView(it)
                    smallContainer.removeAllViews()
                    smallContainer.addView(it)
                    Logger.i(TAG, "enterTeacherMode bindMyPrivateChatVideoTexture to smallContainer")
                }
        }.also { textureObserver = it })
    }

    /**
     * RTC is stopped before the camera flow, and TakePhotoSuccessAction or PickPhotoCancelAction
     * restarts it. At runtime a suspend (String) -> Boolean is a function of the string and a
     * Continuation, so the cast lets the service drive submitQuestion with its own continuation.
     */
    fun submitTakePhoto(handler: EventHandler) {
        TuitionRoomManager.roomControlViewModel?.stopRtc()
        val solutionService = ServiceLocator.getService(ISolutionService::class.java)
        val submitAction: suspend (String) -> Boolean = { submitQuestion(it) }
        solutionService.startTakePhotoSubmit(
            activity,
            "room_private_chat",
            roomId,
            SubmitTracker(handler),
            TakePhotoSuccessAction,
            PickPhotoCancelAction,
            @Suppress("UNCHECKED_CAST") (submitAction as Function2<String, Continuation<Boolean>, Any?>)
        )
    }

    /**
     * Two suspensions run in order: a failed upload returns false without posting anything,
     * otherwise the result of posting the key is returned.
     */
    suspend fun submitQuestion(filePath: String): Boolean {
        Logger.i(TAG, "submitQuestion filePath:$filePath")
        val uploadResult = uploadImage(filePath)
        if (!uploadResult.isSuccess) {
            return false
        }
        return submitQuestionImage(roomId, uploadResult.tosKey)
    }

    /**
     * On a failed upload tosKey is empty and isSuccess is false.
     */
    private data class UploadResult(val isSuccess: Boolean, val tosKey: String)

    /**
     * Suspends until the uploader calls back once, then resumes with the key or with a failure
     * result.
     */
    private suspend fun uploadImage(filePath: String) = suspendCancellableCoroutine<UploadResult> {
        QuestionImageUploader.INSTANCE.uploadFile(filePath, object : UploadCallback2 {
            override fun onSuccess(tosKey: String) {
                Logger.i(TAG, "submitQuestion uploadSuccess roomId: $roomId")
                it.resume(UploadResult(true, tosKey))
            }

            override fun onFailed() {
                it.resume(UploadResult(false, ""))
            }
        })
    }

    @SuppressLint("CheckResult")
    private suspend fun submitQuestionImage(roomId: String, tosKey: String) = suspendCancellableCoroutine<Boolean> {
        RxUtils.ioToMain(TuitionRoomManager.submitQuestionImage(roomId, tosKey))
            .subscribe(Consumer { resp ->
                if (resp.baseResp?.error?.code == 0) {
                    Logger.i(TAG, "submitQuestionImage success")
                    it.resume(true)
                    trackCenter.reportQuestionPhotoTake(tosKey)
                } else {
                    Logger.i(TAG, "submitQuestionImage error code")
                    it.resume(false)
                }
            }, Consumer { e ->
                Logger.i(TAG, "submitQuestionImage error: $e")
                it.resume(false)
            })
    }

    /**
     * Logs the failure only; the layout stays as it is.
     */
    private object SwitchCameraFailureAction : Function1<Throwable?, Unit> {
        override fun invoke(p1: Throwable?) {
            Logger.i(TAG, "TuitionRoomStatusCenter switchCamera fail")
        }
    }

    private object SwitchCameraSuccessAction : Function1<UpdateOneStreamModeResponse, Unit> {
        override fun invoke(p1: UpdateOneStreamModeResponse) {
            Logger.i(TAG, "TuitionRoomStatusCenter switchCamera success")
        }

    }

    /**
     * Restarts the RTC that submitTakePhoto stopped once the photo submit reports success.
     */
    private object TakePhotoSuccessAction : Function0<Unit> {
        override fun invoke() {
            Logger.i(TAG, "startTakePhotoSubmit onSuccess")
            TuitionRoomManager.roomControlViewModel?.startRtc()
        }

    }

    /**
     * Restarts RTC when the user leaves the photo page without a picture.
     */
    private object PickPhotoCancelAction : Function0<Unit> {
        override fun invoke() {
            Logger.i(TAG, "startPickQuestionPhotoPage onCancel")
            TuitionRoomManager.roomControlViewModel?.startRtc()
        }

    }
}
