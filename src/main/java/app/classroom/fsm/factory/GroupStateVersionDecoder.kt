/*
 * Decodes a classroom message's protobuf payload into a GroupStateVersion through its generated
 * ADAPTER, serving as the ChatTransformer for that type.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.GroupStateVersion
import javax.inject.Inject

class GroupStateVersionDecoder @Inject constructor(): ChatTransformer<GroupStateVersion>{
    override fun transform(message: ClassroomMessage): GroupStateVersion? {
        return try {
            GroupStateVersion.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("userState decode error", e)
            null
        }
    }
}
