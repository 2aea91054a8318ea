/*
 * Binds a switch to the "enable_boe" flag and makes each toggle reset session state before a
 * delayed restart task runs. The listener writes the flag, clears login info through the service
 * returned by b.b, passes a random UUID to d.a, then posts DebugRestartTasks.boeSwitchTask to run
 * one second later.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import f.g.o.a.b
import f.t.a.j.d
import unnamed.DebugRestartTasks
import java.util.UUID

class BoeEnvSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_boe_env)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_boe", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_boe", true)
                // The no-check-update key always follows enable_boe here, so a separate choice
                // made in NoCheckUpdateSwitch is overwritten on every toggle of this switch.
                fragment.keyValueStore.putBoolean("enable_boe_no_check_update", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_boe", false)
                fragment.keyValueStore.putBoolean("enable_boe_no_check_update", false)
            }

            // drop the login and assign a fresh device id before the delayed task runs
            b.b(ILoginService::class.java).clearLoginInfo(BaseApplication.getApplication())
            d.a(BaseApplication.getApplication(), UUID.randomUUID().toString())

            BaseApplication.mainHandler.postDelayed(DebugRestartTasks.boeSwitchTask, 1000)
        }
    }
}
