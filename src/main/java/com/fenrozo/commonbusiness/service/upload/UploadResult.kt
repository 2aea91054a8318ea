package com.fenrozo.commonbusiness.service.upload

/**
 * 上传任务发出的状态：Progress 时 progress 有值，Success 时 imageInfo 是上传后的图片，Fail 时 failReason 说明原因。
 */
data class UploadResult(
    val status: Status,
    val imageInfo: ImageInfo = ImageInfo(),
    val progress: Int = 0,
    val failReason: FailReason = FailReason.None
) {
    data class ImageInfo(val tosKey: String = "", val width: Int = 0, val height: Int = 0)
}
