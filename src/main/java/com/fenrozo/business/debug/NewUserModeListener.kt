/*
 * Flips AppLog's new-user mode, then wipes the app. The value written is the inverse of AppLog's
 * current mode, not the isChecked argument. After editor.b(), a pm clear for this package runs
 * 1000 ms later on mainHandler2, and any exec exception is ignored.
 */
package com.fenrozo.business.debug

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fenrozo.common.utility.ThreadManager
import com.ss.android.common.applog.AppLog

class NewUserModeListener(private val compat: SwitchCompat): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val editor = AppLog.getInstance(compat.context).newUserMode()

        editor.a_4 = !AppLog.getInstance(compat.context).isNewUserMode

        editor.b()

        // clear application data
        ThreadManager.mainHandler2.postDelayed({
            try {
                Runtime.getRuntime().exec("pm clear ${compat.context.packageName}")
            } catch (e: Exception) {
            }
        }, 1000)
    }
}
