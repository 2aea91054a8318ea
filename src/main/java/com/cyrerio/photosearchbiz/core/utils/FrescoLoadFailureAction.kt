/*
 * Forwards a load error message to the optional failure callback, and does nothing when that
 * callback is null.
 */
package com.cyrerio.photosearchbiz.core.utils

class FrescoLoadFailureAction(
    private val onLoadFailed: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(error: String) {
        onLoadFailed?.invoke(error)
    }
}
