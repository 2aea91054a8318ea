/*
 * Carries a dialog state code, BEGIN or END, with an optional reason as Parcelable speech data.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechDialogState(
    val code: Int,
    val reason: String = ""
) : Parcelable, ISpeechData {
    companion object {
        const val BEGIN = 0
        const val END = 1
    }
}
