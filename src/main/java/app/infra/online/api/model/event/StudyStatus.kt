package app.infra.online.api.model.event

import app.tuition.message.StatusChangeMessage

/**
 * The study room's status codes, as the room's status change messages carry them: 1 leave,
 * 2 learn (self-study), 3 answer (interaction).
 */
object StudyStatus {
    fun leaveCode(): Int = StatusChangeMessage.factory.modeOne

    fun learnCode(): Int = StatusChangeMessage.factory.modeTwo

    fun answerCode(): Int = StatusChangeMessage.factory.modeThree
}
