/*
 * Decodes a ClassroomMessage's payloadPb into a HandUpStatistic via HandUpStatistic.ADAPTER, the
 * ChatTransformer that feeds hand-up statistic messages.
 */
package handup.statistic

import app.classroom.equipment.UserInfoTracker
import app.classroom.fsm.ChatTransformer
import app.channel.message.model.ClassroomMessage
import edu.drariza.handup.HandUpStatistic
import javax.inject.Inject

class HandUpStatisticDecoder @Inject constructor() : ChatTransformer<HandUpStatistic> {

    override fun transform(message: ClassroomMessage): HandUpStatistic? {
        return try {
            HandUpStatistic.ADAPTER.decode(message.payloadPb)
        } catch (t: Throwable) {
            // Any Throwable from decoding goes to UserInfoTracker.INSTANCE.e, and null is returned
            // so no statistic is dispatched.
            UserInfoTracker.INSTANCE.e("user list meta data decode error", t)
            null
        }

    }
}
