package app.prefs.store

/**
 * What the start of the app remembers in the "launch" file: the privacy agreement, the auth
 * window, the first launch of the main screen, and whether the home page was entered right after
 * the privacy screen.
 */
object LaunchPrefs : StorePrefs("launch") {

    @JvmField
    val instance: LaunchPrefs = this

    fun getInstance(): LaunchPrefs = this

    var enterFromPrivacy: Boolean
        get() = getBoolean("enter_from_privacy", false)
        set(value) = putBoolean("enter_from_privacy", value)

    /** False until the user agrees to the privacy terms. */
    val hasAgreedPrivacy2: Boolean
        get() = getBoolean("has_agreed_privacy", false)

    fun setHasAgreedPrivacy(agreed: Boolean) = putBoolean("has_agreed_privacy", agreed)

    fun setAuthWindowClicked(clicked: Boolean) = putBoolean("auth_window_clicked", clicked)

    fun setMainActivityFirstLaunch(first: Boolean) = putBoolean("main_activity_first_launch", first)
}
