/*
 * Decodes a ClassroomMessage's payloadPb into a LantaNiaMessage with LantaNiaMessage.ADAPTER,
 * acting as the ChatTransformer for that message type.
 */
package dark.payload

import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import app.channel.message.model.ClassroomMessage
import edu.drariza.dark.LantaNiaMessage
import javax.inject.Inject

class LantaNiaMessageDecoder @Inject constructor() : ChatTransformer<LantaNiaMessage> {

    override fun transform(message: ClassroomMessage): LantaNiaMessage? {
        return try {
            LantaNiaMessage.ADAPTER.decode(message.payloadPb)
        } catch (e: Throwable) {
            // Any Throwable, such as a malformed payload, goes to UserInfoTracker.INSTANCE.e, and
            // transform returns null, so callers must handle a missing message.
            UserInfoTracker.INSTANCE.e("Lantania msg decode error", e)
            null
        }
    }
}
