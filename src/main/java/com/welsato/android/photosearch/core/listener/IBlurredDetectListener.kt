/*
 * Callback for the blur result, which EventListener delivers through MainThreadHandler.
 */
package com.welsato.android.photosearch.core.listener

interface IBlurredDetectListener {

    fun detected(isBlurred: Boolean)

}
