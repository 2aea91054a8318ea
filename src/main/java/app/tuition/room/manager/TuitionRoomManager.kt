/*
 * Routes room events and stage rotations from the room and RTC layers to the tuition room's
 * managers and view models. onClose takes the room-info result, forwards it to the room control
 * model and turns off local video. On success it also stores the room info and passes the teacher
 * to the video and microphone managers. onRotate is skipped until both the room info and the
 * current user id are known. It then filters the rotation list and hands the same filtered list,
 * in a fixed order, to the self-on-stage controller, the video manager, the microphone manager and
 * the student list.
 */
package app.tuition.room.manager

import android.annotation.SuppressLint
import app.logging2.Logger2
import app.room.manager.RoomEventListener
import app.room.manager.RoomRepository
import room.model.RoomExitEvent
import app.rtc.callback.ListFilter
import app.rtc.oner.StageRotateListener
import app.rtc.oner.StageStreamProvider
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel
import edu.drariza.common.RoomInfo
import javax.inject.Inject

class TuitionRoomManager : StageRotateListener, RoomEventListener {

    @Inject
    lateinit var microphoneManager: MicrophoneManager

    var roomInfo: RoomInfo? = null

    @Inject
    lateinit var apertureProvider: StageStreamProvider

    @Inject
    lateinit var videoManager: VideoManager

    @Inject
    lateinit var roomManager: RoomRepository

    @Inject
    lateinit var messageManager: SelfOnStageController

    /**
     * Passed to handleStageRotation and cleared after the first rotation for which that call
     * returns true, so later rotations pass false until setShouldNotify sets it again.
     */
    private var shouldNotify = false

    var rotationFilter: ListFilter? = null

    fun setShouldNotify(flag: Boolean) {
        shouldNotify = flag
    }

    private val rotateListeners = mutableListOf<StageRotateListener>()

    private var roomControlViewModel: RoomControlViewModel? = null

    @SuppressLint("LogUsage")
    @Suppress("UNCHECKED_CAST")
    override fun onClose(event: Any) {
        // The unchecked cast sits outside the try block, so an event that is not a
        // Result<RoomInfo> throws out of this method.
        val info = event as Result<RoomInfo>
        roomControlViewModel?.postRoomInfo(info)
        // Any exception here is logged verbosely and swallowed, which skips the remaining teacher
        // updates in the block.
        try {
            apertureProvider.setLocalVideoEnabled(false)
            info.getOrNull()?.let {
                roomInfo = it
                videoManager.updateTeacherInfo(it)
                microphoneManager.updateTeacherId(it.teacher_id)
            }
            // After a failed result this logs the previously stored roomInfo, or nulls if none was
            // stored.
            logger().info("teacher join avatar ${roomInfo?.teacher_avatar} , name ${roomInfo?.teacher_name} , id ${roomInfo?.teacher_id}")
        } catch (ex: Exception) {
            logger().v(ex.message ?: "")
        }

    }

    fun logger() = Logger2("TuitionRoomManager")

    override fun onRotate(usersRotateInfo: List<StageRotateListener.UserRotateStageInfo>) {
        // A rotation arriving without user info, user id or roomInfo is dropped, not queued.
        val roomUserInfo = roomManager.getRoomUserInfo().value ?: return
        var currentUserID = roomUserInfo.user_id ?: return
        roomInfo?.let {
            var activeInfo = usersRotateInfo
            // With no filter set, the full rotation list goes to every consumer.
            rotationFilter?.let {
                activeInfo = it.filter(activeInfo)
            }
            ignoreRotation(activeInfo)
            val isOnStage =
                messageManager.handleStageRotation(activeInfo, it, currentUserID, shouldNotify)
            if (isOnStage) shouldNotify = false
            videoManager.onUsersRotated(activeInfo, apertureProvider, currentUserID)
            microphoneManager.onRotation(activeInfo)
            studentListViewModel?.updateRotateInfo(activeInfo)
        }
    }

    @SuppressLint("LogUsage")
    fun ignoreRotation(usersRotateStage: List<StageRotateListener.UserRotateStageInfo>) {
        // Currently does nothing.
    }

    fun setRoomControlViewModel(model: RoomControlViewModel?) {
        roomControlViewModel = model
    }

    override fun onMessage(message: Any) {
        // With a safe call, the argument is not evaluated when no room control model is set, so
        // the cast only runs when there is a receiver.
        @Suppress("UNCHECKED_CAST")
        roomControlViewModel?.postOperateResponse(message as Result<Unit>)
    }

    override fun onFrame(status: RoomExitEvent) {
        roomControlViewModel?.updateRtcStatus(status)
    }

    private var studentListViewModel: StudentListViewModel? = null

    fun setStudentListViewModel(studentListViewModel: StudentListViewModel) {
        this.studentListViewModel = studentListViewModel
    }

    fun clearStudentListViewModel() {
        this.studentListViewModel = null
    }
}
