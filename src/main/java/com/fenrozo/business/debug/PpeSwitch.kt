/*
 * Binds a switch to "key_use_ppe", default false. Each toggle stores the new value and then posts
 * DebugRestartTasks.ppeTask to run 1000 ms later, so the task sees the value already written;
 * login info is left alone.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import unnamed.DebugRestartTasks

class PpeSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_ppe_header)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("key_use_ppe", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("key_use_ppe", true)
            } else {
                fragment.keyValueStore.putBoolean("key_use_ppe", false)
            }
            BaseApplication.companion.mainHandler.postDelayed(DebugRestartTasks.ppeTask, 1000)
        }
    }
}
