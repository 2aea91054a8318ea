package com.belnodex.edu.ei.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belnodex.edu.ei.R

/**
 * The other ways to log in that the one-key page offers. The app has one: the SMS code login
 * (TYPE_SMS), which is also where any other type goes.
 */
object LoginType {
    const val TYPE_SMS = 0

    fun actionToLogin(type: Int): NavDirections = ActionOnlyNavDirections(R.id.action_one_key_to_quick_login)
}
