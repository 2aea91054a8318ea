/*
 * Holds one recognized text with its pinyin, parcelled by generated code; only isFirstWord can
 * change after construction.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechAsrText(
    val text: String,
    val pinyin: String,
    var isFirstWord: Boolean = false,
    val isFinal: Boolean
) : Parcelable, ISpeechData
