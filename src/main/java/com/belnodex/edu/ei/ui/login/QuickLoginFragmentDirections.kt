/*
 * Builds the one navigation action from the quick login page to the code page as a NavDirections
 * object that carries the phone number.
 */
package com.belnodex.edu.ei.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belnodex.edu.ei.R

/**
 * The actions of nav_main that leave QuickLoginFragment.
 */
class QuickLoginFragmentDirections private constructor() {
    private data class ActionQuickLoginToCaptcha(val phone: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_quick_login_to_captcha

        /**
         * Each call builds a new Bundle that holds the phone under the key "phone".
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("phone", phone) }
    }

    companion object {
        fun actionQuickLoginToCaptcha(phone: String): NavDirections = ActionQuickLoginToCaptcha(phone)
    }
}
