/*
 * Turns a ClassroomMessage's protobuf payload into a BallotStatistic through
 * BallotStatistic.ADAPTER, acting as the ChatTransformer for ballot statistics.
 */
package ballot.decoder

import app.classroom.fsm.ChatTransformer
import k.p.c.ballot.BallotLogger
import app.channel.message.model.ClassroomMessage
import edu.drariza.ballot.BallotStatistic
import javax.inject.Inject

class BallotStatisticDecoder @Inject constructor() : ChatTransformer<BallotStatistic> {

    override fun transform(message: ClassroomMessage): BallotStatistic? {
        try {
            return BallotStatistic.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable) {
            BallotLogger.e("BallotStatistic msg decode error", e)
        }
        // Reached only when decoding threw: any Throwable goes to BallotLogger.e and the caller
        // gets null instead of an exception.
        return null
    }
}
