package com.cyrerio.commonbiz.imgselector

/**
 * 选择模式
 */
enum class SelectMode {
    /** 用户选择*/
    NONE,
    /** 拍照录像*/
    CAMERA,
    /** 从相册选择 需要存储读写权限 */
    ALBUM,
    /** 从相册选择 没有相册权限 使用系统相册选择 */
    ALBUM_NO_UI,
}
