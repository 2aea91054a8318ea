/*
 * Adapts the IBlurredDetectService contract to BlurredDetectHelper, passing the bitmap, hard and
 * adjust values through unchanged and returning its score, while @Keep keeps the class from being
 * removed or renamed by shrinking.
 */
package com.welsato.android.photosearch.blurred

import android.graphics.Bitmap

import androidx.annotation.Keep

import com.welsato.andriod.blurreddetect.BlurredDetectHelper
import com.welsato.android.photosearch.depend.IBlurredDetectService

@Keep
class BlurredDetectServiceImpl : IBlurredDetectService {
    override fun blurScore(bitmap: Bitmap, hard: Int, adjust: Double): Double {
        return BlurredDetectHelper.blurScore(bitmap, hard, adjust)
    }
}
