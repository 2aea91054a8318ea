package com.fenrozo.business.upload

import com.ss.ttuploader.TTImageUploader

/**
 * Closes a finished uploader off the main thread and records the events it collected.
 */
class ReleaseUploaderRunnable(private val task: ImageUploadTask, private val uploader: TTImageUploader) : Runnable {
    override fun run() {
        uploader.close()
        task.reportImageEvents()
    }
}
