package com.belnodex.edu.ei.ui.mine

import android.os.Bundle

/**
 * The arguments of ModifyNicknameFragment in nav_main: the nickname to start from (none: empty).
 */
data class ModifyNicknameFragmentArgs(val nickname: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyNicknameFragmentArgs =
            ModifyNicknameFragmentArgs(bundle.getString("nickname"))
    }
}
