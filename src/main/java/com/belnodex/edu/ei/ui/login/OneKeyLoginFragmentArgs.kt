package com.belnodex.edu.ei.ui.login

import android.os.Bundle

/**
 * The arguments of OneKeyLoginFragment in nav_main: the other login way it offers (LoginType).
 */
data class OneKeyLoginFragmentArgs(val type: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneKeyLoginFragmentArgs =
            OneKeyLoginFragmentArgs(bundle.getInt("type", LoginType.TYPE_SMS))
    }
}
