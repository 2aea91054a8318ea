/*
 * Decodes a gesture banner message payload into GestureBannerInfo with its protobuf adapter. Any
 * decode failure is logged and returns null, which the dispatcher still delivers to observers.
 */
package app.gesture.api

import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import k.p.c.gesture.log.GestureLogConfig
import edu.drariza.gesture.GestureBannerInfo
import javax.inject.Inject

/**
 * decode GestureBannerInfo from the message payload
 */
class GestureBannerDecoder @Inject constructor() : ChatTransformer<GestureBannerInfo> {

    override fun transform(message: ClassroomMessage): GestureBannerInfo? {
        return try {
            GestureBannerInfo.ADAPTER.decode(message.payloadPb)
        } catch (ex: Throwable) {
            GestureLogConfig.INSTANCE.e("GestureStatistics decode error", ex)
            null
        }

    }
}
