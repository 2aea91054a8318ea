/*
 * Binds a switch to "enable_video_preload", whose unset default is true, so it shows as checked
 * until first turned off. Each toggle stores the new value straight away.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class VideoPreloadSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_enable_video_preload)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_video_preload", true)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_video_preload", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_video_preload", false)
            }
        }
    }
}
