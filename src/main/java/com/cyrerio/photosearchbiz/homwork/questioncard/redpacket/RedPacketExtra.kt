/*
 * Mutable holder whose fields default to false or 0. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard.redpacket

import androidx.annotation.Keep

@Keep
class RedPacketExtra {
    var redPacket: Boolean = false
    var materialId: Long = 0L
    var questionId: Long = 0L
    var submitAnswer = false  //是否提交了题目答案
}
