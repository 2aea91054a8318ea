/*
 * Parcelable wake-up event holding whether voice triggered it, the wake word and a payload string.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechWakeUp(
    val byVoice: Boolean,
    val wakeupWord: String,
    val payload: String
) : Parcelable, ISpeechData
