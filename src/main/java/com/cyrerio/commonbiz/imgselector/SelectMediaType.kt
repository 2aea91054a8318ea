package com.cyrerio.commonbiz.imgselector

/**
 * 多媒体选择类型
 */
enum class SelectMediaType {
    //图片视频
    TYPE_ALL,

    //图片
    TYPE_IMAGE,

    //视频
    TYPE_VIDEO
}
