/*
 * Declares the single capture entry point, which takes the calling Activity and a
 * CameraCaptureConfig.
 */
package com.fenrozo.commonbusiness.service.capture

import android.app.Activity

/**
 * 拍照
 */
interface ICaptureService {

    fun startCamera(activity: Activity, config: CameraCaptureConfig): Unit
}
