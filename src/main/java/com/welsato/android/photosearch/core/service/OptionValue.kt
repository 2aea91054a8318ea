/*
 * Serializable pair of strings, held in lists by OptionItem to make up one option.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class OptionValue(
    val key: String,
    val value: String
) : Serializable
