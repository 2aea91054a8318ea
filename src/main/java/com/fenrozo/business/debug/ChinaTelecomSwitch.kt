/*
 * Binds a switch to "enable_china_telecom". Each toggle saves the flag, asks the login service
 * from ServiceLocator to clear login info, then schedules chinaTelecomTask one second later.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import app.service.locator.ServiceLocator
import unnamed.DebugRestartTasks

class ChinaTelecomSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = fragment.getString(R.string.debug_china_telecom)
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_china_telecom", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_china_telecom", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_china_telecom", false)
            }
            // Clearing runs before the delayed task is posted, so the task runs with no stored
            // login, and this happens whether the switch was turned on or off.
            ServiceLocator.getService(ILoginService::class.java).clearLoginInfoByDebug()
            BaseApplication.companion.mainHandler.postDelayed(DebugRestartTasks.chinaTelecomTask, 1000)
        }
    }
}
