/*
 * Launch task that sets up the update dialog first, then starts an update check.
 */
package com.fenrozo.business.main.init

import app.startup.UpdateManager
import lib.platform.boot.task.base.BaseLaunchTask

class InitCheckUpdateTask : BaseLaunchTask() {
    override fun run() {
        UpdateManager.INSTANCE.setupUpdateDialog()
        UpdateManager.INSTANCE.checkForUpdate(true)
    }
}
