/*
 * Decodes a classroom message's protobuf payload into an Fsm; any Throwable while decoding is
 * logged and yields null, so callers must handle a null result.
 */
package app.classroom.fsm.factory

import com.edu.classroom.channel.core.AppLogger
import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import edu.drariza.common.Fsm
import javax.inject.Inject

class FsmDecoder @Inject constructor(): ChatTransformer<Fsm>{
    override fun transform(message: ClassroomMessage): Fsm? {
        return try {
            Fsm.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable){
            AppLogger.e("fsm decode error", e)
            null
        }
    }
}
