/*
 * Request body carrying a review value for one item within a request.
 */
package com.welsato.android.photosearch.core.service

data class FeedbackReq (
    val request_id: String,
    val item_id: Int,
    val review: Int
)
