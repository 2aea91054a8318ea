/*
 * Keeps the microphone display models and the teacher's microphone model in step with stage
 * rotations. Callers add and remove display models. onRotation walks each rotation entry and does
 * one of two things: it applies the entry to the models whose displayState equals the entry's seat
 * serial number, or it resets the models showing that user. The teacher model only ever receives a
 * teacher id, and updateTeacherId does nothing until a teacher model is registered.
 */
package app.tuition.room.manager

import android.text.TextUtils
import app.logging2.Logger2
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel
import app.rtc.oner.StageRotateListener
import edu.drariza.common.UserStageStatus

class MicrophoneManager {

    /**
     * Display models in insertion order with no duplicate check, so a model added twice is updated
     * twice for each matching entry.
     */
    private val models = mutableListOf<MicrophoneDisplayViewModel>()
    private var teacherViewModel: MicrophoneDisplayTeacherViewModel? = null
    /**
     * Read on every seated match and passed unchanged to applyStageInfo, so it must be set before
     * the rotation it should affect.
     */
    var micEnabled: Boolean = false

    fun logger() = Logger2("TuitionRoomMicrophoneManager")

    fun unregisterControlModel(model: MicrophoneControlViewModel) {
    }

    fun registerControlModel(model: MicrophoneControlViewModel) {
    }

    fun unregisterTeacherModel(model: MicrophoneDisplayTeacherViewModel) {
        teacherViewModel = null
    }

    fun registerTeacherModel(model: MicrophoneDisplayTeacherViewModel) {
        teacherViewModel = model
    }

    fun updateTeacherId(teacherId: String) {
        teacherViewModel?.bindTeacher(teacherId)
    }

    fun removeDisplayModel(model: MicrophoneDisplayViewModel) {
        models.remove(model)
    }

    fun addDisplayModel(model: MicrophoneDisplayViewModel) {
        models.add(model)
    }

    fun onRotation(
        rotation: List<StageRotateListener.UserRotateStageInfo>
    ) {
        rotation.forEach {
            logger().info("rotation: ${it.uid}")
            val curUserInfo = it.curUserInfo
            // Top stage and bottom default stage both count as seated; any other status, or a null
            // curUserInfo, takes the reset branch.
            if (curUserInfo?.status == UserStageStatus.UserStageStatusOnTopStage || curUserInfo?.status == UserStageStatus.UserStageStatusOnBottomDefaultStage) {
                val serialNumber = curUserInfo?.serial_number
                logger().info("rotation: ${it.uid} on seat $serialNumber")
                models.forEach { model ->
                    val seatNumber = model.displayState
                    // Example: an entry with serial_number 3 updates every model whose
                    // displayState is 3, and no model at all when serial_number is null.
                    if (serialNumber != null && seatNumber == serialNumber && it.curUserInfo != null) {
                        model.applyStageInfo(it, micEnabled)
                    }
                }
            } else {
                // When curUserInfo is null, the rotation entry's uid identifies the user whose
                // models are reset.
                val studentId = curUserInfo?.user_id ?: it.uid?.toString()
                logger().info("rotation: ${it.uid} leave seat and status ${curUserInfo?.status?.name}")
                models.forEach { model ->
                    if (TextUtils.equals(model.currentUserId, studentId)) {
                        model.reset()
                    }
                }
            }
        }
    }
}
