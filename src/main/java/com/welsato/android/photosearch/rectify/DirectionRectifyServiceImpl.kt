/*
 * Connects the photo-search direction-rectify interface to PhotoRectifyHelper. initModel creates
 * the helper from the assets and input size, runPredict passes bitmaps to it, and release frees
 * it. Before initModel or after release, runPredict returns 0 without touching confidence.
 */
package com.welsato.android.photosearch.rectify

import android.content.res.AssetManager
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.welsato.andriod.photorectify.PhotoRectifyHelper
import com.welsato.android.photosearch.depend.IDirectionRectifyService

@Keep
class DirectionRectifyServiceImpl : IDirectionRectifyService {

    /**
     * Null until initModel runs and again after release.
     */
    private var photoRectifyHelper: PhotoRectifyHelper? = null

    override fun initModel(
        assetManager: AssetManager,
        inputWidth: Int,
        inputHeight: Int
    ) {
        photoRectifyHelper = PhotoRectifyHelper.create(assetManager, inputWidth, inputHeight)
    }

    /**
     * Setting the field to null after release makes later predictions return 0, and a second
     * release does nothing.
     */
    override fun release() {
        photoRectifyHelper?.release()
        photoRectifyHelper = null
    }

    /**
     * The elvis operator returns 0 when no helper exists; otherwise the helper's result is
     * returned.
     */
    override fun runPredict(bitmap: Bitmap, confidence: FloatArray): Int {
        return photoRectifyHelper?.predict(bitmap, confidence) ?: 0
    }
}
