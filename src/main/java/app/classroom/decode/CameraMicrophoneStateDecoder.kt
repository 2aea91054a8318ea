/*
 * Decodes the camera or microphone state change carried in a classroom message's payload using the
 * type's ADAPTER. If decoding fails, it logs the error and returns null.
 */
package app.classroom.decode

import app.channel.message.model.ClassroomMessage
import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.UserCameraOrMicrophoneStateChange
import javax.inject.Inject

class CameraMicrophoneStateDecoder @Inject constructor() :
    ChatTransformer<UserCameraOrMicrophoneStateChange> {

    override fun transform(message: ClassroomMessage): UserCameraOrMicrophoneStateChange? {
        return try {
            UserCameraOrMicrophoneStateChange.ADAPTER.decode(message.payloadPb)
        } catch (ignore: Throwable) {
            // Every Throwable is caught, not only decode errors, so callers get null for any
            // payload that cannot be read.
            UserInfoTracker.INSTANCE.error("fsm decode error", ignore)
            null
        }
    }
}
