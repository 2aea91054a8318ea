/*
 * One grade main type enum entry, read by Gson from the enum_* JSON fields.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class GradeMainType(
    @c_2("enum_key") val key: Int,
    @c_2("enum_desc") val desc: String,
    @c_2("enum_translate_key") val translateKey: String
)
