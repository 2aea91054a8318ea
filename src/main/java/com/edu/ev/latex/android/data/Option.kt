package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * One option of a structured question with its key/value texts.
 */
data class Option(
    val optionId: Int,
    val optionValues: ArrayList<OptionValue>
) : Serializable
