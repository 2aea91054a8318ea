/*
 * Satisfies the capture contract while opening no camera, so calls to startCamera return at once.
 */
package com.fenrozo.commonbusiness.service.capture

import android.app.Activity

/**
 * 拍照
 */
class CaptureServiceNoop : ICaptureService {
    override fun startCamera(activity: Activity, config: CameraCaptureConfig) {
        //do nothing here
    }
}
