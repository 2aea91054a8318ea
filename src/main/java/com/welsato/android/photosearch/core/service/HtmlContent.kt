/*
 * Serializable content text together with its answer, hint and remark strings.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class HtmlContent (
    val content: String,
    val answer: String,
    val hint: String,
    val remark: String
):Serializable
