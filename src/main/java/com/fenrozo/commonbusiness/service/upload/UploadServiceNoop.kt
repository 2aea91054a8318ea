/*
 * Fulfils the upload contract without doing any work: both calls ignore the request and always
 * return null.
 */
package com.fenrozo.commonbusiness.service.upload

class UploadServiceNoop : IUploadService {
    override fun startImageUploadTask(request: UploadRequest): UploadTask<UploadResult>? {
        return null
    }

    override fun startVideoUploadTask(request: VideoUploadRequest): UploadTask<Any>? {
        return null
    }
}
