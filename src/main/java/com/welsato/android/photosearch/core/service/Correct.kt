/*
 * Serializable correction result: whether the answer is right, its OCR text, answer and type, plus
 * the points for the answer and the correction.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class Correct(
    val answer_points: List<Point>, //点
    val correct_point: Point, //点
    val result: Boolean,
    val ocr_text: String,
    val answer: String,
    val correct_type: Int,
    val correct_points: List<Point>
):Serializable
