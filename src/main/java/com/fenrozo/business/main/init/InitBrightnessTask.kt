/*
 * Base launch task that runs the brightness block through the tracer, labelled by name.
 */
package com.fenrozo.business.main.init

import lib.core.monitor.launch.trace.InitTaskTracer
import lib.platform.boot.task.base.BaseLaunchTask

class InitBrightnessTask : BaseLaunchTask() {
    override fun run() {
        InitTaskTracer.trace("InitBrightnessTask", InitBrightnessBlock)
    }
}
