/*
 * Decodes a classroom message's protobuf payload into a UserStateVersion, imported from the user
 * package rather than common, returning null after logging on failure.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.user.UserStateVersion
import javax.inject.Inject

class UserStateVersionDecoder @Inject constructor(): ChatTransformer<UserStateVersion>{
    override fun transform(message: ClassroomMessage): UserStateVersion? {
        return try {
            UserStateVersion.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("userStateVersion decode error", e)
            null
        }
    }
}
