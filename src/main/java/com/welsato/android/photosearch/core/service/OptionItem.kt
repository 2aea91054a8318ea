/*
 * Serializable grouping of one option id with its list of OptionValue key-value entries.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class OptionItem(
    val option_id: Long,
    val option_values: List<OptionValue>
) : Serializable
