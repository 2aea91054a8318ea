/*
 * Binds a switch to "enable_pre_sale_debug". Unlike most switches here, its unset default is true,
 * so it shows as on until first turned off. Toggles save the new value immediately, with no
 * restart.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.belnodex.edu.ei.R

class PreSaleDebugSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_enable_new_pre_sale_url)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_pre_sale_debug", true)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_pre_sale_debug", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_pre_sale_debug", false)
            }
        }
    }
}
