package com.fenrozo.commonbusiness.service.upload

import java.io.File

/**
 * 一次图片上传的请求：key 是业务场景（日志和埋点里用它区分上传），compress 为 true 时先按 spec 压缩。
 */
data class UploadRequest(val key: String, val file: File, val compress: Boolean, val spec: ImageSpec? = null)
