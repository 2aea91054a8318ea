/*
 * Three feedback outcomes with no data attached.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard

/**
 * enum:反馈状态;
 */
 enum class FeedbackStatus {
    NONE,
    SUCCESS,
    FAIL
}
