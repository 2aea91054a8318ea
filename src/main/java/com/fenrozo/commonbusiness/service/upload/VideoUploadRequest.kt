package com.fenrozo.commonbusiness.service.upload

import java.io.File

/**
 * 一次视频上传的请求：key 是业务场景。
 */
data class VideoUploadRequest(val key: String, val file: File)
