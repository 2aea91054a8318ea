/*
 * Binds a switch to "enable_return_json", default false. Each toggle writes the new value at once,
 * and nothing is scheduled, so the change is stored without any restart.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class ReturnJsonSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text =
            fragment.getString(R.string.debug_return_json)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_return_json", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_return_json", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_return_json", false)
            }
        }
    }
}
