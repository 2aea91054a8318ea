/*
 * Binds a switch with a fixed literal label to "open_h5_debug", default false. Each toggle writes
 * the new state under that key, and nothing else happens.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat

class H5DebugSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = "打开H5调试面板"
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("open_h5_debug", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("open_h5_debug", true)
            } else {
                fragment.keyValueStore.putBoolean("open_h5_debug", false)
            }
        }
    }
}
