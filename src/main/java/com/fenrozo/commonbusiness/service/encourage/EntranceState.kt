package com.fenrozo.commonbusiness.service.encourage

/**
 * this is business logic for State in Show Entrance View
 */
enum class EntranceState {
    NONE_ACTION,//默认状态，无任何展示
    MAKE_UP,//展示补签
    NEWBIE_GIFT,//展示新人礼
    FAIL_MAKEUP_TOPIC_FULL,//补签错过界面
}
