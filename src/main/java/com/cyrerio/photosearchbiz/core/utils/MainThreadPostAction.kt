/*
 * Wraps a no-argument lambda as a function object; invoking it runs the lambda directly on the
 * caller's thread.
 */
package com.cyrerio.photosearchbiz.core.utils

class MainThreadPostAction(
    private val runnable: () -> Unit
) : () -> Unit {
    override fun invoke() {
        runnable()
    }
}
