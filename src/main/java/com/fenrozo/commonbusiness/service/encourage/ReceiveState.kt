package com.fenrozo.commonbusiness.service.encourage

enum class ReceiveState {
    NONE,
    SUCCESS_NEWBIE,//领取成功
    SUCCESS_MAKEUP,//领取成功
    FAIL_MAKEUP_TOPIC_FULL,//奖励名额已满，领取失败
    FAIL_COMMON_BUSINESS,//补签通用错误
}
