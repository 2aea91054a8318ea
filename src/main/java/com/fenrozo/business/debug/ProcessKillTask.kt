/*
 * Kills the current process using its own pid; ResetDeviceIdAction posts it with a delay.
 */
package com.fenrozo.business.debug

import android.os.Process

object ProcessKillTask: Runnable {
    override fun run() {
        Process.killProcess(Process.myPid())
    }
}
