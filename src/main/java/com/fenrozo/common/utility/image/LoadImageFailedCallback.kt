/*
 * Forwards an image load error message to an optional listener, and does nothing when that
 * listener is null.
 */
package com.fenrozo.common.utility.image

class LoadImageFailedCallback(private val onLoadFailed: ((String) -> Unit)?) : (String) -> Unit {
	override fun invoke(error: String) {
		onLoadFailed?.invoke(error)
	}
}
