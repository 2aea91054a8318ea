/*
 * Binds a switch to "key_force_library_information_update", default false. The state is read with
 * keyValueStore.getBoolean but written through keyValueStore.keva.storeBoolean, which gets
 * isChecked directly; no restart follows.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class ForceLibraryUpdateSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_force_library_update_2_min)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("key_force_library_information_update", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            fragment.keyValueStore.keva.storeBoolean("key_force_library_information_update", isChecked)
        }
    }
}
