/*
 * Gson model of one enum entry: integer key, description text and translation key.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("enum_key")
    val key: Int,
    @SerializedName("enum_desc")
    val desc: String,
    @SerializedName("enum_translate_key")
    val translateKey: String
)
