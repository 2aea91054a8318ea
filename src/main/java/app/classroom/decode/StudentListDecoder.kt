/*
 * Decodes a classroom message's payload into student list channel data using the generated
 * ADAPTER. It logs any failure and returns null instead of throwing.
 */
package app.classroom.decode

import app.channel.message.model.ClassroomMessage
import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import edu.drariza.student.list.StudentListChannelData
import javax.inject.Inject

class StudentListDecoder @Inject constructor() : ChatTransformer<StudentListChannelData> {

    override fun transform(message: ClassroomMessage): StudentListChannelData? {
        return try {
            StudentListChannelData.ADAPTER.decode(message.payloadPb)
        } catch (ignore: Throwable) {
            // The log text is the same as in the camera/microphone decoder, so the two failures
            // look alike in the logs.
            UserInfoTracker.INSTANCE.error("fsm decode error", ignore)
            null
        }
    }
}
