/*
 * Decodes a classroom message's protobuf payload into a SignStatistic for the chat pipeline, and
 * turns any decoding failure into a logged null result.
 */
package app.signin.fsm

import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import app.signin.repo.SignSceneKey
import edu.drariza.signin.SignStatistic
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope as i0

class SignStatisticDecoder @Inject constructor() : ChatTransformer<SignStatistic?> {
    override fun scope(): i0 {
        return super.scope()
    }

    override fun transform(message: ClassroomMessage): SignStatistic? {
        return try {
            // Catches every Throwable, so a malformed payload is logged under the sign scene and
            // returns null instead of reaching the caller.
            SignStatistic.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable) {
            SignSceneKey.INSTANCE.error("SignStatistic decode error", e)
            null
        }
    }
}
