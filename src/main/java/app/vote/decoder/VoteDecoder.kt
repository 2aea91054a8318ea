/*
 * Decodes a classroom message's protobuf payload into vote group statistics for the chat transform
 * step.
 */
package app.vote.decoder

import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import app.logging2.ClassroomScope2
import edu.drariza.vote.VoteGroupStatistic
import javax.inject.Inject

class VoteDecoder @Inject constructor() : ChatTransformer<VoteGroupStatistic> {

    override fun transform(message: ClassroomMessage): VoteGroupStatistic? {
        return try {
            VoteGroupStatistic.ADAPTER.decode(message.payloadPb)
        } catch (t: Throwable) {
            ClassroomScope2.INSTANCE.e("VoteDecoder decode error", t)
            null
        }

    }

}
