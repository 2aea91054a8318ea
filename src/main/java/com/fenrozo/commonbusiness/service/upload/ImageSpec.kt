package com.fenrozo.commonbusiness.service.upload

/**
 * 上传前的图片要求：path 是要上传的图片，maxSize 是压缩后允许的最大字节数。
 */
data class ImageSpec(val path: String, val maxSize: Int)
