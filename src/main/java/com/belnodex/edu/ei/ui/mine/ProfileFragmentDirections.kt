/*
 * Builds the navigation action from the profile page to the nickname editor, passing the current
 * nickname along.
 */
package com.belnodex.edu.ei.ui.mine

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belnodex.edu.ei.R

/**
 * The actions of nav_main that leave ProfileFragment.
 */
class ProfileFragmentDirections private constructor() {
    private data class ActionProfileToNickname(val nickname: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_nickname

        /**
         * A null nickname goes in as a null string, and ModifyNicknameFragmentArgs reads the same
         * "nickname" key back.
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("nickname", nickname) }
    }

    companion object {
        fun actionProfileToNickname(nickname: String?): NavDirections = ActionProfileToNickname(nickname)
    }
}
