/*
 * One knowledge tree, whose top-level points each hold their own sub-points.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class KnowledgeTree(
    @c_2("tree_id") val treeId: String,
    @c_2("subject") val subject: Int,
    @c_2("department") val department: Int,
    @c_2("name") val name: String,
    @c_2("zone") val zone: Int,
    @c_2("grade") val grades: List<Int>,
    @c_2("points") val points: List<KnowledgePoint>
)
