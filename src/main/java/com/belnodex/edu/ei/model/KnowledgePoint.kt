/*
 * One knowledge point, which holds its child points recursively through subPoints.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class KnowledgePoint(
    @c_2("point_id") val pointId: String,
    @c_2("name") val name: String,
    @c_2("parent_id") val parentId: String,
    @c_2("chapter_name") val chapterName: String,
    @c_2("sub_points") val subPoints: List<KnowledgePoint>?,

    var isExpand: Boolean,
    var itemType: Int
)
