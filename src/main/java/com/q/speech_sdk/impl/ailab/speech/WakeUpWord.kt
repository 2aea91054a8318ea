/*
 * Pairs a wake word name with an integer activation value.
 */
package com.q.speech_sdk.impl.ailab.speech

import androidx.annotation.Keep

@Keep
data class WakeUpWord(
    var name: String,
    var activation: Int
)
