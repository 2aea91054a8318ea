/*
 * Four optional text fields; any may be null, and Serializable lets instances be Java-serialized.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class ImageContent(
    val content: String?,
    val answer: String?,
    val hint: String?,
    val remark: String?
) : Serializable
