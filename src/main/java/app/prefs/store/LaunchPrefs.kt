package app.prefs.store

import com.belnodex.edu.ei.utils.EventHostPrefs
import lib.base.business.ui.settings.agreement.AgreementManager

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

    /**
     * False until the user agrees to the privacy terms. One agreement for both homes: the value is
     * the launcher splash's privacy flag, which AgreementManager reads too.
     */
    val hasAgreedPrivacy2: Boolean
        get() = AgreementManager.isAgreed()

    fun setHasAgreedPrivacy(agreed: Boolean) = EventHostPrefs.putBoolean("keva_privacy_flag", !agreed)

    fun setAuthWindowClicked(clicked: Boolean) = putBoolean("auth_window_clicked", clicked)

    fun setMainActivityFirstLaunch(first: Boolean) = putBoolean("main_activity_first_launch", first)
}
