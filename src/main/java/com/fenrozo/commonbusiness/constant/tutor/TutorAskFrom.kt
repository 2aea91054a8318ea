package com.fenrozo.commonbusiness.constant.tutor

/**
 * fromValue runs from 1 to 5 in declaration order, so no entry uses 0.
 */
enum class TutorAskFrom(val fromValue: Int) {
    INDEPENDENT_ENTRY(1), // 独立入口
    SUBMIT_TUTOR_TAB(2), // 试卷批改结果: 人工点评tab
    SUBMIT_NO_RESULT(3),// 试卷批改未出结果
    SUBMIT_RESULT(4), // 试题拍照出结果, 点人工点评
    AISOLVE_RESULT(5), //查看试题解析 查看全部解析 人工点评
}
