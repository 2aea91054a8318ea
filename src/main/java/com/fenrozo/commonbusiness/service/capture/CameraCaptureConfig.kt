/*
 * Carries the camera capture options as a Parcelable value, so it can be passed through an Intent
 * or Bundle to startCamera.
 */
package com.fenrozo.commonbusiness.service.capture

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 拍照配置
 */
@Parcelize
data class CameraCaptureConfig constructor(
    val needCrop: Boolean,
    val needPreview: Boolean,
    val withAlbum: Boolean
) : Parcelable {

    /**
     * Defaults to no cropping, with preview and album access both turned on.
     */
    constructor() : this(false, true, true)
}
