/*
 * Binds a switch to "show_video_debug_layer": unset reads as false, the label comes from a string
 * resource, and each toggle saves the new state at once with no restart scheduled.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class VideoDebugLayerSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_show_video_debug_layer)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("show_video_debug_layer", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("show_video_debug_layer", true)
            } else {
                fragment.keyValueStore.putBoolean("show_video_debug_layer", false)
            }
        }
    }
}
