/*
 * Binds a switch to "enable_et_track" and keeps "tea_url" in step with it: turning it on stores
 * the etTrackUrl passed to the constructor, and turning it off removes the key.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import unnamed.DebugRestartTasks

class EtTrackSwitch(private val etTrackUrl: String, private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_enable_et_track)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_et_track", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_et_track", true)
                fragment.keyValueStore.putString("tea_url", etTrackUrl)
            } else {
                fragment.keyValueStore.putBoolean("enable_et_track", false)
                fragment.keyValueStore.remove("tea_url")
            }
            // Posted after either branch, so etTrackTask runs 1000 ms later with the flag and URL
            // already written; TeaUrlEdit writes the same tea_url key.
            BaseApplication.companion.mainHandler.postDelayed(DebugRestartTasks.etTrackTask, 1000)
        }
    }
}
