/*
 * Binds a switch to "help_center_test_env": unset reads as false, and each toggle stores the new
 * value immediately. Unlike the BOE and PPE switches, it does no login reset or restart.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class HelpCenterTestEnvSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_help_center)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("help_center_test_env", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("help_center_test_env", true)
            } else {
                fragment.keyValueStore.putBoolean("help_center_test_env", false)
            }
        }
    }
}
