package app.core.business.studyroom.room

import app.classroom.config.ClassroomConfig

/**
 * The current user's account in the study room: the room user id the room token answered
 * (TuitionRoomManager stores it in ClassroomConfig when the room is entered; "0" before that).
 */
object RoomAccount {
    fun userIdString(): String = ClassroomConfig.userId
}
