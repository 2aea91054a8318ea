/*
 * Binds a switch with a fixed literal label to "enable_tutor_debug". Unset reads as false, and
 * each toggle saves the new value straight away without restarting anything.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat

class TutorDebugSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = "开启Tutor的OrderStatus监控"
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_tutor_debug", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_tutor_debug", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_tutor_debug", false)
            }
        }
    }
}
