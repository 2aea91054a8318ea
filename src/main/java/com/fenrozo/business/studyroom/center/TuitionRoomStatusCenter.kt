/*
 * Holds the room page's room logic between the page and the shared room state. enterRoom starts a
 * join on the activity-scoped RoomViewModel, and the outcome is then handed to onEnterSuccess,
 * onEnterFailed or onEnterError; onEnterSuccess is where the exit observers are attached.
 * Microphone, camera, streams and leaving all go through TuitionRoomManager's control view model,
 * and each of them is skipped silently while that view model is null. Hand-up and mic requests are
 * mirrored into the bottom bar's numeric status. As a lifecycle observer, it detaches the exit
 * observers and drops the callback in onDestroy.
 */
package com.fenrozo.business.studyroom.center

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.classroom.config.RoomEnterEntry
import app.classroom.config.TuitionRoomManager
import app.debug.message.MessageType
import app.studyroom.state.TuitionRoomInfo
import com.bytedance.common.utility.Logger
import com.fenrozo.business.studyroom.RoomActivity
import com.fenrozo.business.studyroom.debug.DebugMessageView
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.widget.BottomButtonContainer
import com.fenrozo.business.studyroom.widget.StudentVideoContainer
import com.fenrozo.business.studyroom.widget.TeacherVideoContainer
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoom` as TuitionRoom
import edu.drariza.common.KickOutType
import k.c0.a.s.track.RoomTracker
import studyroom.core.report.TuitionCommonReporter

/**
 * The study room's status centre: enters and leaves the room through the room view model and the
 * classroom's room parts (TuitionRoomManager), drives the local microphone and camera through the
 * room's RTC controller, keeps the hand-up state on the bottom button bar, and tells the page
 * what happened through its Callback.
 */
class TuitionRoomStatusCenter(
    private val activity: RoomActivity,
    private val teacherContainer: TeacherVideoContainer,
    private val studentContainers: List<StudentVideoContainer>,
    private val bottomButtons: BottomButtonContainer,
    private val debugView: DebugMessageView,
    private val trackCenter: RoomTracker,
    private val reporter: TuitionCommonReporter
) : DefaultLifecycleObserver {

    /** What the room page hears from the centre. */
    interface Callback {
        fun leaveRoom(needReport: Boolean)
        fun sendChatMessage(message: String)
        fun onTuitionRoomJoined(tuitionRoom: TuitionRoom)
        fun onEnterFail(errorCode: Int)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun updateTeacherVideo(time: Long)
        fun onShowPermissionRationale()
        fun onRoomExit()
        fun onExitRoomFailed()
        fun onRoomOffstageIllegal()
        fun onTeacherOffstageIllegal()
        fun onKickedOut(kickOutType: KickOutType)
    }

    /**
     * Every use is null-safe, so events that come in after onDestroy clears this are dropped.
     */
    private var callback: Callback? = null
    /**
     * Lazy, so the ViewModelProvider lookup happens on first use; the instance is shared with
     * anything else scoped to the same activity.
     */
    private val roomViewModel: RoomViewModel by lazy { ViewModelProvider(activity)[RoomViewModel::class.java] }
    private var micOpen = false
    /**
     * Records the last setCameraEnabled call; while it is false, switchCamera does nothing.
     */
    private var cameraOpen = false

    /**
     * Only a true value leaves, and always with needReport true; a false or null value is ignored.
     */
    private val exitSuccessObserver = Observer<Boolean> { success ->
        if (success == true) {
            callback?.leaveRoom(true)
        }
    }
    private val exitErrorObserver = Observer<Throwable> { error ->
        reporter.reportError("exit room fail", error)
        callback?.onExitRoomFailed()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Asks for the room token and enters the room; the result comes back as RoomAction.EnterRoom. */
    fun enterRoom(lectureId: Long, fromUserId: Long, invitedToken: String) {
        Logger.i(TAG, "enterRoom lectureId: $lectureId fromUserId: $fromUserId")
        reporter.reportStatus("enter room, lecture $lectureId")
        callback?.showLoadingDialog()
        // The loading dialog shown above is hidden by whichever of the three onEnter handlers
        // runs.
        roomViewModel.joinRoom(lectureId, fromUserId, invitedToken)
    }

    fun reloadRoom(lectureId: Long, fromUserId: Long, invitedToken: String) {
        enterRoom(lectureId, fromUserId, invitedToken)
    }

    /** Re-enters the room of another lecture from the same page. */
    fun switchRoom(lectureId: Long) {
        // Stops the current room's streams before joining the next room, with no inviting user (0)
        // and an empty token.
        stopStreams()
        enterRoom(lectureId, 0L, "")
    }

    fun onEnterSuccess(entry: RoomEnterEntry) {
        callback?.hideLoadingDialog()
        // roomInfo is built first because the room name, teacher id and subject below come from
        // it; teacher name and avatar fall back to empty text when the room has no teacher.
        val roomInfo = TuitionRoomInfo.Companion().fromEntry(entry)
        roomViewModel.roomInfo = roomInfo
        roomViewModel.roomName = roomInfo.roomName
        roomViewModel.teacherName = entry.tuitionRoom.teacher?.nickName ?: ""
        roomViewModel.teacherAvatar = entry.tuitionRoom.teacher?.icon ?: ""
        trackCenter.reportRoomEnter(roomInfo.teacherId.toString(), roomInfo.subject)
        reporter.reportStatus("room ${roomInfo.roomId} entered")
        debugView.addMessage(MessageType.ENTER_ROOM_SUCCESS, roomInfo.roomId)
        val controlViewModel = TuitionRoomManager.roomControlViewModel
        // Attached with the activity as owner after each successful entry; LiveData ignores a
        // repeat observe of the same observer and owner, so entering again adds no duplicates.
        controlViewModel?.exitRoomSuccessLiveData?.observe(activity, exitSuccessObserver)
        controlViewModel?.exitRoomErrorLiveData?.observe(activity, exitErrorObserver)
        entry.tuitionRoom.teacher?.nickName?.let { teacherContainer.setTeacherNickName(it) }
        // Binds the teacher video only if a view is already held at this moment; nothing here
        // waits for one to arrive later.
        TuitionRoomManager.teacherVideoDisplayViewModel?.videoViewLiveData?.value?.let { teacherContainer.bindTeacherVideo(it) }
        Logger.i(TAG, "room entered with ${studentContainers.size} seats")
        callback?.onTuitionRoomJoined(entry.tuitionRoom)
    }

    fun onEnterFailed(message: Pair<Int, String?>) {
        callback?.hideLoadingDialog()
        Logger.e(TAG, "enter room failed code: ${message.first} message: ${message.second}")
        debugView.addMessage(MessageType.ENTER_ROOM_FAIL, message.first.toString())
        trackCenter.reportEnterFail(message.first)
        callback?.onEnterFail(message.first)
    }

    fun onEnterError(error: Throwable) {
        callback?.hideLoadingDialog()
        reporter.reportError("enter room error", error)
        // Errors go to the page's retry display instead of the callback; a throwable without a
        // message shows empty text.
        activity.showRetryError(error.message ?: "")
    }

    /** Leaves the room; without a joined room the page leaves at once. */
    fun exitRoom() {
        // With no control view model there is no room to leave, so the page leaves directly;
        // otherwise the result arrives through the exit observers attached in onEnterSuccess.
        val controlViewModel = TuitionRoomManager.roomControlViewModel
        if (controlViewModel == null) {
            callback?.leaveRoom(true)
        } else {
            controlViewModel.exitRoom()
        }
    }

    fun stopStreams() {
        TuitionRoomManager.roomControlViewModel?.stopRtc()
    }

    /**
     * Called without an argument, it closes the microphone.
     */
    fun setMicOpen(enabled: Boolean = false) {
        micOpen = enabled
        TuitionRoomManager.roomControlViewModel?.rtcManager?.setAudioEnabled(enabled)
    }

    /**
     * Reads the bottom bar's numeric status rather than micOpen.
     */
    fun micState(): Int = bottomButtons.getStatus()

    fun switchCamera() {
        if (cameraOpen) {
            TuitionRoomManager.roomControlViewModel?.rtcManager?.switchCamera()
        }
    }

    fun setCameraEnabled(enabled: Boolean) {
        cameraOpen = enabled
        TuitionRoomManager.roomControlViewModel?.rtcManager?.setVideoEnabled(enabled)
        // The icons follow the requested state even when there is no control view model to apply
        // it.
        if (enabled) bottomButtons.showCameraOpenIcons() else bottomButtons.showCameraClosedIcons()
    }

    fun isHandUp(): Boolean = bottomButtons.isHandsUpPending()

    fun cancelHandUp() {
        TuitionRoomManager.requireUpStageViewModel?.putDownHands()
        // Status 3 is set on the bar whether or not a stage view model exists to take the hand
        // down.
        bottomButtons.setStatus(3)
    }

    /** Neither while leaving the seat (status 4) nor in a private chat. */
    fun canRequestMic(): Boolean = bottomButtons.getStatus() != 4 && !bottomButtons.isPrivateChatMode()

    /** Puts the hand up for the mic: the teacher sees the request, the bar waits (status 9). */
    fun applyMic() {
        TuitionRoomManager.requireUpStageViewModel?.putUpHand()
        bottomButtons.setStatus(9)
    }

    fun onAnswerReturned() {
        // Restarts the RTC streams, the counterpart of stopStreams, once the answer page has
        // returned.
        TuitionRoomManager.roomControlViewModel?.startRtc()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Both exit observers are removed before the callback is dropped, so nothing more reaches
        // the destroyed page.
        TuitionRoomManager.roomControlViewModel?.exitRoomSuccessLiveData?.removeObserver(exitSuccessObserver)
        TuitionRoomManager.roomControlViewModel?.exitRoomErrorLiveData?.removeObserver(exitErrorObserver)
        callback = null
    }

    companion object {
        private const val TAG = "TuitionRoomStatusCenter"
    }
}
