/*
 * Binds a switch to "enable_boe_no_check_update", default false, and saves each toggle.
 * BoeEnvSwitch writes the same key whenever BOE is toggled, so this value lasts only until the
 * next BOE change.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class NoCheckUpdateSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_no_check_update)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_boe_no_check_update", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_boe_no_check_update", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_boe_no_check_update", false)
            }
        }
    }
}
