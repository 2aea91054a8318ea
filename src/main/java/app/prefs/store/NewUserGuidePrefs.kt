package app.prefs.store

/**
 * Which first-use guides the user has already seen (study room, private chat, finger reading),
 * in the "new_user_guide" file. Each flag starts false and is set once its guide has shown.
 */
object NewUserGuidePrefs : StorePrefs("new_user_guide") {

    @JvmField
    val instance: NewUserGuidePrefs = this

    var hasFingerPointReadNewShowed: Boolean
        get() = getBoolean("has_finger_point_read_new_showed", false)
        set(value) = putBoolean("has_finger_point_read_new_showed", value)

    var showStudyRoomDialog: Boolean
        get() = getBoolean("show_study_room_dialog", false)
        set(value) = putBoolean("show_study_room_dialog", value)

    val showStudyRoomDialog2: Boolean
        get() = showStudyRoomDialog

    val showStudyRoomGuide2: Boolean
        get() = getBoolean("show_study_room_guide", false)

    fun setShowStudyRoomGuide(shown: Boolean) = putBoolean("show_study_room_guide", shown)

    fun getPrivateChatGuide2(): Boolean = getBoolean("private_chat_guide", false)

    fun setPrivateChatGuide(shown: Boolean) = putBoolean("private_chat_guide", shown)

    fun getHasShowedFingerReadPageGuide2(): Boolean = getBoolean("has_showed_finger_read_page_guide", false)

    fun setHasShowedFingerReadPageGuide(shown: Boolean) = putBoolean("has_showed_finger_read_page_guide", shown)

    /** Switches the guides on. */
    fun setEnabled(enabled: Boolean) = putBoolean("enabled", enabled)
}
