package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * One answer of a structured question; optionId names the option it belongs to.
 */
data class QuestionAnswerModel(
    val answerId: Int,
    val answerRes: List<String>,
    val answerType: Int,
    val optionId: Int,
    val uid: Long
) : Serializable
