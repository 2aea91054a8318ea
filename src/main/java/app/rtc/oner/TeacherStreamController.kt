package app.rtc.oner

import app.rtc.engine.UserStream

/**
 * Which streams of a room are pulled: the teacher's stream and the other users' streams, each
 * with its audio and video flags. While disabled, user streams are not taken.
 */
interface TeacherStreamController {

    fun setEnable(enabled: Boolean)

    fun isEnabled(): Boolean

    fun addUserStream(userStream: UserStream, roomId: String)

    fun updateTeacherStream(teacherStream: UserStream, roomId: String = "")
}
