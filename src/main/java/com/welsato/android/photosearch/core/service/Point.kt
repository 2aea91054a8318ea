package com.welsato.android.photosearch.core.service

import java.io.Serializable

/**
 * One point of a question's outline on the searched image, in image pixels. Serializable, since
 * Item, QuestionItem and Correct embed it.
 */
data class Point(
    val x: Int,
    val y: Int
) : Serializable
