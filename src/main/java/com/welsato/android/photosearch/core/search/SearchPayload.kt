/*
 * Carries one photo search request: the bitmap plus URL, URI, save path, size, tokens and
 * direction and blur data. The nested builder sets only the bitmap and user token; build() fills
 * the rest with empty strings, zero and fresh data objects.
 */
package com.welsato.android.photosearch.core.search

import android.graphics.Bitmap
import com.welsato.android.photosearch.core.monitor.AlgBlurredData
import com.welsato.android.photosearch.core.monitor.AlgDirectionData

class SearchPayload(
    var bitmap: Bitmap,
    var imageUrl: String,
    internal var imageUri: String,
    var savePath: String,
    var imageSize: Float,
    internal val algDirectionData: AlgDirectionData,
    internal val algBlurredData: AlgBlurredData,
    internal var token: String,
    internal var userToken: String
) {

    companion object {
        fun newBuilder() = Builder()
    }

    class Builder {

        /**
         * Unset until bitmap() is called, so calling build() before that throws.
         */
        private lateinit var bitmap: Bitmap
        private var userToken: String? = null

        fun bitmap(bitmap: Bitmap) = apply {
            this.bitmap = bitmap
        }

        fun userToken(userToken: String) = apply {
            this.userToken = userToken
        }

        fun build(): SearchPayload {
            return SearchPayload(bitmap, "", "", "", 0f, AlgDirectionData(), AlgBlurredData(), "", userToken ?: "")
        }
    }
}
