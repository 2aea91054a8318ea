/*
 * Serializable question detail with numeric id, type and subject codes, a main-item flag and
 * videos; img and struct may each be null.
 */
package com.welsato.android.photosearch.core.service

import com.edu.ev.latex.android.data.StructQuestionModel
import java.io.Serializable

data class QuestionItemDetail(val id: Int,
                              val img: ImageContent?,
                              val struct: StructQuestionModel?,
                              val type: Int,
                              val subject: Int,
                              val is_main: Boolean,
                              val videos: List<Video>) : Serializable
