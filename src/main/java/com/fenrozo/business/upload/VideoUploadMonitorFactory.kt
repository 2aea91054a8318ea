/*
 * Supplies a new VideoUploadMonitor on each call, for use wherever a function that produces such a
 * monitor is expected.
 */
package com.fenrozo.business.upload

import com.fenrozo.business.upload.monitor.UploadMonitor

object VideoUploadMonitorFactory : () -> UploadMonitor.VideoUploadMonitor {
    override fun invoke(): UploadMonitor.VideoUploadMonitor {
        return UploadMonitor.VideoUploadMonitor()
    }
}
