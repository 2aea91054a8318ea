/*
 * Holds a teacher's greeting message for a tuition room; it is built either by create or by
 * filling it from JSON. create copies the teacher icon and name into both the teacher fields and
 * the owner fields. It uses the given text as the message, or a generated greeting for the teacher
 * name when that text is empty. fillFrom reads the teacher fields and then hands the same object
 * to the base class.
 */
package app.tuition.message

import android.text.TextUtils
import app.logging2.Logger2
import org.json.JSONObject

class TuitionRoomHelloMessage : BaseTuitionRoomMessage() {
    override var customMessageType = "TuitionRoomHelloMessage"
    override var messageTime = System.currentTimeMillis()
    override var showOwner = true
    var teacherIcon: String = ""
    var teacherName: String = ""

    /**
     * Each access builds a new Logger2.
     */
    val logger: Logger2
        get() = Logger2("TuitionRoomHelloMessage")

    companion object Factory {
        fun create(teacherIcon: String, teacherName: String, messageContext: String): TuitionRoomHelloMessage {
            return TuitionRoomHelloMessage().apply {
                this.teacherIcon = teacherIcon
                this.teacherName = teacherName
                ownerAvatar = teacherIcon
                ownerName = teacherName
                if (!TextUtils.isEmpty(messageContext)) {
                    messageContent = messageContext
                } else {
                    messageContent = MessageTextGenerator.instance.generateHelloText(teacherName)
                }
            }.also {
                // Logs the argument, not the final messageContent, so a generated greeting shows
                // in the log as an empty string.
                it.logger.info("hello message: $messageContext")
            }

        }
    }

    override fun fillFrom(obj: JSONObject) {
        // optString returns "" when a key is missing, so absent teacher fields end up empty rather
        // than null.
        teacherIcon = obj.optString("teacherIcon")
        teacherName = obj.optString("teacherName")
        super.fillFrom(obj)
    }
}
