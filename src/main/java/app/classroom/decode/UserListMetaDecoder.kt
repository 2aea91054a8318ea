/*
 * Decodes a classroom message's payload into user list metadata using the type's ADAPTER. On any
 * failure it logs a message of its own and returns null.
 */
package app.classroom.decode

import app.channel.message.model.ClassroomMessage
import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import edu.drariza.student.list.UserListMetaChannelData
import javax.inject.Inject

class UserListMetaDecoder @Inject constructor() : ChatTransformer<UserListMetaChannelData> {

    override fun transform(message: ClassroomMessage): UserListMetaChannelData? {
        return try {
            UserListMetaChannelData.ADAPTER.decode(message.payloadPb)
        } catch (ignore: Throwable) {
            // Catching Throwable means even non-decode errors become null, so callers must treat
            // null as an unusable message.
            UserInfoTracker.INSTANCE.error("user list meta data decode error", ignore)
            null
        }
    }
}
