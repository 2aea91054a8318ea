/*
 * Parcelable snapshot of two flags, engine running and wake-up enabled, both false by default.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechEngineState(
    var isEngineRunning: Boolean = false,
    var isWakeUpEnable: Boolean = false
) : Parcelable,
    ISpeechData {
}
