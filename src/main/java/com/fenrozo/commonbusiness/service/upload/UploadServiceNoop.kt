package com.fenrozo.commonbusiness.service.upload

import core.base.service.upload.model.ImageUploadRequest
import core.base.service.upload.model.ImageUploadResult
import core.base.service.upload.model.UploadTask
import core.base.service.upload.model.VideoUploadRequest

/**
 * Never starts an upload: both methods always return null, so no task is ever created.
 */
class UploadServiceNoop : IUploadService {
    override fun startImageUploadTask(request: ImageUploadRequest): UploadTask<ImageUploadResult>? {
        return null
    }

    override fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<Any>? {
        return null
    }
}
