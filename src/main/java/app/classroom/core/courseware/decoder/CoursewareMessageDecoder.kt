package app.classroom.core.courseware.decoder

import app.channel.message.model.ClassroomMessage
import app.classroom.fsm.ChatTransformer
import com.squareup.wire.ProtoAdapter
import courseware.error.monitor.CoursewareModule

/**
 * Decodes the payload of one courseware room message type ("capture_photo", "upload_page",
 * "interactive_event" ...) with that message's proto adapter. A bad payload is logged and gives
 * null, so it never throws into the dispatcher.
 */
class CoursewareMessageDecoder<T>(
    private val type: String,
    private val adapter: ProtoAdapter<T>
) : ChatTransformer<T> {

    override fun transform(message: ClassroomMessage): T? {
        return try {
            adapter.decode(message.payloadPb)
        } catch (t: Throwable) {
            CoursewareModule.logger.e("courseware message decode error: $type", t)
            null
        }
    }
}
