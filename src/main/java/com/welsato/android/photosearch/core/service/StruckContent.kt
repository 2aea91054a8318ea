/*
 * Serializable content tree in which every field is nullable; questions nest further StruckContent
 * nodes beside the answer and option lists.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class StruckContent(
    val content:String?,
    val hint:String?,
    val remark:String?,
    val questions:List<StruckContent>?,
    val answers:List<AnswerItem>?,
    val options:List<OptionItem>?
):Serializable
