/*
 * Decodes a ClassroomMessage's payloadPb into UserHandUpAttr through UserHandUpAttr.ADAPTER,
 * acting as the ChatTransformer for the user's hand-up attributes.
 */
package handup.decoder

import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import app.channel.message.model.ClassroomMessage
import edu.drariza.common.UserHandUpAttr
import javax.inject.Inject

class UserHandUpAttrDecoder @Inject constructor() : ChatTransformer<UserHandUpAttr> {

    override fun transform(message: ClassroomMessage): UserHandUpAttr? {
        return try {
            UserHandUpAttr.ADAPTER.decode(message.payloadPb)
        } catch (t: Throwable) {
            // Any Throwable raised while decoding goes to UserInfoTracker.INSTANCE.e, and the
            // caller receives null instead of an exception.
            UserInfoTracker.INSTANCE.e("StudentHandUpAttrDecoder decode error", t)
            null
        }
    }

}
