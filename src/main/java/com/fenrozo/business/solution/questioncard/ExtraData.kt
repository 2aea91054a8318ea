/*
 * Mutable holder for two ids defaulting to 0 and two flags defaulting to false.
 */
package com.fenrozo.business.solution.questioncard

import androidx.annotation.Keep

@Keep
class ExtraData {
    var materialId: Long = 0
    var questionId: Long = 0
    var redPacket: Boolean = false
    var submitAnswer: Boolean = false
}
