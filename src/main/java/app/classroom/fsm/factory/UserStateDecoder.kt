/*
 * Decodes a classroom message's protobuf payload into a UserState through its generated ADAPTER,
 * acting as the ChatTransformer for that type.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.UserState
import javax.inject.Inject

class UserStateDecoder @Inject constructor(): ChatTransformer<UserState>{
    override fun transform(message: ClassroomMessage): UserState? {
        return try {
            UserState.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("userState decode error", e)
            null
        }
    }
}
