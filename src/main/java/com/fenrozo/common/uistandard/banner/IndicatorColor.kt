/*
 * Enumerates three indicator colour options, in declaration order BRAND, WHITE, WHITE_RECT.
 */
package com.fenrozo.common.uistandard.banner

enum class IndicatorColor {
    BRAND, // 强调态
    WHITE, // 浅色
    WHITE_RECT
}
