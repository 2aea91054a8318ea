/*
 * Decodes a classroom message's protobuf payload into a GroupState through its generated ADAPTER,
 * acting as the ChatTransformer for that type.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.GroupState
import javax.inject.Inject

class GroupStateDecoder @Inject constructor(): ChatTransformer<GroupState>{
    override fun transform(message: ClassroomMessage): GroupState? {
        return try {
            GroupState.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("userState decode error", e)
            null
        }
    }
}
