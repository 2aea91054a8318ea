/*
 * Turns a classroom message's protobuf payload into an FsmVersion through its generated ADAPTER,
 * serving as the ChatTransformer for that type.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.FsmVersion
import javax.inject.Inject

class FsmVersionDecoder @Inject constructor(): ChatTransformer<FsmVersion>{
    override fun transform(message: ClassroomMessage): FsmVersion? {
        return try {
            FsmVersion.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("fsmVersion decode error", e)
            null
        }
    }
}
