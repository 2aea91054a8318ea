/*
 * Binds a switch to "key_submit_debug_enable", default false. It reads with getBoolean and writes
 * each toggle's state through keva.storeBoolean; nothing is scheduled after a change.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class SubmitDebugEnableSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_submit_debug_enable)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("key_submit_debug_enable", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            fragment.keyValueStore.keva.storeBoolean("key_submit_debug_enable", isChecked)
        }
    }
}
