/*
 * Search hit shaped like ItemSearchResult but without html, with its struct typed as
 * StructQuestionModel from the com.edu.ev.latex package.
 */
package com.welsato.android.photosearch.core.service

import com.edu.ev.latex.android.data.StructQuestionModel
import java.io.Serializable

data class ItemQuestionSearchResult(
    val id: Long,
    val img: ImageContent?,
    val struct: StructQuestionModel?,
    val subject: Int
) : Serializable
