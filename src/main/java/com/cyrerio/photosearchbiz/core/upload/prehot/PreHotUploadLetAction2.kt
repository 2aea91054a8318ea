/*
 * Deferred action that, when invoked, has the held PreHotUploader run uploadPreHotVideo, passing
 * through the optional upload listener.
 */
package com.cyrerio.photosearchbiz.core.upload.prehot

import app.photosearch.base.core.upload.UploadListener
import app.photosearch.base.core.upload.prehot.PreHotUploader

class PreHotUploadLetAction2(
    private val listener: UploadListener?,
    private val outer: PreHotUploader
) : () -> Unit {
    override fun invoke() {
        outer?.uploadPreHotVideo(listener)
    }
}
