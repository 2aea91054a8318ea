/*
 * Implements IBlurredDetectService with a fixed score of 1.0 for every call, whatever the bitmap
 * and parameters.
 */
package com.welsato.android.photosearch.depend

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class BlurredDetectServiceNoop : IBlurredDetectService{

    override fun blurScore(bitmap: Bitmap, blurDetectImageLength: Int, divideFactor: Double): Double {
        return 1.0
    }
}
