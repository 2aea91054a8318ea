/*
 * Eight snapping modes: none, four fixed sides, and three automatic choices.
 */
package com.fenrozo.common.uistandard.floatwindow

/**
 * 吸附模式
 *
 * 左右、上下、和自动吸附
 */
enum class StickModel {
    NONE,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    HORIZONTAL_AUTO,
    VERTICAL_AUTO,
    AUTO,
}
