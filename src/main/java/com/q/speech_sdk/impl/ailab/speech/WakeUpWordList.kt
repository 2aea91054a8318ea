/*
 * Gson model whose JSON key word_list maps to a mutable list, which is empty by default.
 */
package com.q.speech_sdk.impl.ailab.speech

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WakeUpWordList(
    @SerializedName("word_list")
    val wordList: MutableList<WakeUpWord> = mutableListOf()
)
