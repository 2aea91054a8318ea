/*
 * Callback for the rotation degree, which EventListener delivers through MainThreadHandler.
 */
package com.welsato.android.photosearch.core.listener

interface IDirectionRectifyListener {

    fun detected(rotateDegree: Int)

}
