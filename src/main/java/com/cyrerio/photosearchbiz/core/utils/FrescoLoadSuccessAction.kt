/*
 * For a loaded bitmap, sets it on the target ImageView first, then passes the same bitmap to the
 * optional success callback.
 */
package com.cyrerio.photosearchbiz.core.utils

import android.graphics.Bitmap
import android.widget.ImageView

class FrescoLoadSuccessAction(
    private val imageView: ImageView,
    private val onLoadSuccess: ((Bitmap) -> Unit)?
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        onLoadSuccess?.invoke(bitmap)
    }
}
