/*
 * Declares the blur check as one method returning a Double score for a bitmap.
 */
package com.welsato.android.photosearch.depend

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
interface IBlurredDetectService {
    /**
     * for blur detect
     */
    fun blurScore(bitmap: Bitmap, blurDetectImageLength: Int, divideFactor: Double): Double
}
