/*
 * Launch task that runs the account block through the tracer under its task name.
 */
package com.fenrozo.business.main.init

import lib.core.monitor.launch.trace.InitTaskTracer
import lib.platform.boot.task.base.LaunchTask

class InitAccountTask : LaunchTask() {
    override fun run() {
        InitTaskTracer.trace("InitAccountTask", InitAccountBlock)
    }
}
