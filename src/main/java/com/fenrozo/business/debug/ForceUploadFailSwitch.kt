/*
 * Binds a switch to "key_force_upload_fail", default false. Toggles go straight to
 * keva.storeBoolean with the new checked state, and no task is scheduled afterwards.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class ForceUploadFailSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_force_upload_fail)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("key_force_upload_fail", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            fragment.keyValueStore.keva.storeBoolean("key_force_upload_fail", isChecked)
        }
    }
}
