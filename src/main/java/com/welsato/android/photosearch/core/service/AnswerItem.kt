/*
 * Serializable record of one answer: ids, type, hint, remark, owning uid and a list of answer
 * resource strings.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class AnswerItem(
    val answer_id : Long,
    val answer_res : List<String>,
    val answer_type : Int,
    val hint : String,
    val option_id : Long,
    val remark : String,
    val uid : Long
): Serializable
