/*
 * A contract for starting image or video uploads; both methods return nullable tasks.
 */
package com.fenrozo.commonbusiness.service.upload

interface IUploadService {
    fun startImageUploadTask(request: UploadRequest): UploadTask<UploadResult>?
    fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<Any>?


}
