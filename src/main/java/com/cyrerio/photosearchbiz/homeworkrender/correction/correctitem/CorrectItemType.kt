/*
 * Three item kinds, with no data or behavior attached.
 */
package com.cyrerio.photosearchbiz.homeworkrender.correction.correctitem

// 原题 计算题 相似题
enum class CorrectItemType {
    TYPE_ORIGINAL,
    TYPE_CALCULATE,
    TYPE_SIMILAR
}
