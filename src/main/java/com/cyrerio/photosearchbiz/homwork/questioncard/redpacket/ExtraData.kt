/*
 * Plain mutable holder of two flags and two ids; @Keep protects it from code shrinking.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard.redpacket

import androidx.annotation.Keep

@Keep
class ExtraData {
   var submitAnswer = false
   var redPacket = false
   var materialId = 0L
   var questionId = 0L
}
