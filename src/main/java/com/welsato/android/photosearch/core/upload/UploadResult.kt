/*
 * Pairs an uploaded image's info with the requested paths, and derives a formatted URL and an
 * origin URL from its storage key.
 */
package com.welsato.android.photosearch.core.upload

import com.ss.ttuploader.TTImageInfo

data class UploadResult constructor(val info: TTImageInfo, val urls: Array<String>) {

    val imageUrl: String = String.format(UploadConfig.getUrlFormatPrefix(), info.mImageToskey)
    val originUrl: String = String.format(UploadConfig.URL_FORMAT_ORIGIN, info.mImageToskey)
    val imageInfo: TTImageInfo = info
    val imagePath: String = info.mImageToskey
}
