/*
 * Parcelable pairing a TTS id, empty by default, with a required SpeechError.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechTTSError(var ttsId: String = "", var error: SpeechError) : Parcelable {
}
