package com.belnodex.edu.ei.ui.login

import android.os.Bundle

/**
 * The arguments of CaptchaFragment in nav_main: the phone number the code was sent to.
 */
data class CaptchaFragmentArgs(val phone: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaptchaFragmentArgs {
            bundle.classLoader = CaptchaFragmentArgs::class.java.classLoader
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            return CaptchaFragmentArgs(phone)
        }
    }
}
