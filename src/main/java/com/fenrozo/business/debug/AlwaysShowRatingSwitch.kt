/*
 * Binds a switch to the "always_show_rating" flag: invoke sets the label, shows the stored value
 * (false when unset), and writes every later toggle straight back under the same key, with no
 * restart scheduled.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class AlwaysShowRatingSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_always_show_rating)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("always_show_rating", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("always_show_rating", true)
            } else {
                fragment.keyValueStore.putBoolean("always_show_rating", false)
            }
        }
    }
}
