/*
 * Declares three methods: initModel from assets, runPredict returning an Int for a bitmap and
 * float array, and release.
 */
package com.welsato.android.photosearch.depend

import android.content.res.AssetManager
import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
interface IDirectionRectifyService {
    fun initModel(am: AssetManager, viewWidth: Int, viewHeight: Int)

    fun runPredict(bitmap: Bitmap, scoreArray: FloatArray): Int

    fun release()
}
