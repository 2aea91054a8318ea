/*
 * Bundles points, a main ItemDetail, similar ItemDetails, corrects and a mode; Java serialization
 * succeeds only if every nested value is also serializable.
 */
package com.welsato.android.photosearch.core.service

import java.io.Serializable

data class Item(
    val points: List<Point>,
    val item_detail: ItemDetail,
    val similar_items: List<ItemDetail>,
    val corrects: List<Correct>,
    val mode: Int
) : Serializable
