/*
 * Gson model for one enum entry from JSON, holding its integer key, its description text and its
 * translation key.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class Business(
    @SerializedName("enum_key")
    val key: Int,
    @SerializedName("enum_desc")
    val desc: String,
    @SerializedName("enum_translate_key")
    val translateKey: String
)
