package com.belnodex.edu.ei.ui.login

import android.os.Bundle
import com.belnodex.edu.ei.R

/**
 * The arguments of QuickLoginFragment in nav_main: the page to go back to once logged in, under
 * "popToAfterLoginSuccess" as MainActivity.navigateToLogin names it; without it, the main screen.
 */
data class QuickLoginFragmentArgs(val popUpToId: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickLoginFragmentArgs =
            QuickLoginFragmentArgs(bundle.getInt("popToAfterLoginSuccess", R.id.splashFragment))
    }
}
