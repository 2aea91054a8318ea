package com.cyrerio.commonbiz.imgselector

/**
 * @Description UI模式
 */
enum class Theme {
    //明亮
    LIGHT,

    //暗黑
    DARK
}
