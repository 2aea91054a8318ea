package com.fenrozo.commonbusiness.service.upload

/**
 * 上传 SDK 的配置：userKey 是应用在上传服务的标识，imageUploadDomain 是图片上传的域名，httpsEnabled 决定是否走 https。
 * 默认值为空，由应用在启动时换成自己的配置。
 */
open class UploadConfig {
    open fun userKey(): String = ""

    open fun httpsEnabled(): Boolean = true

    open fun imageUploadDomain(): String = ""
}
