/*
 * Parcelable error with a code, message and request id, defaulting to 0 and empty strings.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechError(val code: Int = 0, val msg: String = "", val reqId: String = "") :
    Parcelable,
    ISpeechData {
}
