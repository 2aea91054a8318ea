/*
 * Implements IDirectionRectifyService with no work: initModel and release do nothing, and
 * runPredict always returns 0 without touching the confidence array.
 */
package com.welsato.android.photosearch.depend

import android.content.res.AssetManager
import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class DirectionRectifyServiceNoop : IDirectionRectifyService{
    override fun initModel(assetManager: AssetManager, dirModelIn: Int, dirModelOut: Int) {
    }

    override fun release() {

    }

    override fun runPredict(bitmap: Bitmap, confidence: FloatArray): Int {
        return 0
    }
}
