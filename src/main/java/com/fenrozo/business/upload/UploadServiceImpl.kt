package com.fenrozo.business.upload

import com.fenrozo.commonbusiness.service.upload.IUploadService
import lib.app.business.upload.ImageUploadTask
import lib.app.business.upload.VideoUploader
import lib.app.common.upload.model.ImageUploadRequest
import lib.app.common.upload.model.ImageUploadResult
import lib.app.common.upload.model.UploadTask
import lib.app.common.upload.model.VideoUploadRequest

class UploadServiceImpl : IUploadService {
    override fun startImageUploadTask(request: ImageUploadRequest): UploadTask<ImageUploadResult> {
        return ImageUploadTask(nextId(), request)
    }

    override fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<*> {
        return VideoUploader.upload(nextId(), request)
    }

    companion object {
        /**
         * Shared by all instances. Ids start at 1 and each image or video task takes the next one,
         * so the first task gets 1 and the second gets 2.
         */
        private var taskIdSeed = 1L
        private fun nextId() = taskIdSeed++
    }
}
