/*
 * Deferred action that first has the held PreHotUploader run uploadPreHotUrl. It then adds the
 * image info as a task on that uploader's uploader with the string "image_enhance", reporting to
 * the optional listener.
 */
package com.cyrerio.photosearchbiz.core.upload.prehot

import app.photosearch.base.core.upload.UploadListener
import app.photosearch.base.core.upload.prehot.PreHotUploader
import com.ss.ttuploader.TTImageInfo

class PreHotUploadLetAction1(
    private val listener: UploadListener?,
    private val outer: PreHotUploader,
    private val info: TTImageInfo?
) : () -> Unit {
    override fun invoke() {
        outer?.uploadPreHotUrl()
        outer?.uploader?.addImageTask(info, "image_enhance", listener)
    }
}
