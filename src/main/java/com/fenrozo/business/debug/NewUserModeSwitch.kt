/*
 * Shows AppLog's current new-user mode instead of a stored key, and hands toggles to
 * NewUserModeListener, which flips the mode and clears app data.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R
import com.ss.android.common.applog.AppLog

class NewUserModeSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_new_user_mode)
        switchCompat.isChecked = AppLog.getInstance(switchCompat.context).isNewUserMode
        switchCompat.setOnCheckedChangeListener(NewUserModeListener(switchCompat))
    }
}
