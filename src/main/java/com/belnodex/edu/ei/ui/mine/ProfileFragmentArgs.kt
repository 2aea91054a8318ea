package com.belnodex.edu.ei.ui.mine

import android.os.Bundle

/**
 * The arguments of ProfileFragment in nav_main: the page it was opened from, for the statistics.
 */
class ProfileFragmentArgs(private val fromPage: String) {

    fun fromPage(): String = fromPage

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs =
            ProfileFragmentArgs(bundle.getString("from_page") ?: "")
    }
}
