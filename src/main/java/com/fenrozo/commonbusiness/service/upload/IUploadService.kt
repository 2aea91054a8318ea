package com.fenrozo.commonbusiness.service.upload

import core.base.service.upload.model.ImageUploadRequest
import core.base.service.upload.model.ImageUploadResult
import core.base.service.upload.model.UploadTask
import core.base.service.upload.model.VideoUploadRequest

interface IUploadService {
    /**
     * Both starters may return null, so callers must handle the case where no task is created.
     */
    fun startImageUploadTask(request: ImageUploadRequest): UploadTask<ImageUploadResult>?
    fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<Any>?


}
