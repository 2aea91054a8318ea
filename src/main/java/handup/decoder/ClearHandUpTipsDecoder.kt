/*
 * Decodes a ClassroomMessage's payloadPb into ClearHandUpTips through ClearHandUpTips.ADAPTER,
 * acting as the ChatTransformer for that type.
 */
package handup.decoder

import app.classroom.equipment.UserInfoTracker
import app.channel.message.model.ClassroomMessage
import edu.drariza.handup.ClearHandUpTips
import javax.inject.Inject
import app.classroom.fsm.ChatTransformer

class ClearHandUpTipsDecoder @Inject constructor() : ChatTransformer<ClearHandUpTips> {

    override fun transform(message: ClassroomMessage): ClearHandUpTips? {
        return try {
            ClearHandUpTips.ADAPTER.decode(message.payloadPb)
        } catch (t: Throwable) {
            // A decoding failure of any Throwable kind is handed to UserInfoTracker.INSTANCE.e,
            // and the transform returns null.
            UserInfoTracker.INSTANCE.e("StudentHandsUpTipDecoder decode error", t)
            null
        }
    }
}
