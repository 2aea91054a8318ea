package com.fenrozo.business.main.init

import lib.core.business.main.update.UpdateChecker
import lib.platform.boot.task.base.BaseLaunchTask

class InitCheckUpdateTask : BaseLaunchTask() {
    override fun run() {
        // prepare() always runs before check(true) on every run of this task.
        UpdateChecker.prepare()
        UpdateChecker.check(true)
    }
}
