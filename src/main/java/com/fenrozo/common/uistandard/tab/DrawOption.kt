package com.fenrozo.common.uistandard.tab

/**
 * draw line type
 * 绘制线条的样式
 */
enum class DrawOption {
    /**
     * Selects whether the left line, the right line or both are drawn.
     */
    DRAW_LEFT, DRAW_RIGHT, DRAW_BOTH
}
