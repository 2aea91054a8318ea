/*
 * One enum entry from JSON: integer key, description and translation key; zoneName() returns desc.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class Zone(
        @SerializedName("enum_key")
        val key: Int,
        @SerializedName("enum_desc")
        val desc: String,
        @SerializedName("enum_translate_key")
        val translateKey: String
)
