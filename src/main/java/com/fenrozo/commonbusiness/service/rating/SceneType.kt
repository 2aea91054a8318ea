package com.fenrozo.commonbusiness.service.rating

/**
 * @Description 弹框的业务渠道或场景
 */
enum class SceneType(val value: Int) {
    USER_CLICK(1),            // 用户点击
    AFTER_TUTOR_REPLY(2),     // 辅导完成
    AFTER_DIGG_VIDEO(3),      // 点赞
    AFTER_VIEW_CHAPTER(4),    // 目录页浏览
}
