/*
 * Ask availability states, each carrying a fixed integer code.
 */
package com.fenrozo.commonbusiness.constant.tutor

enum class AskEnableState(val code: Int) {
    OK(1),
    NO_LOGIN(2),
    NO_ASK_COUNT(3),
    OUT_SERVICE_TIME(4),
    IN_ASK_CONVERSATION(5),
    IS_TEACHER(6),
}
