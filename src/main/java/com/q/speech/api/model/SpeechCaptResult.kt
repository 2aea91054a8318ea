/*
 * Models a speech assessment response as Parcelable classes: status and message, per-word scores
 * with pinyin and tone parts, overall scores, and extra request data.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which lets Gson keep these defaults for keys the JSON lacks.
 */
@Parcelize
@Keep
data class SpeechCaptResult(
    var reqid: String? = "",
    var code: Int = 0,
    var message: String? = "",
    var version: String? = "",
    var accuracy_details: List<AccuracyDetails> = emptyList(),
    var scores: CaptScore = CaptScore(),
    var addition: CaptAddition = CaptAddition()
) : Parcelable {


    @Parcelize
    @Keep
    data class AccuracyDetails(
        var ref_word: String? = "",
        var score: Double = 0.0,
        var ref_character: String? = "",
        var ref_pinyin: String? = "",
        var pinyin_score: Double = 0.0,
        var syllable_score: Double = 0.0,
        var tone_score: Double = 0.0
    ) : Parcelable {

    }

    @Parcelize
    @Keep
    data class CaptScore(
        var accuracy: Double = 0.0,
        var fluency: Double = 0.0,
        var integrity: Double = 0.0
    ) : Parcelable

    /**
     * Gson reads the dotted name as one literal key, not as a path into nested objects.
     */
    @Parcelize
    @Keep
    data class CaptAddition(
        var audio_url: String? = "",
        @SerializedName(value = "req.request.core_type")
        var core_type: String? = ""
    ) : Parcelable
}
