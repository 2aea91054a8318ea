/*
 * Three tap targets: question, answer, or neither.
 */
package com.cyrerio.photosearchbiz.homeworkrender.correction.correctitem

enum class ClickRegion {
    QUESTION,
    ANSWER,
    NONE
}
