package app.study.classroom.stimulate.api.model

/**
 * One stimulate (encouragement) for a user: the user's id and the stimulate's content as the server sends it.
 */
data class StimulateEntity(val uid: String, val content: String)
