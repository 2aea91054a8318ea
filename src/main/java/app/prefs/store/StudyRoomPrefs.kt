package app.prefs.store

/** Whether the user has confirmed the microphone permission dialog of the study room. */
object StudyRoomPrefs : StorePrefs("study_room") {

    @JvmField
    val instance: StudyRoomPrefs = this

    fun isRequestMicPermissionDialogConfirmed(): Boolean = getBoolean("request_mic_permission_dialog_confirmed", false)

    fun setRequestMicPermissionDialogConfirmed(confirmed: Boolean) = putBoolean("request_mic_permission_dialog_confirmed", confirmed)
}
