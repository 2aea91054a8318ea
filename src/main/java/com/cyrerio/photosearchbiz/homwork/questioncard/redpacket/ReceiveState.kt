/*
 * Seven outcomes: none, two successes, and four kinds of failure.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard.redpacket

enum class ReceiveState {
    NONE,
    SUCCESS_NEWBIE,
    SUCCESS_MAKEUP,
    FAIL_COMMON_BUSINESS,
    FAIL_MAKEUP_TOPIC_FULL,
    FAIL_MAKEUP_USER_FULL,
    FAIL,
}
