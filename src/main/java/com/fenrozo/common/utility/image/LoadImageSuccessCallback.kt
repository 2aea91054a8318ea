/*
 * Puts a loaded bitmap into the given ImageView first, then passes the same bitmap to the optional
 * success listener, if one was given.
 */
package com.fenrozo.common.utility.image

import android.graphics.Bitmap
import android.widget.ImageView

class LoadImageSuccessCallback(
	private val imageView: ImageView,
	private val onLoadSuccess: ((Bitmap) -> Unit)?
) : (Bitmap) -> Unit {
	override fun invoke(bitmap: Bitmap) {
		imageView.setImageBitmap(bitmap)
		onLoadSuccess?.invoke(bitmap)
	}
}
