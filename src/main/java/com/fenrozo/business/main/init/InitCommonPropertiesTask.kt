/*
 * Launch task that runs the common-properties block through the tracer under its task name.
 */
package com.fenrozo.business.main.init

import lib.core.monitor.launch.trace.InitTaskTracer
import lib.platform.boot.task.base.LaunchTask

class InitCommonPropertiesTask : LaunchTask() {
    override fun run() {
        InitTaskTracer.trace("InitCommonPropertiesTask", InitCommonPropertiesBlock)
    }
}
