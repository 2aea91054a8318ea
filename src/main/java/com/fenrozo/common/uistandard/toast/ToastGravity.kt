/*
 * Three toast positions: the default placement, centered, or at the top.
 */
package com.fenrozo.common.uistandard.toast

/**
 * 停靠位置
 */
enum class ToastGravity {
    DEFAULT,
    CENTER,
    TOP,
}
