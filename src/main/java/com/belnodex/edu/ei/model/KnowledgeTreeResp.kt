/*
 * Gson wrapper whose "data" JSON field holds the parsed KnowledgeTree.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class KnowledgeTreeResp(
    @SerializedName("data")
    val data: KnowledgeTree
)
