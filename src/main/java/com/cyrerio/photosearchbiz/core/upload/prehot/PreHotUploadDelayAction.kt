/*
 * Deferred no-argument action that, when invoked, has the held PreHotUploader run uploadPreHotUrl.
 */
package com.cyrerio.photosearchbiz.core.upload.prehot

import app.photosearch.base.core.upload.prehot.PreHotUploader

class PreHotUploadDelayAction(
    private val outer: PreHotUploader,
    private val parameter: Long
) : () -> Unit {
    override fun invoke() {
        outer?.uploadPreHotUrl()
    }
}
