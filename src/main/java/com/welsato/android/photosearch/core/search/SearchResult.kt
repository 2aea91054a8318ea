/*
 * Immutable outcome of a search: the bitmap with its image URL and save path.
 */
package com.welsato.android.photosearch.core.search

import android.graphics.Bitmap

data class SearchResult(
        val bitmap: Bitmap,
        val imageUrl: String,
        val savePath: String)
