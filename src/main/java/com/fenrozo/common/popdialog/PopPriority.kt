/*
 * Popup priority levels, each tied to a distinct integer from 1000 to 1002.
 */
package com.fenrozo.common.popdialog

/**
 * @Description:    弹窗优先级定义
 */

enum class PopPriority (val value :Int) {
    Important(1000),
    Common(1001),
    Weak(1002);
}
