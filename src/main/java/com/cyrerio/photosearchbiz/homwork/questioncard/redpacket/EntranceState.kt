/*
 * Four entrance states; the trailing comma is legal Kotlin.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard.redpacket

 enum class EntranceState {
    NONE_ACTION,
    MAKE_UP,
    NEWBIE_GIFT,
    FAIL_MAKEUP_TOPIC_FULL,
}
