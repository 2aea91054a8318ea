/*
 * Parcelable record of an input text, whether it came from speech, a cloud-TTS flag, a replaceable
 * string payload and an optional query NLP response.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$QueryNlpResp` as QueryNlpResp
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechNluResult(
    val inputText: String,
    val isFromSpeech: Boolean,
    val useCloudTts: Boolean = false,
    var payload: Map<String, String> = emptyMap(),
    val nluResponse: QueryNlpResp?
) : Parcelable,
    ISpeechData
