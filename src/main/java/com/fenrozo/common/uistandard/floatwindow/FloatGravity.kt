/*
 * Nine docking positions: the four corners, the center, and the midpoints of the four edges.
 */
package com.fenrozo.common.uistandard.floatwindow

/**
 * 停靠位置
 */
enum class FloatGravity {
    START_TOP,
    START_BOTTOM,
    END_TOP,
    END_BOTTOM,

    CENTER, //中间位置

    CENTER_HORIZONTAL_TOP,
    CENTER_HORIZONTAL_BOTTOM,
    CENTER_VERTICAL_START,
    CENTER_VERTICAL_END,
}
