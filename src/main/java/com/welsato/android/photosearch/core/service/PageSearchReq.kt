/*
 * Request body for a page search, which carries only the tos_uri string.
 */
package com.welsato.android.photosearch.core.service

data class PageSearchReq(
    val tos_uri: String
)
