/*
 * Starts image and video uploads and gives each task a numeric id from one shared counter; image
 * uploads become an ImageUploadTask and video uploads go through VideoUploader.
 */
package com.fenrozo.business.upload

import com.fenrozo.commonbusiness.service.upload.IUploadService
import com.fenrozo.commonbusiness.service.upload.UploadRequest
import com.fenrozo.commonbusiness.service.upload.UploadResult
import com.fenrozo.commonbusiness.service.upload.UploadTask
import com.fenrozo.commonbusiness.service.upload.VideoUploadRequest

class UploadServiceImpl : IUploadService {
    override fun startImageUploadTask(request: UploadRequest): UploadTask<UploadResult> {
        return ImageUploadTask(nextId(), request)
    }

    override fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<Any> {
        return VideoUploader.upload(nextId(), request)
    }

    companion object {
        /**
         * Lives in the companion, so every instance draws from it; the first id is 1, then 2, 3
         * and so on.
         */
        private var taskIdSeed = 1L
        private fun nextId() = taskIdSeed++
    }
}
