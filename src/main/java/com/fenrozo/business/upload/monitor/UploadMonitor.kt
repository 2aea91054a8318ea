package com.fenrozo.business.upload.monitor

import app.albedor.EventBuilder

/**
 * Times one upload from startTime and reports how it ended (result, duration, error code) as an
 * event named after the kind of upload.
 */
open class UploadMonitor(private val eventName: String) {

    var startTime: Long = 0L

    fun report(success: Boolean, errorCode: Long, retryCount: Int) {
        EventBuilder.create(eventName)
            .putInt("status", if (success) 0 else 1)
            .putLong("duration", System.currentTimeMillis() - startTime)
            .putLong("error_code", errorCode)
            .putInt("retry_count", retryCount)
            .send()
    }

    class ImageUploadMonitor : UploadMonitor("image_upload_result")

    class VideoUploadMonitor : UploadMonitor("video_upload_result")
}
