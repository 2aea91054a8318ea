/*
 * One key and value text of an Option, serializable along with it.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class OptionValue(
    val key: String,
    val value: String
) : Serializable
