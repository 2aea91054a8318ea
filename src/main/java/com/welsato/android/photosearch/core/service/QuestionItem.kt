/*
 * Serializable question record combining points, a main detail, similar items, corrections and a
 * numeric mode.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class QuestionItem(val points: List<Point>,
                        val item_detail: QuestionItemDetail,
                        val similar_items: List<QuestionItemDetail>,
                        val corrects: List<Correct>,
                        val mode: Int) : Serializable
